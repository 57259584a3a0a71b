/*
 * Save-button handler on Set_Editttext. It stores the typed text through AppSettings.setSlideText,
 * or shows a toast and stores nothing when the field is empty.
 */
package solitude.threed.racing.car.lockscreen;

import android.view.View;
import android.widget.Toast;

class SlideTextSaveListener implements View.OnClickListener {

    final Set_Editttext activity;

    SlideTextSaveListener(Set_Editttext newActivity) {
        this.activity = newActivity;
    }

    @Override
    public void onClick(View v) {
        // Only zero length is refused; text made only of spaces is saved as it is.
        if (activity.textInput.getText().toString().length() == 0) {
            Toast.makeText(activity.getApplicationContext(), "Please First Enter Text", Toast.LENGTH_LONG).show();
        } else {
            AppSettings.setSlideText(activity.getApplicationContext(), activity.textInput.getText().toString());
            Toast.makeText(activity.getApplicationContext(), "Set Slide Text successfully.!!", Toast.LENGTH_LONG).show();
        }
    }
}
