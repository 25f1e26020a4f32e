/*
 * Shows saved routes with their start and end points and flags only the row at layout position 0.
 * Taps on a row's delete icon go to the child-click listener.
 */
package cn.cydano.pgzd.adapter;

import android.view.View;

import cn.cydano.pgzd.R;
import cn.cydano.pgzd.model.UsualRouteBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class UsualRouteAdapter extends BaseQuickAdapter<UsualRouteBean, BaseViewHolder> {

    public UsualRouteAdapter() {
        super(R.layout.item_recycler_route, null);
    }

    @Override
    protected void convert(BaseViewHolder holder, UsualRouteBean item) {
        // Both branches set visibility because a recycled row would otherwise keep the flag from
        // its earlier position.
        if (holder.getLayoutPosition() == 0) {
            holder.getView(R.id.routeFlag).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.routeFlag).setVisibility(View.GONE);
        }

        holder.setText(R.id.routeStart, item.getStartingPoint());
        holder.setText(R.id.routeEnd, item.getEndPoint());

        holder.addOnClickListener(R.id.routeDel);

    }
}
