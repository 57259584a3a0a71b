/*
 * A TextView that holds a shimmering flag and a setup callback for SlideEffect. It draws nothing
 * extra itself; the effect reaches the text only through the paint's shader.
 */
package lockscreen.pager.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The lock screen's slide text. It keeps the shimmering flag and tells its setup callback when it
 * gets a size; the effect itself (SlideEffect) works through the text paint.
 */
public class TextViews extends TextView implements Shimmerable {

	/**
	 * SlideEffect sets this true when the sweep starts and false when it is cancelled. This view
	 * only stores it.
	 */
	private boolean shimmering;
	private AnimationSetupCallback setupCallback;

	public TextViews(Context context) {
		super(context);
	}

	public TextViews(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void setShimmering(boolean shimmering) {
		this.shimmering = shimmering;
	}

	@Override
	public boolean isShimmering() {
		return shimmering;
	}

	@Override
	public void setAnimationSetupCallback(AnimationSetupCallback callback) {
		this.setupCallback = callback;
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// Called on every new size, so the effect can fit a changed width.
		if (setupCallback != null && w > 0 && h > 0) {
			setupCallback.onSetupAnimation(this);
		}
	}
}
