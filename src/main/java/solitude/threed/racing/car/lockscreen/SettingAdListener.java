/*
 * Ad listener that calls Act_Setting.loadInterstitial each time an ad is closed. Other ad events
 * keep AdListener's default handling.
 */
package solitude.threed.racing.car.lockscreen;

import com.google.android.gms.ads.AdListener;

class SettingAdListener extends AdListener {
    final Act_Setting settingActivity;

    SettingAdListener(Act_Setting activity) {
        this.settingActivity=activity;
    }

    @Override
    public void onAdClosed() {
        this.settingActivity.loadInterstitial();
    }
}
