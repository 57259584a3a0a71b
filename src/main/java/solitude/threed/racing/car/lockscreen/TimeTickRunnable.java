/*
 * Runnable that, when run, refreshes only the adapter's time label from getTimeString and leaves
 * the date label untouched.
 */
package solitude.threed.racing.car.lockscreen;

class TimeTickRunnable implements Runnable {

    final LockPagerAdapter controller;

    TimeTickRunnable(LockPagerAdapter newController) {
        this.controller = newController;
    }

    @Override
    public void run() {
        controller.timeView.setText(controller.getTimeString());
    }
}
