/*
 * Ad listener that calls proceedAfterAd on Act_Slash when an ad is closed. Other events use
 * AdListener's defaults.
 */
package solitude.threed.racing.car.lockscreen;

import com.google.android.gms.ads.AdListener;

class SlashAdListener extends AdListener {
    final Act_Slash slashActivity;

    SlashAdListener(Act_Slash slash) {
        this.slashActivity = slash;
    }

    @Override
    public void onAdClosed() {
        this.slashActivity.proceedAfterAd();
    }
}
