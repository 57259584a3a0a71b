/*
 * Click handler for photo slot 4. Once ensureStoragePermission returns true, it sets photoSlot4 as
 * the target view and "photo4" as the key, then opens the image picker. SavePhotoListener later
 * writes to that slot.
 */
package solitude.threed.racing.car.lockscreen;

import android.view.View;

class SelectPhoto4Listener implements View.OnClickListener {
    final Set_photo setPhoto;

    SelectPhoto4Listener(Set_photo set_photo) {
        this.setPhoto=set_photo;
    }

    @Override
    public void onClick(View view) {
        if (setPhoto.ensureStoragePermission()) {
            setPhoto.imageView = setPhoto.photoSlot4;
            setPhoto.photoKey = "photo4";
            setPhoto.pickImage();
        }
    }
}
