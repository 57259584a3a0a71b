/*
 * Turns detected gestures into image actions: double tap toggles zoom, fling starts a
 * FlingAnimator, and long press and confirmed single tap become clicks. Where a double-tap
 * listener is registered, it sees taps first.
 */
package lockscreen.pager.views;

import android.view.GestureDetector;
import android.view.MotionEvent;

class GestureListener extends GestureDetector.SimpleOnGestureListener {

	final ImageViews view;

	GestureListener(ImageViews view) {
		this.view = view;
	}

	@Override
	public boolean onDoubleTap(MotionEvent e) {
		boolean consumed = false;
		if (view.doubleTapListener != null) {
			consumed = view.doubleTapListener.onDoubleTap(e);
		}
		// Zoom toggles only when no drag, pinch, fling or animation is active: exactly minScale
		// animates to maxScale, and any other zoom goes back to minScale, focused on the tap
		// point.
		if (view.state == TouchState.NONE) {
			float target = (view.currentZoom == view.minScale) ? view.maxScale
					: view.minScale;
			ZoomAnimator anim = new ZoomAnimator(view, target,
					e.getX(), e.getY(), false);
			view.postOnAnimationCompat(anim);
			consumed = true;
		}
		return consumed;
	}

	@Override
	public boolean onDoubleTapEvent(MotionEvent e) {
		if (view.doubleTapListener != null) {
			return view.doubleTapListener.onDoubleTapEvent(e);
		}
		return false;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		// Cancelling the old fling first keeps two animators from moving the matrix together.
		if (view.currentFling != null) {
			view.currentFling.cancel();
		}
		view.currentFling = new FlingAnimator(view, (int) velocityX,
				(int) velocityY);
		view.postOnAnimationCompat(view.currentFling);
		return super.onFling(e1, e2, velocityX, velocityY);
	}

	@Override
	public void onLongPress(MotionEvent e) {
		view.performLongClick();
	}

	@Override
	public boolean onSingleTapConfirmed(MotionEvent e) {
		if (view.doubleTapListener != null) {
			return view.doubleTapListener.onSingleTapConfirmed(e);
		}
		return view.performClick();
	}

}
