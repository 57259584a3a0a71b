/*
 * Click handler for photo slot 3. Once ensureStoragePermission returns true, it sets photoSlot3 as
 * the target view and "photo3" as the key, then opens the image picker. SavePhotoListener later
 * writes to that slot.
 */
package solitude.threed.racing.car.lockscreen;

import android.view.View;

class SelectPhoto3Listener implements View.OnClickListener {
    final Set_photo setPhoto;

    SelectPhoto3Listener(Set_photo set_photo) {
        this.setPhoto=set_photo;
    }

    @Override
    public void onClick(View view) {
        if (setPhoto.ensureStoragePermission()) {
            setPhoto.imageView = setPhoto.photoSlot3;
            setPhoto.photoKey = "photo3";
            setPhoto.pickImage();
        }
    }
}
