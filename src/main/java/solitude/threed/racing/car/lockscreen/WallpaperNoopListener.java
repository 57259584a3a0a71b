/*
 * Matrix-change callback whose onMatrixChanged is empty, so matrix updates trigger no reaction.
 * The stored ChangeWallpaper reference is not read here.
 */
package solitude.threed.racing.car.lockscreen;

import lockscreen.pager.views.OnMatrixChangedListener;

class WallpaperNoopListener implements OnMatrixChangedListener {
    final ChangeWallpaper wallpaperActivity;

    WallpaperNoopListener(ChangeWallpaper wallpaper) {
        this.wallpaperActivity=wallpaper;
    }

    @Override
    public void onMatrixChanged() {}
}
