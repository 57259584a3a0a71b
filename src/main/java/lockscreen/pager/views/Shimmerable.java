/*
 * Contract for views that can switch a shimmer effect on and off and report it.
 */
package lockscreen.pager.views;

public interface Shimmerable {

    public void setShimmering(boolean shimmering);

    public boolean isShimmering();

    public void setAnimationSetupCallback(AnimationSetupCallback callback);
}
