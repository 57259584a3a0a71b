/*
 * Save-button handler on Security_Questions. An empty answer is rejected with a toast. Otherwise
 * it starts BindServices, stores the question, the answer and the lock settings in one committed
 * edit, shows the lock screen and closes the activity.
 */
package solitude.threed.racing.car.lockscreen;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

class SecurityAnswerSaveListener implements View.OnClickListener {

    final Security_Questions activity;

    SecurityAnswerSaveListener(Security_Questions newActivity) {
        this.activity = newActivity;
    }

    @Override
    public void onClick(View v) {
        // Only a zero-length answer is refused; an answer made only of spaces is accepted.
        if (activity.answerInput.getText().toString().length() == 0) {
            Toast.makeText(activity, "Please enter valid Answer.!!", Toast.LENGTH_LONG).show();
        } else {
            Intent myService = new Intent(activity, BindServices.class);
            activity.startService(myService);
            activity.prefsEditor.putString("Security_Ans",activity.answerInput.getText().toString());
            activity.prefsEditor.putString("Security_Que",activity.questionText);
            activity.prefsEditor.putBoolean("Security", true);
            // Writing ChangePasscode as true makes the PIN and pattern flows ask for a new secret
            // the next time the lock screen is used.
            activity.prefsEditor.putBoolean("ChangePasscode", true);
            // The lock-type value is copied from the static AppSettings.swipePinPattern.
            activity.prefsEditor.putInt("SWIPE_PIN_PATTERN",AppSettings.swipePinPattern);
            activity.prefsEditor.putBoolean("setPasscode_Enable", true);
            activity.prefsEditor.commit();
            // Called only after commit(), so the lock screen's listeners read the new preference
            // values.
            UniLoader.showLockScreen();
            activity.finish();
            Toast.makeText(activity, "Set Security Question sucessfully & Now Select Patten.", Toast.LENGTH_LONG).show();
        }
    }
}
