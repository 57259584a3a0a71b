/*
 * Click handler that moves the static lock-screen pager to page 1 and clears the static locked
 * flag.
 */
package solitude.threed.racing.car.lockscreen;

import android.view.View;

class PagerSwitchListener implements View.OnClickListener {

    final LockPagerAdapter controller;

    PagerSwitchListener(LockPagerAdapter pager) {
        this.controller = pager;
    }

    @Override
    public void onClick(View v) {

        // Any exception here is swallowed; if setCurrentItem throws, isLocked keeps its old value.
        try {
            LockScreenView.viewPager.setCurrentItem(1);
            LockScreenView.isLocked = false;
        } catch (Exception e) {
        }
    }
}
