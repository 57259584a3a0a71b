/*
 * Click handler for photo slot 2. Once ensureStoragePermission returns true, it sets photoSlot2 as
 * the target view and "photo2" as the key, then opens the image picker. SavePhotoListener later
 * writes to that slot.
 */
package solitude.threed.racing.car.lockscreen;

import android.view.View;

class SelectPhoto2Listener implements View.OnClickListener {
    final Set_photo setPhoto;

    SelectPhoto2Listener(Set_photo set_photo) {
        this.setPhoto=set_photo;
    }

    @Override
    public void onClick(View view) {
        if (setPhoto.ensureStoragePermission()) {
            setPhoto.imageView = setPhoto.photoSlot2;
            setPhoto.photoKey = "photo2";
            setPhoto.pickImage();
        }
    }
}
