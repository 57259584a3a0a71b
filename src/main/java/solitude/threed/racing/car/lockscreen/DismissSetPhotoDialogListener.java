/*
 * Click handler that dismisses the Dialog given at construction. The Set_photo reference it also
 * stores is not used by onClick.
 */
package solitude.threed.racing.car.lockscreen;

import android.app.Dialog;
import android.view.View;

class DismissSetPhotoDialogListener implements View.OnClickListener {
    final Set_photo setPhoto;
    private final Dialog dialog;

    DismissSetPhotoDialogListener(Set_photo set_photo, Dialog dialog) {
        this.setPhoto=set_photo;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
