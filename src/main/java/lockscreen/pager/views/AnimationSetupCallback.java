/*
 * A one-method callback that a Shimmerable view calls with itself as the target once it has a
 * size.
 */
package lockscreen.pager.views;

import android.view.View;

/**
 * Told by a Shimmerable view once it has a size, so an effect that depends on the size can be set
 * up.
 */
public interface AnimationSetupCallback {

	public void onSetupAnimation(View target);
}
