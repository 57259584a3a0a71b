/*
 * Click handler for photo slot 9. Once ensureStoragePermission returns true, it sets photoSlot9 as
 * the target view and "photo9" as the key, then opens the image picker. SavePhotoListener later
 * writes to that slot.
 */
package solitude.threed.racing.car.lockscreen;

import android.view.View;

class SelectPhoto9Listener implements View.OnClickListener {
    final Set_photo setPhoto;

    SelectPhoto9Listener(Set_photo set_photo) {
        this.setPhoto=set_photo;
    }

    @Override
    public void onClick(View view) {
        if (setPhoto.ensureStoragePermission()) {
            setPhoto.imageView = setPhoto.photoSlot9;
            setPhoto.photoKey = "photo9";
            setPhoto.pickImage();
        }
    }
}
