/*
 * Links a bound service to UniLoader. When the binding connects, it stores the binder in
 * UniLoader's static field. If UniLoader.showWhenBound is set, it also shows the lock screen right
 * away.
 */
package solitude.threed.racing.car.lockscreen;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

class LoaderServiceConnection implements ServiceConnection {
    final UniLoader loader;

    LoaderServiceConnection(UniLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onServiceConnected(ComponentName classname, IBinder obj) {
        // This cast requires the bound service to return a ServiceBinder; any other IBinder throws
        // ClassCastException.
        UniLoader.binder = (ServiceBinder) obj;
        if (UniLoader.showWhenBound) {
            UniLoader.showLockScreen();
        }
    }

    /**
     * A disconnect leaves UniLoader.binder as it was.
     */
    @Override
    public void onServiceDisconnected(ComponentName componentName) {
    }
}
