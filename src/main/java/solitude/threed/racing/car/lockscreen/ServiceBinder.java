/*
 * Binder that gives a bound client, through getService, the BindServices instance it was built
 * with.
 */
package solitude.threed.racing.car.lockscreen;

import android.os.Binder;

public class ServiceBinder extends Binder {
    final BindServices service;

    public ServiceBinder(BindServices service) {
        this.service=service;
    }

    public BindServices getService() {
        return service;
    }
}
