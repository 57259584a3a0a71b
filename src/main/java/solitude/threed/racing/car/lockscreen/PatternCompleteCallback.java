/*
 * Callback interface invoked when the user finishes drawing a pattern on the pattern view.
 */
package solitude.threed.racing.car.lockscreen;

public interface PatternCompleteCallback {
    void onPatternComplete();
}
