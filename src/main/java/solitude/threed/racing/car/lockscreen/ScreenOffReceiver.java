/*
 * On each screen-off broadcast, reads the "enable" entry from "MyPref" and asks UniLoader to show
 * the lock screen when that entry matches.
 */
package solitude.threed.racing.car.lockscreen;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;

class ScreenOffReceiver extends BroadcastReceiver{
    final BindServices service;

    ScreenOffReceiver(BindServices service) {
        this.service=service;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any other action delivered to this receiver is ignored.
        if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {
            SharedPreferences prefs =context.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
            String enableState;
            // Uses the same API-level default as the toggle: a missing key means disabled on 23
            // and above and enabled below.
            if (Build.VERSION.SDK_INT >= 23) {
                enableState = prefs.getString("enable", "disable");
            } else {
                enableState = prefs.getString("enable", "enable");
            }
            // showLockScreen runs only while the lock is enabled.
            if (enableState.equalsIgnoreCase("enable")) {
                UniLoader.showLockScreen();
            }
        }
    }
}
