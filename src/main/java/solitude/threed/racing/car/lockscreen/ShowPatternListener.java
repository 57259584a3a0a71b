/*
 * Click handler that leaves the forgotten-pattern form and shows the pattern grid, hint and error
 * views again. It checks no answer and leaves passcodeChanged as it is.
 */
package solitude.threed.racing.car.lockscreen;

import android.app.Service;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class ShowPatternListener implements View.OnClickListener {

    final LockPagerAdapter controller;

    ShowPatternListener(LockPagerAdapter pager) {
        this.controller = pager;
    }

    @Override
    public void onClick(View v) {

        try {
            controller.forgotPatternLayout.setVisibility(View.GONE);
            controller.patternView.setVisibility(View.VISIBLE);
            controller.patternHintView.setVisibility(View.VISIBLE);
            controller.wrongPatternView.setVisibility(View.VISIBLE);

            // Turns off text input and hides the keyboard that PatternSecurityQuestionListener
            // forced open. Any exception is swallowed.
            controller.answerField.setInputType(InputType.TYPE_NULL);
            InputMethodManager imm = (InputMethodManager) controller.context.getSystemService(Service.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(controller.answerField.getWindowToken(), 0);
        } catch (Exception e) {
        }
    }
}
