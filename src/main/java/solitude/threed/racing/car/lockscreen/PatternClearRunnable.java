/*
 * Runnable that clears the given PatternView's drawn pattern when run, so the clear can be posted
 * or delayed.
 */
package solitude.threed.racing.car.lockscreen;

class PatternClearRunnable implements Runnable {

    final PatternView patternView;

    PatternClearRunnable(PatternView view) {
        this.patternView = view;
    }

    @Override
    public void run() {
        patternView.clearPattern();
    }
}
