/*
 * PagingCallback that turns off swiping on the static LockScreenView pager every time a paging
 * change is signalled.
 */
package solitude.threed.racing.car.lockscreen;

class PagingDisabler implements PagingCallback {

    final LockPagerAdapter controller;

    PagingDisabler(LockPagerAdapter pager) {
        this.controller = pager;
    }

    @Override
    public void onPagingChange() {
        LockScreenView.viewPager.setPagingEnabled(false);
    }
}
