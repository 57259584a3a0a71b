/*
 * Saves the framed photo into the Set_photo slot that a SelectPhoto listener picked earlier
 * through photoKey and imageView. It captures the layout as a bitmap, scales it to 200x200 and
 * stores it encoded under photoKey. It then shows the photo in that slot's view and closes the
 * crop dialog.
 */
package solitude.threed.racing.car.lockscreen;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.RelativeLayout;

class SavePhotoListener implements View.OnClickListener {
    final Set_photo setPhoto;
    private final RelativeLayout layout;

    SavePhotoListener(Set_photo set_photo, RelativeLayout relativeLayout) {
        this.setPhoto=set_photo;
        this.layout = relativeLayout;
    }

    @Override
    public void onClick(View view) {
        Bitmap bmp = Set_photo.captureView(this.layout);
        // A null capture saves nothing, and the crop dialog stays open.
        if (bmp != null) {
            // The scaled result is also kept in the static CarApplication.croppedPhoto, which
            // other code can read.
            CarApplication.croppedPhoto = setPhoto.scaleBitmap(bmp, 200, 200);
            SharedPreferences.Editor editor = setPhoto.prefs.edit();
            setPhoto.encodedPhoto = CarApplication.encodeBitmap(CarApplication.croppedPhoto);
            editor.putString(setPhoto.photoKey, setPhoto.encodedPhoto);
            editor.commit();
            setPhoto.imageView.setImageBitmap(CarApplication.croppedPhoto);
            setPhoto.cropDialog.dismiss();
            // enabled is cleared only after a successful save.
            setPhoto.enabled = false;
        }
    }
}
