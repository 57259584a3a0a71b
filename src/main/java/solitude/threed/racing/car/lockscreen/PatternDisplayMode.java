/*
 * The three display states of the pattern view: correct, animating and wrong.
 */
package solitude.threed.racing.car.lockscreen;

public enum PatternDisplayMode {
    Correct,
    Animate,
    Wrong
}
