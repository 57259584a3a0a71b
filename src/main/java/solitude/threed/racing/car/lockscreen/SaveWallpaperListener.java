/*
 * Saves the image framed in the wallpaper dialog as the custom background. It captures the layout
 * as a bitmap and keeps it in AppSettings.wallpaperBitmap. It stores the bitmap encoded under
 * "gallarypic" and sets "wallpos" to 0. It then marks the gallery button as chosen and the nine
 * preset buttons as not chosen, shows a toast and dismisses the dialog.
 */
package solitude.threed.racing.car.lockscreen;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

class SaveWallpaperListener implements View.OnClickListener {
    final ChangeWallpaper wallpaperActivity;
    private final RelativeLayout layout;
    private final Dialog dialog;

    SaveWallpaperListener(ChangeWallpaper wallpaper, RelativeLayout relativeLayout, Dialog dialog) {
        this.wallpaperActivity=wallpaper;
        this.layout = relativeLayout;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        Bitmap bmp = ChangeWallpaper.captureView(this.layout);
        // This fixed value is written and committed before the null check, so it is stored even
        // when capture fails and the rest is skipped.
        this.wallpaperActivity.editor.putInt("mywallpaper", 4 + 79);
        this.wallpaperActivity.editor.commit();
        // A null capture leaves the old wallpaper in place and the dialog open.
        if (bmp != null) {
            AppSettings.wallpaperBitmap = bmp;
            String encodedImage = CarApplication.encodeBitmap(AppSettings.wallpaperBitmap);
            this.wallpaperActivity.editor.putString("gallarypic", encodedImage);
            this.wallpaperActivity.editor.putInt("wallpos", 0);
            // A second commit saves the image and position through the activity's shared editor.
            this.wallpaperActivity.editor.commit();
            // Only the gallery button gets the done image, and each preset button is reset to the
            // transparent one, so a single choice appears selected.
            this.wallpaperActivity.galleryButton.setBackgroundResource(R.drawable.image_done);
            this.wallpaperActivity.wallpaperButton1.setBackgroundResource(R.drawable.image_transperent);
            this.wallpaperActivity.wallpaperButton2.setBackgroundResource(R.drawable.image_transperent);
            this.wallpaperActivity.wallpaperButton3.setBackgroundResource(R.drawable.image_transperent);
            this.wallpaperActivity.wallpaperButton4.setBackgroundResource(R.drawable.image_transperent);
            this.wallpaperActivity.wallpaperButton5.setBackgroundResource(R.drawable.image_transperent);
            this.wallpaperActivity.wallpaperButton6.setBackgroundResource(R.drawable.image_transperent);
            this.wallpaperActivity.wallpaperButton7.setBackgroundResource(R.drawable.image_transperent);
            this.wallpaperActivity.wallpaperButton8.setBackgroundResource(R.drawable.image_transperent);
            this.wallpaperActivity.wallpaperButton9.setBackgroundResource(R.drawable.image_transperent);
            Toast.makeText(this.wallpaperActivity, "Change Background Successfully !!", Toast.LENGTH_LONG).show();
            this.dialog.dismiss();
        }
    }
}
