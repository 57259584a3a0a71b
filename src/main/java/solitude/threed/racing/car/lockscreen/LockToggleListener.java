/*
 * Switches the lock screen on or off from Act_Setting. The stored state is the "enable" string in
 * the "MyPref" preferences. On each click it reloads the preferences and editor into the
 * activity's fields and reads the current state. If enabled, it writes "disable", shows the off
 * icon and stops the lock service. Otherwise, on API 23 and above it hands off to
 * requestOverlayPermission; below 23 it sets overlayEnabled, writes "enable", shows the on icon
 * and starts the service.
 */
package solitude.threed.racing.car.lockscreen;

import android.content.Context;
import android.os.Build;
import android.view.View;

class LockToggleListener implements View.OnClickListener {
    final Act_Setting settingActivity;

    LockToggleListener(Act_Setting activity) {
        this.settingActivity=activity;
    }

    @Override
    public void onClick(View view) {
        this.settingActivity.prefs = this.settingActivity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        this.settingActivity.prefsEditor = this.settingActivity.prefs.edit();
        // The default for a missing key depends on the API level: disabled on 23 and above,
        // enabled below.
        if (Build.VERSION.SDK_INT >= 23) {
            this.settingActivity.enableState = this.settingActivity.prefs.getString("enable", "disable");
        } else {
            this.settingActivity.enableState = this.settingActivity.prefs.getString("enable", "enable");
        }
        if (this.settingActivity.enableState != null) {
            // The comparison ignores case, so "ENABLE" counts as on; any other value takes the
            // turn-on path.
            if (this.settingActivity.enableState.equalsIgnoreCase("enable")) {
                this.settingActivity.prefsEditor.putString("enable", "disable");
                this.settingActivity.prefsEditor.commit();
                this.settingActivity.lockIcon.setImageResource(R.drawable.image_lock_off);
                this.settingActivity.stopLockService();
            } else if (Build.VERSION.SDK_INT >= 23) {
                this.settingActivity.requestOverlayPermission();
            } else {
                this.settingActivity.overlayEnabled = true;
                this.settingActivity.prefsEditor.putString("enable", "enable");
                this.settingActivity.prefsEditor.commit();
                this.settingActivity.lockIcon.setImageResource(R.drawable.image_lock_on);
                this.settingActivity.startLockService();
            }
        }
    }
}
