/*
 * Dialog button handler that finishes the Act_Slash activity when pressed. It ignores which dialog
 * or button fired it.
 */
package solitude.threed.racing.car.lockscreen;

import android.annotation.SuppressLint;
import android.content.DialogInterface;

class FinishAppListener implements DialogInterface.OnClickListener {
    final Act_Slash slashActivity;

    FinishAppListener(Act_Slash slash) {
        this.slashActivity = slash;
    }

    @Override
    @SuppressLint("InlinedApi")
    public void onClick(DialogInterface dialog, int id) {
        // Any Exception from finish is swallowed, so it does not reach the dialog's click
        // dispatch.
        try {
            this.slashActivity.finish();
        } catch (Exception e) {
        }
    }
}
