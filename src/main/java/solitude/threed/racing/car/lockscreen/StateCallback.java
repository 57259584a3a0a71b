/*
 * Callback interface notified when some observed state has changed.
 */
package solitude.threed.racing.car.lockscreen;

public interface StateCallback {
    void onStateChanged();
}
