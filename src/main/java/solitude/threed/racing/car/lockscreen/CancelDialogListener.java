/*
 * Dialog button handler that cancels the dialog it belongs to and does nothing else; the button id
 * is ignored.
 */
package solitude.threed.racing.car.lockscreen;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
    final Act_Slash slashActivity;

    CancelDialogListener(Act_Slash slash) {
        this.slashActivity = slash;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        // Calling cancel instead of dismiss also fires any cancel listener set on the dialog.
        dialog.cancel();
    }
}
