/*
 * Flips the sound setting on each click. It reads the stored value through AppSettings into the
 * static soundEnabled field, writes the opposite value back, and switches Act_Setting's sound icon
 * to match.
 */
package solitude.threed.racing.car.lockscreen;

import android.view.View;

class SoundToggleListener implements View.OnClickListener {
    final Act_Setting settingActivity;

    SoundToggleListener(Act_Setting activity) {
        this.settingActivity=activity;
    }

    @Override
    public void onClick(View view) {
        AppSettings.soundEnabled = AppSettings.isSoundEnabled(this.settingActivity);
        // soundEnabled is a Boolean object; if the read yields null, nothing is written and the
        // icon stays as it is.
        if (AppSettings.soundEnabled != null) {
            if (AppSettings.soundEnabled) {
                AppSettings.setSoundEnabled(this.settingActivity, false);
                this.settingActivity.soundIcon.setImageResource(R.drawable.image_sound_off);
            } else {
                AppSettings.setSoundEnabled(this.settingActivity, true);
                this.settingActivity.soundIcon.setImageResource(R.drawable.image_sound_on);
            }
        }
    }
}
