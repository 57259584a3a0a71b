/*
 * Handler that refreshes the lock screen's time and date labels from the shared LockPagerAdapter
 * whenever its tick message is handled.
 */
package solitude.threed.racing.car.lockscreen;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

@SuppressLint("HandlerLeak")
class ClockHandler extends Handler {

    final LockPagerAdapter controller;

    ClockHandler(LockPagerAdapter newController) {
        this.controller = newController;
    }

    public void scheduleTick(long inMilliseconds) {
        // Removes any pending tick first, so repeated calls leave at most one refresh queued.
        removeMessages(0);
        sendMessageDelayed(obtainMessage(0), inMilliseconds);
    }

    @Override
    public void handleMessage(Message msg) {
        // Every handled message refreshes both labels, whatever its what value.
        controller.timeView.setText(controller.getTimeString());
        controller.dateView.setText(controller.getDateString());
    }
}
