/*
 * Runnable that, when run once, sets the owner's timeView text to the current getTimeString()
 * value.
 */
package solitude.threed.racing.car.lockscreen;

class ClockRefresher implements Runnable{
    final LockPagerAdapter owner;

    ClockRefresher(LockPagerAdapter owner){
        this.owner = owner;
    }

    @Override
    public void run(){
        owner.timeView.setText(owner.getTimeString());
    }
}
