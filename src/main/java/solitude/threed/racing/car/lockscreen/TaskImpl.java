/*
 * Final concrete subclass of BaseTask that declares no members and adds no behavior.
 */
package solitude.threed.racing.car.lockscreen;

public final class TaskImpl extends BaseTask {
}
