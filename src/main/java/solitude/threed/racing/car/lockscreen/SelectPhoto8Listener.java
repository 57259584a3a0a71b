/*
 * Click handler for photo slot 8. Once ensureStoragePermission returns true, it sets photoSlot8 as
 * the target view and "photo8" as the key, then opens the image picker. SavePhotoListener later
 * writes to that slot.
 */
package solitude.threed.racing.car.lockscreen;

import android.view.View;

class SelectPhoto8Listener implements View.OnClickListener {
    final Set_photo setPhoto;

    SelectPhoto8Listener(Set_photo set_photo) {
        this.setPhoto=set_photo;
    }

    @Override
    public void onClick(View view) {
        if (setPhoto.ensureStoragePermission()) {
            setPhoto.imageView = setPhoto.photoSlot8;
            setPhoto.photoKey = "photo8";
            setPhoto.pickImage();
        }
    }
}
