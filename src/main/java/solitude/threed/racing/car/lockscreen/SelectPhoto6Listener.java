/*
 * Click handler for photo slot 6. Once ensureStoragePermission returns true, it sets photoSlot6 as
 * the target view and "photo6" as the key, then opens the image picker. SavePhotoListener later
 * writes to that slot.
 */
package solitude.threed.racing.car.lockscreen;

import android.view.View;

class SelectPhoto6Listener implements View.OnClickListener {
    final Set_photo setPhoto;

    SelectPhoto6Listener(Set_photo set_photo) {
        this.setPhoto=set_photo;
    }

    @Override
    public void onClick(View view) {
        if (setPhoto.ensureStoragePermission()) {
            setPhoto.imageView = setPhoto.photoSlot6;
            setPhoto.photoKey = "photo6";
            setPhoto.pickImage();
        }
    }
}
