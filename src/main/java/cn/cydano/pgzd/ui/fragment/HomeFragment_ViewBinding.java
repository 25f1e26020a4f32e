/*
 * Binds the four HomeFragment view fields to the views found under the given root, failing when a
 * required id is missing, and clears those fields again on unbind.
 */
package cn.cydano.pgzd.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.cydano.pgzd.R;

/**
 * Description: 首页
 */

public class HomeFragment_ViewBinding implements Unbinder {
    private HomeFragment target;

    public HomeFragment_ViewBinding(HomeFragment target, View source) {
        this.target = target;

        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        // viewPro is bound as a plain View, so no type is checked for it.
        target.viewPro = Utils.findRequiredView(source, R.id.view_pro, "field 'viewPro'");
        target.llyTop = Utils.findRequiredViewAsType(source, R.id.lly_top, "field 'llyTop'", LinearLayout.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        HomeFragment target = this.target;
        // A second unbind throws, because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvList = null;
        target.viewPro = null;
        target.llyTop = null;
        target.swipeRefreshLayout = null;
    }
}
