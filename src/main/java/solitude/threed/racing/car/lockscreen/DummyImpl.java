/*
 * Declares a final BaseItem subclass that adds no fields or methods.
 */
package solitude.threed.racing.car.lockscreen;

public final class DummyImpl extends BaseItem {
}
