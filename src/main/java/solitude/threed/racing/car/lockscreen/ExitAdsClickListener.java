/*
 * A click listener that finishes the A1_Exit_Ads activity it was given, whichever view was
 * clicked.
 */
package solitude.threed.racing.car.lockscreen;

import android.view.View;

class ExitAdsClickListener implements View.OnClickListener {

    final A1_Exit_Ads activity;

    ExitAdsClickListener(A1_Exit_Ads newActivity) {
        this.activity = newActivity;
    }

    @Override
    public void onClick(View v) {
        // Act_Slash finished before opening the exit screen, so finishing it closes the app.
        activity.finish();
    }
}
