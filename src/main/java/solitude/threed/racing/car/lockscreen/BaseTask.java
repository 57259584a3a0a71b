/*
 * Empty package-private abstract class with no members, extended by TaskImpl.
 */
package solitude.threed.racing.car.lockscreen;

abstract class BaseTask {
}
