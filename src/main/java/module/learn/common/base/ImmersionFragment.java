package module.learn.common.base;

import android.os.Bundle;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;

import module.learn.common.R;

/**
 * A page that sets the status bar itself: initImmersionBar runs once the view exists and the page
 * is the one the user sees, and again each time it comes back into view (a pager page becoming
 * current, or a hidden page being shown).
 */
public abstract class ImmersionFragment extends BaseFragment {

    private boolean viewReady;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewReady = true;
        applyImmersionBar();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        applyImmersionBar();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        applyImmersionBar();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewReady = false;
    }

    private void applyImmersionBar() {
        if (viewReady && getUserVisibleHint() && !isHidden()) {
            initImmersionBar();
        }
    }

    /**
     * 初始化沉浸式
     * Sets the status bar for this page; by default white with dark icons.
     */
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
    }
}
