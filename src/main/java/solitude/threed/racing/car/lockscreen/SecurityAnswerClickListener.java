/*
 * Saves the chosen security question and the typed answer when the done button is tapped. Both are
 * read from the activity's fields at click time and written through its shared preferences editor.
 * An empty answer only shows a toast and leaves the screen open.
 */
package solitude.threed.racing.car.lockscreen;

import android.view.View;
import android.widget.Toast;

class SecurityAnswerClickListener implements View.OnClickListener {

    final Change_Security_Questions activity;

    SecurityAnswerClickListener(Change_Security_Questions newActivity) {
        this.activity = newActivity;
    }

    @Override
    public void onClick(View v) {
        if (activity.answerField.getText().toString().length() == 0) {
            Toast.makeText(activity, "Please enter valid Answer.!!", Toast.LENGTH_LONG).show();
        } else {
            // Both keys are written in the same commit, so the stored answer always goes with the
            // stored question.
            activity.prefsEditor.putString("Security_Que", activity.selectedQuestion);
            activity.prefsEditor.putString("Security_Ans", activity.answerField.getText().toString());
            activity.prefsEditor.commit();
            activity.finish();
            Toast.makeText(activity, "Security Question changed sucessfully.", Toast.LENGTH_LONG).show();
        }
    }
}
