package solitude.threed.racing.car.lockscreen;

class PagingDisabler implements PagingCallback {

    final LockScreenPage controller;

    PagingDisabler(LockScreenPage pager) {
        this.controller = pager;
    }

    @Override
    public void onPagingChange() {
        LockScreenView.viewPager.setPagingEnabled(false);
    }
}
