/*
 * Callback interface with one method, called when an action has finished and the implementer
 * should react.
 */
package solitude.threed.racing.car.lockscreen;

public interface ActionCallback {

    void onActionDone();
}
