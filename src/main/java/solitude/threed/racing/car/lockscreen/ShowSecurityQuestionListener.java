/*
 * Click handler that replaces the PIN keypad and prompt with the forgotten-PIN form. It shows the
 * saved question and forces the keyboard open for the answer.
 */
package solitude.threed.racing.car.lockscreen;

import android.app.Service;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class ShowSecurityQuestionListener implements View.OnClickListener {

    final LockPagerAdapter controller;

    ShowSecurityQuestionListener(LockPagerAdapter pager) {
        this.controller = pager;
    }

    @Override
    public void onClick(View v) {

        try {
            // Uses a fixed pet-name question when Security_Que has not been saved.
            controller.checkQuestionView.setText(controller.prefs.getString("Security_Que", "What is your pet’s name?"));
            controller.forgotPatternLayout.setVisibility(View.VISIBLE);
            controller.keypadLayout.setVisibility(View.GONE);
            controller.enterPasscodeLayout.setVisibility(View.GONE);

            // Turns text input back on before forcing the keyboard open, undoing TYPE_NULL set by
            // the other listeners.
            controller.answerField.setInputType(InputType.TYPE_CLASS_TEXT);
            InputMethodManager imm = (InputMethodManager) controller.context.getSystemService(Service.INPUT_METHOD_SERVICE);
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);

        } catch (Exception e) {
        }
    }
}
