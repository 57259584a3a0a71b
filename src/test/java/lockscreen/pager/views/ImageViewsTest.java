/*
 * Drives ImageViews under Robolectric with a 400 by 100 bitmap in a 200 by 200 view. The tests
 * check zoom limits, pinch overshoot and spring-back, dragging limited to one axis, and double-tap
 * zoom. At zoom 1 the picture fits the width at scale 0.5, which gives 200 by 50 with a top offset
 * of (200 - 50) / 2 = 75; the expected values below follow from this. Touches go through
 * dispatchTouchEvent, and animated results are awaited by stepping the main looper.
 */
package lockscreen.pager.views;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ImageViewsTest {

	private ImageViews view;
	private final float[] values = new float[9];

	@Before
	public void setUp() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		view = new ImageViews(activity);
		view.setImageBitmap(Bitmap.createBitmap(400, 100, Bitmap.Config.ARGB_8888));
		activity.setContentView(view, new ViewGroup.LayoutParams(200, 200));
		// Runs the pending layout so the fit matrix exists before any test reads it.
		ShadowLooper.idleMainLooper();
	}

	private float value(int index) {
		view.matrix.getValues(values);
		return values[index];
	}

	private void touch(int action, long downTime, long offset, float x, float y) {
		MotionEvent event = MotionEvent.obtain(downTime, downTime + offset, action, x, y, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	/**
	 * Places two pointers on a horizontal line through (100, 100), span apart. Down and up events
	 * carry only the first pointer; all other actions carry both.
	 */
	private void pinch(int action, long downTime, long offset, float span) {
		MotionEvent.PointerProperties[] properties = { new MotionEvent.PointerProperties(),
				new MotionEvent.PointerProperties() };
		MotionEvent.PointerCoords[] coords = { new MotionEvent.PointerCoords(),
				new MotionEvent.PointerCoords() };
		properties[1].id = 1;
		coords[0].x = 100 - span / 2;
		coords[1].x = 100 + span / 2;
		coords[0].y = coords[1].y = 100;
		int count = action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP ? 1 : 2;
		MotionEvent event = MotionEvent.obtain(downTime, downTime + offset, action, count,
				properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	/**
	 * Steps the main looper 16 ms at a time until the view returns to TouchState.NONE, giving up
	 * after five real seconds.
	 */
	private void awaitAnimation() {
		long end = System.currentTimeMillis() + 5000;
		while (view.state != TouchState.NONE && System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
		}
	}

	/**
	 * Two taps at (50, 100), 150 ms apart, each held for 50 ms.
	 */
	private void doubleTap() {
		long t = SystemClock.uptimeMillis();
		touch(MotionEvent.ACTION_DOWN, t, 0, 50, 100);
		touch(MotionEvent.ACTION_UP, t, 50, 50, 100);
		touch(MotionEvent.ACTION_DOWN, t + 150, 0, 50, 100);
		touch(MotionEvent.ACTION_UP, t + 150, 50, 50, 100);
		awaitAnimation();
	}

	@Test
	public void scaleImageClampsZoomToLimitsStretchingOnlyWhenAllowed() {
		assertEquals(0.5f, value(Matrix.MSCALE_X), 1e-4f);
		// The matrix scale is the 0.5 fit times currentZoom, so clamping to maxScale gives 0.5 *
		// maxScale.
		view.scaleImage(10, 100, 100, false);
		assertEquals(view.maxScale, view.currentZoom, 1e-4f);
		assertEquals(0.5f * view.maxScale, value(Matrix.MSCALE_X), 1e-4f);
		view.scaleImage(0.01, 100, 100, false);
		assertEquals(view.minScale, view.currentZoom, 1e-4f);
		assertEquals(0.5f * view.minScale, value(Matrix.MSCALE_X), 1e-4f);
		// With stretching allowed, the lower bound loosens to 0.75 * minScale.
		view.scaleImage(0.01, 100, 100, true);
		assertEquals(0.75f * view.minScale, view.currentZoom, 1e-4f);
	}

	@Test
	public void pinchPastMaxStretchesToSuperMaxThenSpringsBackToMax() {
		long t = SystemClock.uptimeMillis();
		pinch(MotionEvent.ACTION_DOWN, t, 0, 180);
		// Second pointer down: pointer index 1 is shifted into the action's pointer-index bits.
		pinch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), t, 10, 180);
		pinch(MotionEvent.ACTION_MOVE, t, 20, 400);
		// A span of 4000 asks for far more than maxScale, and the stretch limit holds zoom at 1.25
		// * maxScale.
		pinch(MotionEvent.ACTION_MOVE, t, 30, 4000);
		assertEquals(1.25f * view.maxScale, view.currentZoom, 1e-4f);
		assertEquals(TouchState.ZOOM, view.state);
		pinch(MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), t, 40, 4000);
		pinch(MotionEvent.ACTION_UP, t, 50, 4000);
		awaitAnimation();
		assertEquals(view.maxScale, view.currentZoom, 1e-4f);
	}

	@Test
	public void dragMovesOnlyAlongLargerAxisAndKeepsImageInside() {
		// Doubling the 0.5 fit about (100, 100) gives a 400 by 100 image. The x offset is 100 -
		// 100 * 2 = -100, and the 100 pixel height is centred at (200 - 100) / 2 = 50.
		view.scaleImage(2, 100, 100, false);
		assertEquals(-100, value(Matrix.MTRANS_X), 1e-3f);
		assertEquals(50, value(Matrix.MTRANS_Y), 1e-3f);
		long t = SystemClock.uptimeMillis();
		touch(MotionEvent.ACTION_DOWN, t, 0, 100, 100);
		// A (30, 40) drag moves x to -70, while y stays at 50 because the image height fits inside
		// the view.
		touch(MotionEvent.ACTION_MOVE, t, 10, 130, 140);
		assertEquals(-70, value(Matrix.MTRANS_X), 1e-3f);
		assertEquals(50, value(Matrix.MTRANS_Y), 1e-3f);
		// Another +500 would pass the left edge, so x clamps to 0. The following drag to -370
		// clamps at 200 - 400 = -200.
		touch(MotionEvent.ACTION_MOVE, t, 20, 630, 140);
		assertEquals(0, value(Matrix.MTRANS_X), 1e-3f);
		touch(MotionEvent.ACTION_MOVE, t, 30, -370, 60);
		assertEquals(-200, value(Matrix.MTRANS_X), 1e-3f);
		view.matrix.postTranslate(0, 300);
		view.fixTranslation();
		assertEquals(-200, value(Matrix.MTRANS_X), 1e-3f);
		assertEquals(50, value(Matrix.MTRANS_Y), 1e-3f);
		// Equal sizes turn the delta into 0, while a last argument one larger lets the 15 through.
		assertEquals(0, view.fixDragTranslation(15, 200, 200), 0);
		assertEquals(15, view.fixDragTranslation(15, 200, 201), 0);
	}

	@Test
	public void doubleTapZoomsToMaxScaleAndBack() {
		doubleTap();
		assertEquals(view.maxScale, view.currentZoom, 1e-4f);
		// The image height at zoom 1 is 50, so at max zoom it is 50 * maxScale.
		assertEquals(view.maxScale * 50, view.getImageHeight(), 1e-2f);
		doubleTap();
		assertEquals(view.minScale, view.currentZoom, 1e-4f);
		// Back at minScale, the image is centred again at the offset of 75 from setUp.
		assertEquals(75, value(Matrix.MTRANS_Y), 1e-3f);
	}
}
