/*
 * Click handler that opens Act_Setting from Act_Slash, but only when canOpenSettings returns true.
 * It then calls onSettingsOpened and applies a fade-in transition.
 */
package solitude.threed.racing.car.lockscreen;

import android.content.Intent;
import android.view.View;

class OpenSettingListener implements View.OnClickListener {
    final Act_Slash slashActivity;

    OpenSettingListener(Act_Slash slash) {
        this.slashActivity = slash;
    }

    @Override
    public void onClick(View view) {
        if (this.slashActivity.canOpenSettings()) {
            Intent intent = new Intent(this.slashActivity, Act_Setting.class);
            this.slashActivity.startActivity(intent);
            this.slashActivity.onSettingsOpened();
            // overridePendingTransition has to come after startActivity to apply to that launch.
            this.slashActivity.overridePendingTransition(android.R.anim.fade_in, R.anim.animation_stop);
        }
    }
}
