/*
 * Shows an image through a Matrix that this view alone edits. fitImageToView sets a base scale and
 * centring, and scaleImage multiplies a zoom on top of it around a focus point. After every
 * change, fixTranslation pulls the image back inside the view. currentZoom and the matrix must
 * move together, because getImageWidth and getImageHeight take the on-screen size from
 * currentZoom, not from the matrix. The helper listeners and animators share the matrix, state and
 * currentFling fields through package access. A new image or a new view size resets everything to
 * zoom 1.
 */
package lockscreen.pager.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

/**
 * An ImageView whose image can be pinched, dragged, flung and double tapped. The image is fitted
 * into the view (currentZoom 1) and kept inside it; TouchListener, ScaleListener, GestureListener,
 * FlingAnimator and ZoomAnimator drive it through the package-private members below.
 */
public class ImageViews extends ImageView {

	// During a pinch the zoom may go this far past the limits before it springs back.
	private static final float SUPER_MIN_MULTIPLIER = .75f;
	/**
	 * With minScale 1 and maxScale 3, a pinch may reach anywhere from 0.75 to 3.75.
	 */
	private static final float SUPER_MAX_MULTIPLIER = 1.25f;

	Context context;
	Matrix matrix;
	/**
	 * A scratch buffer reused by fixTranslation to read the nine matrix values, so no array is
	 * allocated on each touch step.
	 */
	float[] matrixValues;
	/**
	 * Set only in onSizeChanged. They stay 0 until layout, and fitImageToView does no fitting
	 * while they are 0.
	 */
	int viewWidth;
	int viewHeight;
	/**
	 * Starts as NONE in init and is changed only through setState.
	 */
	TouchState state;

	/** Zoom relative to the fitted image, so 1 means fitted. */
	float currentZoom;
	/**
	 * Set to 1 and 3 in init. Outside a pinch's stretch, the image therefore never gets smaller
	 * than the fitted size.
	 */
	float minScale;
	float maxScale;

	// Size of the image on screen at currentZoom 1.
	private float matchViewWidth;
	private float matchViewHeight;

	// Never set in this app; the gesture listener passes taps on when one is present.
	GestureDetector.OnDoubleTapListener doubleTapListener;
	OnMatrixChangedListener matrixChangeListener;
	// A listener given to setOnTouchListener; it sees each event after the view has handled it.
	View.OnTouchListener userTouchListener;
	/**
	 * The running fling, if any. fitImageToView cancels it so that an old fling cannot move a
	 * newly fitted image.
	 */
	FlingAnimator currentFling;

	ScaleGestureDetector scaleDetector;
	GestureDetector gestureDetector;

	public ImageViews(Context context) {
		super(context);
		init(context);
	}

	public ImageViews(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		this.context = context;
		matrix = new Matrix();
		matrixValues = new float[9];
		currentZoom = 1;
		minScale = 1;
		maxScale = 3;
		state = TouchState.NONE;
		scaleDetector = new ScaleGestureDetector(context, new ScaleListener(this));
		gestureDetector = new GestureDetector(context, new GestureListener(this));
		// The MATRIX scale type makes the view draw through the image matrix, which all zooming
		// and panning edit.
		setScaleType(ScaleType.MATRIX);
		setImageMatrix(matrix);
		// This calls the superclass method directly, because this class's own setOnTouchListener
		// only stores a user listener and would not install the handler.
		super.setOnTouchListener(new TouchListener(this));
		// viewWidth is still 0 here, so this call only resets the zoom and the matrix. The real
		// fit happens in onSizeChanged.
		fitImageToView();
	}

	public void setOnTouchImageViewListener(OnMatrixChangedListener listener) {
		matrixChangeListener = listener;
	}

	/** The view keeps its own touch handling; the given listener is called after it. */
	@Override
	public void setOnTouchListener(View.OnTouchListener listener) {
		userTouchListener = listener;
	}

	/** setImageBitmap comes through here too; every new image is fitted again at zoom 1. */
	@Override
	public void setImageDrawable(Drawable drawable) {
		super.setImageDrawable(drawable);
		// The super constructor may get here before init has run.
		if (matrix != null) {
			fitImageToView();
		}
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// Any change of size refits the image and drops the current zoom and pan.
		viewWidth = w;
		viewHeight = h;
		fitImageToView();
	}

	void setState(TouchState state) {
		this.state = state;
	}

	/** Width of the image on screen. */
	float getImageWidth() {
		return matchViewWidth * currentZoom;
	}

	/** Height of the image on screen. */
	float getImageHeight() {
		return matchViewHeight * currentZoom;
	}

	/**
	 * Scales the whole image to fit inside the view, keeping its aspect ratio, and centres it.
	 * Does nothing until both the view and the image have a size.
	 */
	private void fitImageToView() {
		if (currentFling != null) {
			currentFling.cancel();
		}
		// These values are reset first, so if the size checks below fail the image is drawn
		// unscaled at the origin and both match sizes are 0.
		currentZoom = 1;
		matchViewWidth = 0;
		matchViewHeight = 0;
		matrix.reset();
		Drawable drawable = getDrawable();
		if (drawable != null && drawable.getIntrinsicWidth() > 0
				&& drawable.getIntrinsicHeight() > 0 && viewWidth > 0 && viewHeight > 0) {
			int drawableWidth = drawable.getIntrinsicWidth();
			int drawableHeight = drawable.getIntrinsicHeight();
			// The smaller ratio fits the whole image. For example, a 1000x500 image in a 400x800
			// view gives min(0.4, 1.6) = 0.4. It shows at 400x200 and is moved down by (800 - 200)
			// / 2 = 300.
			float scale = Math.min((float) viewWidth / drawableWidth,
					(float) viewHeight / drawableHeight);
			matchViewWidth = scale * drawableWidth;
			matchViewHeight = scale * drawableHeight;
			matrix.setScale(scale, scale);
			matrix.postTranslate((viewWidth - matchViewWidth) / 2,
					(viewHeight - matchViewHeight) / 2);
		}
		setImageMatrix(matrix);
	}

