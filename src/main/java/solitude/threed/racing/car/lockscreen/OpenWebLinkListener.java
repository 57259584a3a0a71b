/*
 * Click handler that opens the URL in CarApplication.marketUrl with an ACTION_VIEW intent. If no
 * app can handle it, a long toast is shown.
 */
package solitude.threed.racing.car.lockscreen;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

class OpenWebLinkListener implements View.OnClickListener {
    final Act_Slash slashActivity;

    OpenWebLinkListener(Act_Slash slash) {
        this.slashActivity = slash;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(CarApplication.marketUrl));
        try {
            this.slashActivity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this.slashActivity, "You don't have Google Play installed OR Internet connection", Toast.LENGTH_LONG).show();
        }
        // The transition is applied whether the launch succeeded or not.
        this.slashActivity.overridePendingTransition(android.R.anim.fade_in, R.anim.animation_stop);
    }
}
