/*
 * Click handler for the forgotten-PIN form. A correct security answer puts the app into PIN-change
 * mode and brings back the keypad. A wrong one shakes the title and vibrates.
 */
package solitude.threed.racing.car.lockscreen;

import android.app.Service;
import android.content.Context;
import android.os.Vibrator;
import android.text.InputType;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;

class SecurityAnswerCheckListener implements View.OnClickListener {

    final LockPagerAdapter controller;

    SecurityAnswerCheckListener(LockPagerAdapter pager) {
        this.controller = pager;
    }

    @Override
    public void onClick(View v) {

        try {
            // Case-insensitive comparison of the field text with the saved Security_Ans.
            if (controller.prefs.getString("Security_Ans", "").equalsIgnoreCase(controller.answerField.getText().toString())) {

                // Writing ChangePasscode as true makes PinKeyListener treat the next two full
                // entries as choosing and confirming a new PIN. SWIPE_PIN_PATTERN is set to 2, and
                // everything is committed synchronously through the adapter's shared editor.
                controller.passcodeChanged = true;
                controller.prefsEditor.putBoolean("ChangePasscode", true);
                controller.prefsEditor.putBoolean("setPasscode_Enable", true);
                controller.prefsEditor.putInt("SWIPE_PIN_PATTERN", 2);
                controller.prefsEditor.commit();
                // The prompt changes before the keypad and passcode prompt are shown again.
                controller.enterPasscodeView.setText("Enter New Passcode");
                controller.forgotPatternLayout.setVisibility(View.GONE);
                controller.keypadLayout.setVisibility(View.VISIBLE);
                controller.enterPasscodeLayout.setVisibility(View.VISIBLE);


                // TYPE_NULL and the hidden keyboard stop the answer field from taking text while
                // the keypad is in use.
                controller.answerField.setInputType(InputType.TYPE_NULL);
                InputMethodManager imm = (InputMethodManager) controller.context.getSystemService(Service.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(controller.answerField.getWindowToken(), 0);

            } else {

                // Reloads the shared static shake animation before playing it on the title. Any
                // exception in this handler ends the click silently.
                LockPagerAdapter.shakeAnimation = AnimationUtils.loadAnimation(controller.context, R.anim.animation_shake);
                controller.titleView.startAnimation(LockPagerAdapter.shakeAnimation);
                Vibrator vibrator = (Vibrator) controller.context.getSystemService(Context.VIBRATOR_SERVICE);
                vibrator.vibrate(500);
            }
        } catch (Exception e) {
        }
    }
}
