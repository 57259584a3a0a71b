/*
 * Receives the result of an AmbilWarna color-picker dialog. On OK it stores the chosen color as
 * the second clock color through AppSettings. Cancelling leaves the setting unchanged.
 */
package solitude.threed.racing.car.lockscreen;

import yuku.ambilwarna.AmbilWarnaDialog;

class ClockColor2PickListener implements AmbilWarnaDialog.OnAmbilWarnaListener {
    final Act_Manage manageActivity;

    ClockColor2PickListener(Act_Manage activity) {
        this.manageActivity=activity;
    }

    @Override
    public void onCancel(AmbilWarnaDialog dialog) {
    }

    @Override
    public void onOk(AmbilWarnaDialog de, int color) {
        AppSettings.setClockColor2(this.manageActivity.getApplicationContext(), color);
    }
}
