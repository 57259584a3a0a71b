package lockscreen.pager.views;

/**
 * Callback interface for when the Matrix being used by the ImageViews has
 * changed.
 */
public interface OnMatrixChangedListener {
	/**
	 * Callback for when the Matrix displaying the Drawable has changed.
	 */

	public void onMatrixChanged();
}
