/*
 * Holds one shared static string, defaultName, which nothing here assigns.
 */
package solitude.threed.racing.car.lockscreen;

public final class PrefKeys {
	/** A piece of a hidden key; it has no plain value here. */
	public static String defaultName;
}
