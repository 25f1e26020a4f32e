/*
 * Attaches UsualRouteAddActivity's two address TextViews, two code TextViews, its switch and three
 * click targets to views under a root, and detaches them again in unbind. The start and end
 * TextViews are both fields and click targets, so each one is found once, cast, and given a
 * listener. The confirm button is only a click target. All three clicks go to onViewClicked, which
 * tells them apart by view id.
 */
package cn.cydano.pgzd.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.cydano.pgzd.R;

import com.suke.widget.SwitchButton;

public class UsualRouteAddActivity_ViewBinding implements Unbinder {
    private UsualRouteAddActivity target;

    private View view7f090328;
    private View view7f09032b;
    private View view7f0903c8;

    public UsualRouteAddActivity_ViewBinding(UsualRouteAddActivity target) {
        // Uses the activity window's decor view as the root to search.
        this(target, target.getWindow().getDecorView());
    }

    public UsualRouteAddActivity_ViewBinding(final UsualRouteAddActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is not found, and its message names the field and
        // the method.
        view = Utils.findRequiredView(source, R.id.routeAddEnd, "field 'routeAddEnd' and method 'onViewClicked'");
        target.routeAddEnd = Utils.castView(view, R.id.routeAddEnd, "field 'routeAddEnd'", TextView.class);
        // The view is kept so that unbind can remove its listener; the debouncing listener drops
        // rapid repeat clicks.
        view7f090328 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.routeAddStart, "field 'routeAddStart' and method 'onViewClicked'");
        target.routeAddStart = Utils.castView(view, R.id.routeAddStart, "field 'routeAddStart'", TextView.class);
        view7f09032b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.routeAddEndCode = Utils.findRequiredViewAsType(source, R.id.routeAddEndCode, "field 'routeAddEndCode'", TextView.class);
        target.routeAddStartCode = Utils.findRequiredViewAsType(source, R.id.routeAddStartCode, "field 'routeAddStartCode'", TextView.class);
        target.routeAddFlag = Utils.findRequiredViewAsType(source, R.id.routeAddFlag, "field 'routeAddFlag'", SwitchButton.class);
        view = Utils.findRequiredView(source, R.id.tv_confirm_btn, "method 'onViewClicked'");
        view7f0903c8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        UsualRouteAddActivity target = this.target;
        // Calling unbind twice throws, because target is cleared on the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.routeAddEnd = null;
        target.routeAddStart = null;
        target.routeAddEndCode = null;
        target.routeAddStartCode = null;
        target.routeAddFlag = null;

        // Removing the listeners drops their references to the activity.
        view7f090328.setOnClickListener(null);
        view7f090328 = null;
        view7f09032b.setOnClickListener(null);
        view7f09032b = null;
        view7f0903c8.setOnClickListener(null);
        view7f0903c8 = null;
    }
}
