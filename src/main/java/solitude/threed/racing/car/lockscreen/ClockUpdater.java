package solitude.threed.racing.car.lockscreen;

class ClockUpdater implements Runnable {

    final LockScreenPage controller;

    ClockUpdater(LockScreenPage newController) {
        this.controller = newController;
    }

    @Override
    public void run() {
        controller.slideTextTop.setText(controller.getTimeString());
    }
}