	/**
	 * Multiplies the zoom by deltaScale around the focus point. The result is clamped to
	 * [minScale, maxScale], or to [0.75 * minScale, 1.25 * maxScale] while a pinch may stretch it.
	 */
	void scaleImage(double deltaScale, float focusX, float focusY,
			boolean stretchImageToSuper) {
		float lowerScale, upperScale;
		if (stretchImageToSuper) {
			lowerScale = SUPER_MIN_MULTIPLIER * minScale;
			upperScale = SUPER_MAX_MULTIPLIER * maxScale;
		} else {
			lowerScale = minScale;
			upperScale = maxScale;
		}

		// When the zoom is clamped, deltaScale is recomputed so the matrix is scaled only by the
		// part that fits. For example, at zoom 2.5 with an upper limit of 3 and a delta of 1.5,
		// the zoom becomes 3 and the matrix scales by 1.2.
		float origScale = currentZoom;
		currentZoom *= deltaScale;
		if (currentZoom > upperScale) {
			currentZoom = upperScale;
			deltaScale = upperScale / origScale;
		} else if (currentZoom < lowerScale) {
			currentZoom = lowerScale;
			deltaScale = lowerScale / origScale;
		}

		// Scaling around the focus keeps that point fixed on screen. The translation fix that
		// follows may still move it when an edge would come inside the view.
		matrix.postScale((float) deltaScale, (float) deltaScale, focusX, focusY);
		fixScaleTranslation();
	}

	/**
	 * Keeps the image inside the view: on an axis where it is larger than the view its edges may
	 * not come inside the view, and on an axis where it is smaller it is centred.
	 */
	void fixTranslation() {
		// The translation is read from the matrix, but the image size comes from currentZoom, so
		// the two must agree.
		matrix.getValues(matrixValues);
		float transX = matrixValues[Matrix.MTRANS_X];
		float transY = matrixValues[Matrix.MTRANS_Y];
		float fixTransX = getFixTranslation(transX, viewWidth, getImageWidth());
		float fixTransY = getFixTranslation(transY, viewHeight, getImageHeight());
		if (fixTransX != 0 || fixTransY != 0) {
			matrix.postTranslate(fixTransX, fixTransY);
		}
	}

	/** Called after each zoom step; the same rules as fixTranslation apply. */
	void fixScaleTranslation() {
		fixTranslation();
	}

	/** Returns the shift that brings trans into the allowed range for this axis. */
	private float getFixTranslation(float trans, float viewSize, float contentSize) {
		// For example, a 300-wide image in a 400-wide view needs trans 50, so trans 20 gives +30.
		// A 600-wide image allows trans from -200 to 0, so trans -250 gives +50 and trans 10 gives
		// -10.
		if (contentSize <= viewSize) {
			return (viewSize - contentSize) / 2 - trans;
		}
		float minTrans = viewSize - contentSize;
		if (trans < minTrans) {
			return minTrans - trans;
		}
		if (trans > 0) {
			return -trans;
		}
		return 0;
	}

	/** A drag moves an axis only when the image is larger than the view on it. */
	float fixDragTranslation(float delta, float viewSize, float contentSize) {
		// Returns 0 to hold a smaller axis still, since fixTranslation keeps that axis centred
		// anyway.
		if (contentSize <= viewSize) {
			return 0;
		}
		return delta;
	}

	/**
	 * Maps a point in the view to the matching point in the image's own pixels. With
	 * clipToBitmap the result is kept within the image.
	 */
	PointF viewToBitmap(float x, float y, boolean clipToBitmap) {
		float[] point = { x, y };
		Matrix inverse = new Matrix();
		// If the matrix cannot be inverted, the view coordinates are returned unmapped.
		if (matrix.invert(inverse)) {
			inverse.mapPoints(point);
		}
		Drawable drawable = getDrawable();
		if (clipToBitmap && drawable != null) {
			// The point is clamped to 0 through the intrinsic width and height, and the far edges
			// are included.
			point[0] = Math.min(Math.max(point[0], 0), drawable.getIntrinsicWidth());
			point[1] = Math.min(Math.max(point[1], 0), drawable.getIntrinsicHeight());
		}
		return new PointF(point[0], point[1]);
	}

	/** Maps a point in the image's own pixels to where it shows in the view. */
	PointF bitmapToView(float bx, float by) {
		float[] point = { bx, by };
		// Uses the live matrix, so the result follows every zoom and pan.
		matrix.mapPoints(point);
		return new PointF(point[0], point[1]);
	}

	/** Runs the action on the next animation frame, or about 60 times a second before API 16. */
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	void postOnAnimationCompat(Runnable action) {
		// postOnAnimation needs API 16. The 1000 / 60 is integer division, which gives a delay of
		// 16 ms.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			postOnAnimation(action);
		} else {
			postDelayed(action, 1000 / 60);
		}
	}
}
