/*
 * Click handler for photo slot 7. Once ensureStoragePermission returns true, it sets photoSlot7 as
 * the target view and "photo7" as the key, then opens the image picker. SavePhotoListener later
 * writes to that slot.
 */
package solitude.threed.racing.car.lockscreen;

import android.view.View;

class SelectPhoto7Listener implements View.OnClickListener {
    final Set_photo setPhoto;

    SelectPhoto7Listener(Set_photo set_photo) {
        this.setPhoto=set_photo;
    }

    @Override
    public void onClick(View view) {
        if (setPhoto.ensureStoragePermission()) {
            setPhoto.imageView = setPhoto.photoSlot7;
            setPhoto.photoKey = "photo7";
            setPhoto.pickImage();
        }
    }
}
