/*
 * Handles phone-state broadcasts for BindServices. A ringing call suspends the lock screen. A
 * return to idle restarts it, but only when the "enable" entry in "MyPref" reads "enable". The
 * default for a missing key depends on the API level, as in the lock toggle.
 */
package solitude.threed.racing.car.lockscreen;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.telephony.TelephonyManager;

class PhoneStateReceiver extends BroadcastReceiver{
    final BindServices service;

    PhoneStateReceiver(BindServices service) {
        this.service=service;
    }

    @Override
    @SuppressLint("NewApi")
    public void onReceive(Context context, Intent intent) {
        String state = intent.getStringExtra(TelephonyManager.EXTRA_STATE);

        // Ringing suspends the lock whatever the setting; only the restart checks it. Other
        // states, such as off-hook, match neither branch and change nothing.
        if (state.equals(TelephonyManager.EXTRA_STATE_RINGING)) {
            this.service.suspendLockScreen();
        } else if (state.equals(TelephonyManager.EXTRA_STATE_IDLE)) {
            SharedPreferences prefs = context.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
            String enableState;
            // A missing key counts as disabled on API 23 and above and as enabled below, matching
            // LockToggleListener.
            if (Build.VERSION.SDK_INT >=23) {
                enableState = prefs.getString("enable", "disable");
            } else {
                enableState = prefs.getString("enable", "enable");
            }
            if (enableState.equalsIgnoreCase("enable")) {
                this.service.restartLockScreen();
            }
        }
    }
}
