/*
 * Runnable that, when posted, copies the adapter's current time string into its time label and
 * leaves the date label unchanged.
 */
package solitude.threed.racing.car.lockscreen;

class ClockUpdater implements Runnable {

    final LockPagerAdapter controller;

    ClockUpdater(LockPagerAdapter newController) {
        this.controller = newController;
    }

    @Override
    public void run() {
        controller.timeView.setText(controller.getTimeString());
    }
}
