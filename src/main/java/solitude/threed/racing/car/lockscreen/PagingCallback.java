/*
 * Callback interface fired when the pager's paging state should change.
 */
package solitude.threed.racing.car.lockscreen;

public interface PagingCallback {
    void onPagingChange();
}
