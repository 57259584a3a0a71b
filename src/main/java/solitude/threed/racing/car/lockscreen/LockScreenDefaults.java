/*
 * An empty final subclass of BaseTask: it adds nothing and cannot itself be extended.
 */
package solitude.threed.racing.car.lockscreen;

public final class LockScreenDefaults extends BaseTask {
}
