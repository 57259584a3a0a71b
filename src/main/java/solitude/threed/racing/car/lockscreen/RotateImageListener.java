/*
 * Rotates the shared wallpaper bitmap in AppSettings by 90 degrees clockwise on each click and
 * shows the result in the given ImageViews. Repeated clicks keep rotating the last result.
 */
package solitude.threed.racing.car.lockscreen;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.View;

import lockscreen.pager.views.ImageViews;

class RotateImageListener implements View.OnClickListener {
    final ChangeWallpaper wallpaperActivity;
    private final ImageViews imageView;

    RotateImageListener(ChangeWallpaper wallpaper, ImageViews views) {
        this.wallpaperActivity=wallpaper;
        this.imageView = views;
    }

    @Override
    public void onClick(View view) {
        // Any Exception thrown here is swallowed; the static field is then left holding the
        // previous bitmap.
        try {
            Matrix matrix = new Matrix();
            matrix.postRotate(90.0f);
            // The matrix makes createBitmap return a new rotated, filtered bitmap, so a 1080x1920
            // source becomes 1920x1080. It replaces the static field, which every later reader
            // sees.
            AppSettings.wallpaperBitmap = Bitmap.createBitmap(AppSettings.wallpaperBitmap, 0, 0, AppSettings.wallpaperBitmap.getWidth(), AppSettings.wallpaperBitmap.getHeight(), matrix, true);
            this.imageView.setImageBitmap(AppSettings.wallpaperBitmap);
        } catch (Exception e) {
        }
    }
}
