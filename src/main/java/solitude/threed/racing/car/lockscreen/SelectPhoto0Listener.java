/*
 * Click handler for photo slot 0. Once ensureStoragePermission returns true, it sets photoSlot0 as
 * the target view and "photo0" as the key, then opens the image picker. SavePhotoListener later
 * writes to that slot.
 */
package solitude.threed.racing.car.lockscreen;

import android.view.View;

class SelectPhoto0Listener implements View.OnClickListener {
    final Set_photo setPhoto;

    SelectPhoto0Listener(Set_photo set_photo) {
        this.setPhoto=set_photo;
    }

    @Override
    public void onClick(View view) {
        if (setPhoto.ensureStoragePermission()) {
            setPhoto.imageView = setPhoto.photoSlot0;
            setPhoto.photoKey = "photo0";
            setPhoto.pickImage();
        }
    }
}
