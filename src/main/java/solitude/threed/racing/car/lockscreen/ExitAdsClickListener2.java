/*
 * Click handler that leaves A1_Exit_Ads: it starts Act_Slash and then finishes the current
 * activity.
 */
package solitude.threed.racing.car.lockscreen;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;

class ExitAdsClickListener2 implements View.OnClickListener {

    final A1_Exit_Ads activity;

    ExitAdsClickListener2(A1_Exit_Ads newActivity) {
        this.activity = newActivity;
    }

    @SuppressLint("InlinedApi")
    @Override
    public void onClick(View v) {
        Intent startMain = new Intent(activity, Act_Slash.class);
        startMain.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startMain.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(startMain);
        // finish() comes after startActivity, so the launch is already requested when this screen
        // closes.
        activity.finish();
    }
}
