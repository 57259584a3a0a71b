/*
 * Click handler for photo slot 5. Once ensureStoragePermission returns true, it sets photoSlot5 as
 * the target view and "photo5" as the key, then opens the image picker. SavePhotoListener later
 * writes to that slot.
 */
package solitude.threed.racing.car.lockscreen;

import android.view.View;

class SelectPhoto5Listener implements View.OnClickListener {
    final Set_photo setPhoto;

    SelectPhoto5Listener(Set_photo set_photo) {
        this.setPhoto=set_photo;
    }

    @Override
    public void onClick(View view) {
        if (setPhoto.ensureStoragePermission()) {
            setPhoto.imageView = setPhoto.photoSlot5;
            setPhoto.photoKey = "photo5";
            setPhoto.pickImage();
        }
    }
}
