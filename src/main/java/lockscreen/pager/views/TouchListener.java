/*
 * Handles every touch on the image: the scale and gesture detectors see the event first, then a
 * finger drag pans the matrix unless a zoom is running. Afterwards the matrix is applied and the
 * user and matrix listeners are notified. Returning true keeps the rest of each gesture coming
 * here.
 */
package lockscreen.pager.views;

import android.annotation.SuppressLint;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

class TouchListener implements View.OnTouchListener {

	private PointF lastTouch;
	final ImageViews view;

	TouchListener(ImageViews view) {
		this.view = view;
		lastTouch = new PointF();
	}

	@SuppressLint("ClickableViewAccessibility")
	@Override public boolean onTouch(View v, MotionEvent event) {
		view.scaleDetector.onTouchEvent(event);
		view.gestureDetector.onTouchEvent(event);
		PointF currTouch = new PointF(event.getX(), event.getY());

		// During ZOOM or ANIMATE_ZOOM this switch is skipped, so a drag cannot fight a pinch or a
		// zoom animation.
		if (view.state == TouchState.NONE
				|| view.state == TouchState.DRAG
				|| view.state == TouchState.FLING) {

			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				lastTouch.set(currTouch);
				if (view.currentFling != null)
					view.currentFling.cancel();
				view.setState(TouchState.DRAG);
				break;

			case MotionEvent.ACTION_MOVE:
				if (view.state == TouchState.DRAG) {
					// The delta since the last handled point goes through fixDragTranslation,
					// together with the view and image size, before the matrix is translated.
					float deltaX = currTouch.x - lastTouch.x;
					float deltaY = currTouch.y - lastTouch.y;
					float fixTransX = view.fixDragTranslation(deltaX,
							view.viewWidth, view.getImageWidth());
					float fixTransY = view.fixDragTranslation(deltaY,
							view.viewHeight, view.getImageHeight());
					view.matrix.postTranslate(fixTransX, fixTransY);
					view.fixTranslation();
					lastTouch.set(currTouch.x, currTouch.y);
				}
				break;

			case MotionEvent.ACTION_POINTER_UP:
				view.setState(TouchState.NONE);
				break;
			case MotionEvent.ACTION_UP:
				view.setState(TouchState.NONE);
				break;

			case MotionEvent.ACTION_CANCEL:
				break;

			}
		}
		view.setImageMatrix(view.matrix);

		if (view.userTouchListener != null) {
			view.userTouchListener.onTouch(v, event);
		}
		if (view.matrixChangeListener != null) {
			view.matrixChangeListener.onMatrixChanged();
		}

		return true;

	}

}
