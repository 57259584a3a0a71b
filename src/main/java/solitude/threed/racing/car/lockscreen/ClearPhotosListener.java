/*
 * Click handler that resets all ten photo slots of Set_photo. It overwrites each stored entry
 * photo0 to photo9 in its shared preferences with the string "1", commits, and then blanks the
 * ImageView of every slot.
 */
package solitude.threed.racing.car.lockscreen;

import android.content.SharedPreferences;
import android.view.View;

class ClearPhotosListener implements View.OnClickListener {
    final Set_photo setPhoto;

    ClearPhotosListener(Set_photo set_photo) {
        this.setPhoto=set_photo;
    }

    @Override
    public void onClick(View view) {
        SharedPreferences.Editor editor = setPhoto.prefs.edit();
        // Each key is given "1" instead of being removed, so later reads get that value and not
        // their own default.
        editor.putString("photo1", "1");
        editor.putString("photo2", "1");
        editor.putString("photo3", "1");
        editor.putString("photo4", "1");
        editor.putString("photo5", "1");
        editor.putString("photo6", "1");
        editor.putString("photo7", "1");
        editor.putString("photo8", "1");
        editor.putString("photo9", "1");
        editor.putString("photo0", "1");
        // commit writes synchronously, so the stored values change before any view is touched.
        editor.commit();
        // Passing null clears the shown bitmap; the preferences are not involved here.
        setPhoto.photoSlot1.setImageBitmap(null);
        setPhoto.photoSlot2.setImageBitmap(null);
        setPhoto.photoSlot3.setImageBitmap(null);
        setPhoto.photoSlot4.setImageBitmap(null);
        setPhoto.photoSlot5.setImageBitmap(null);
        setPhoto.photoSlot6.setImageBitmap(null);
        setPhoto.photoSlot7.setImageBitmap(null);
        setPhoto.photoSlot8.setImageBitmap(null);
        setPhoto.photoSlot9.setImageBitmap(null);
        setPhoto.photoSlot0.setImageBitmap(null);
    }
}
