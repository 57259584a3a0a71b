/*
 * Runs an endless shimmer on a TextViews by moving a LinearGradient across its text paint with a
 * ValueAnimator. attach sets up three ways to start: the view's setup callback on each new size,
 * reattachment to a window when the view already has a width, and an immediate start if it is laid
 * out already. Every start cancels the previous animator first. The cancel listener clears the
 * shader and the shimmering flag.
 */
package lockscreen.pager.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Shader;
import android.view.View;

/**
 * Sweeps a white light across a TextViews' text, over and over. The light is a LinearGradient on
 * the text paint, moved across the view's width. It starts once the view has a size, stops when
 * the view leaves its window and starts again when it comes back.
 */
public class SlideEffect {

	private static final long SWEEP_DURATION = 2500;
	private static final int LIGHT_COLOR = 0xFFFFFFFF;

	/**
	 * One animator is shared by every start of this effect, and start cancels the old one before
	 * replacing it.
	 */
	private ValueAnimator animator;

	public void attach(final TextViews view) {
		view.setAnimationSetupCallback(new AnimationSetupCallback() {
			@Override
			public void onSetupAnimation(View target) {
				start(view);
			}
		});
		view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
			@Override
			public void onViewAttachedToWindow(View v) {
				if (view.getWidth() > 0) {
					start(view);
				}
			}

			@Override
			public void onViewDetachedFromWindow(View v) {
				if (animator != null) {
					animator.cancel();
				}
			}
		});
		if (view.getWidth() > 0) {
			start(view);
		}
	}

	private void start(final TextViews view) {
		if (animator != null) {
			// Cancelling fires onAnimationCancel, which clears the paint's shader. The new shader
			// is set only after that, so it is kept.
			animator.cancel();
		}
		float width = view.getWidth();
		float band = width / 2;
		int textColor = view.getCurrentTextColor();

		// The light band is half the view wide, brightest in its middle, and starts just left of
		// the view; outside the band the text keeps its own colour. The paint's alpha still
		// applies, so the light shows best on opaque text.
		final LinearGradient light = new LinearGradient(-band, 0, 0, 0,
				new int[] { textColor, LIGHT_COLOR, textColor },
				new float[] { 0f, 0.5f, 1f }, Shader.TileMode.CLAMP);
		final Matrix shift = new Matrix();
		view.getPaint().setShader(light);

		// The gradient spans -band to 0, so a shift from 0 to width + band carries it from just
		// off the left edge to just past the right. For a 400-wide view it moves from -200..0 to
		// 400..600.
		animator = ValueAnimator.ofFloat(0f, width + band);
		animator.setDuration(SWEEP_DURATION);
		animator.setRepeatCount(ValueAnimator.INFINITE);
		animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				// Each frame replaces the shift, and invalidate redraws the text with the moved
				// shader.
				shift.setTranslate((Float) animation.getAnimatedValue(), 0);
				light.setLocalMatrix(shift);
				view.invalidate();
			}
		});
		animator.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationStart(Animator animation) {
				view.setShimmering(true);
			}

			// The sweep repeats without end, so only a cancel stops it.
			@Override
			public void onAnimationCancel(Animator animation) {
				view.setShimmering(false);
				view.getPaint().setShader(null);
				view.invalidate();
			}
		});
		animator.start();
	}
}
