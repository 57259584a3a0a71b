package solitude.threed.racing.car.lockscreen;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

class RateAppListener implements View.OnClickListener {
    final Act_Slash slashActivity;

    RateAppListener(Act_Slash slash) {
        this.slashActivity = slash;
    }

    @Override
    public void onClick(View view) {
        // The market: scheme needs a store app; without one, startActivity throws
        // ActivityNotFoundException and a long toast is shown instead.
        Uri uri = Uri.parse("market://details?id=" + this.slashActivity.getPackageName());
        Intent startrate = new Intent(Intent.ACTION_VIEW, uri);
        try {
            this.slashActivity.startActivity(startrate);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this.slashActivity, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
        // This runs on both the success path and the failure path.
        this.slashActivity.overridePendingTransition(android.R.anim.fade_in, R.anim.animation_stop);
    }
}
