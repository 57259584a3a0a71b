/*
 * Modes that decide which touch handler or animator may move the image.
 */
package lockscreen.pager.views;

enum TouchState {
	NONE, DRAG, ZOOM, FLING, ANIMATE_ZOOM
}
