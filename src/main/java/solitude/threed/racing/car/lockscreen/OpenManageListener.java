/*
 * Click handler in Act_Setting that starts the Act_Manage activity and then calls showInterstitial
 * on the setting activity.
 */
package solitude.threed.racing.car.lockscreen;

import android.content.Intent;
import android.view.View;

class OpenManageListener implements View.OnClickListener {
    final Act_Setting settingActivity;

    OpenManageListener(Act_Setting activity) {
        this.settingActivity=activity;
    }

    @Override
    public void onClick(View v) {
        Intent manage = new Intent(this.settingActivity, Act_Manage.class);
        this.settingActivity.startActivity(manage);
        // startActivity only queues the launch, so this call runs right after the request.
        this.settingActivity.showInterstitial();
    }
}
