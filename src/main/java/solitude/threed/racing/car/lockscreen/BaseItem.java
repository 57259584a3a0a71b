/*
 * Empty package-private abstract class that BaseItemImpl extends; it declares no members.
 */
package solitude.threed.racing.car.lockscreen;

abstract class BaseItem {
}
