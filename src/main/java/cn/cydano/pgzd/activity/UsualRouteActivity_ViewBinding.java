/*
 * Attaches UsualRouteActivity's SwipeRefreshLayout, its RecyclerView and the add-button click to
 * views found under a root, and detaches them again in unbind. The one-argument constructor uses
 * the activity window's decor view as that root.
 */
package cn.cydano.pgzd.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.cydano.pgzd.R;

public class UsualRouteActivity_ViewBinding implements Unbinder {
    private UsualRouteActivity target;

    private View view7f090246;

    public UsualRouteActivity_ViewBinding(UsualRouteActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public UsualRouteActivity_ViewBinding(final UsualRouteActivity target, View source) {
        this.target = target;

        View view;
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'mRecyclerView'", RecyclerView.class);
        // The add button is kept in view7f090246 only so that unbind can remove its listener;
        // clicks reach onViewClicked through a listener that drops rapid repeat clicks.
        view = Utils.findRequiredView(source, R.id.iv_add_car, "method 'onViewClicked'");
        view7f090246 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        UsualRouteActivity target = this.target;
        // A second call to unbind throws, because target is cleared on the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mSwipeRefreshLayout = null;
        target.mRecyclerView = null;

        view7f090246.setOnClickListener(null);
        view7f090246 = null;
    }
}
