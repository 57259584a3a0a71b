package solitude.threed.racing.car.lockscreen;

import android.view.View;

class PhotoSelectListener implements View.OnClickListener {

    final Set_photo activity;

    PhotoSelectListener(Set_photo newActivity) {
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
