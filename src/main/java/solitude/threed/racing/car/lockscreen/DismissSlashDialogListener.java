/*
 * Click handler that dismisses the Dialog given at construction. The Act_Slash reference it also
 * stores is not used by onClick.
 */
package solitude.threed.racing.car.lockscreen;

import android.app.Dialog;
import android.view.View;

class DismissSlashDialogListener implements View.OnClickListener {
    final Act_Slash slashActivity;
    private final Dialog dialog;

    DismissSlashDialogListener(Act_Slash slash, Dialog dialog) {
        this.slashActivity = slash;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
