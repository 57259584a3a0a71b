/*
 * Click handler that closes the forgotten-PIN form and shows the keypad and passcode prompt again.
 * It checks no answer and changes no preference.
 */
package solitude.threed.racing.car.lockscreen;

import android.app.Service;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class ShowPinPadListener implements View.OnClickListener {

    final LockPagerAdapter controller;

    ShowPinPadListener(LockPagerAdapter pager) {
        this.controller = pager;
    }

    @Override
    public void onClick(View v) {

        try {
            controller.forgotPatternLayout.setVisibility(View.GONE);
            controller.keypadLayout.setVisibility(View.VISIBLE);
            controller.enterPasscodeLayout.setVisibility(View.VISIBLE);

            // The answer field is set to TYPE_NULL and the keyboard is hidden, so typing stops
            // going to the hidden form.
            controller.answerField.setInputType(InputType.TYPE_NULL);
            InputMethodManager imm = (InputMethodManager) controller.context.getSystemService(Service.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(controller.answerField.getWindowToken(), 0);
        } catch (Exception e) {
        }
    }
}
