package solitude.threed.racing.car.lockscreen;

class TimeTickRunnable implements Runnable {

    final LockScreenPage controller;

    TimeTickRunnable(LockScreenPage newController) {
        this.controller = newController;
    }

    @Override
    public void run() {
        controller.slideTextTop.setText(controller.getTimeString());
    }
}
