/*
 * Handles a tap on PIN key 1's photo slot. Once storage permission is held, it marks slot 1 and
 * key "photo1" as the target and opens the gallery.
 */
package solitude.threed.racing.car.lockscreen;

import android.view.View;

class SelectPhoto1Listener implements View.OnClickListener {

    final Set_photo activity;

    SelectPhoto1Listener(Set_photo newActivity) {
        this.activity = newActivity;
    }

    @Override
    public void onClick(View v) {
        if (!activity.ensureStoragePermission()) return;
        activity.imageView = activity.photoSlot1;
        activity.photoKey = "photo1";
        activity.pickImage();
    }
}
