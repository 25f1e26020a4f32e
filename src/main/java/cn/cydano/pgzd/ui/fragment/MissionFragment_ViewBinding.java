/*
 * Connects MissionFragment's five view fields and its history-order click to views under the given
 * root view. The constructor looks up each required view, casts it where the field has a specific
 * type, and puts a debounced listener on tv_history_order that forwards to target.onViewClicked.
 * unbind sets those fields to null, removes the listener, and throws if it is called a second
 * time.
 */
package cn.cydano.pgzd.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.cydano.pgzd.R;

public class MissionFragment_ViewBinding implements Unbinder {
  private MissionFragment target;

  /**
   * Kept only so that unbind can remove the click listener after the fields are cleared.
   */
  private View historyOrderView;

  public MissionFragment_ViewBinding(final MissionFragment target, View source) {
    this.target = target;

    View view;
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRecyclerView'", RecyclerView.class);
    // vPro is a plain View field, so it is bound without a type cast.
    target.vPro = Utils.findRequiredView(source, R.id.v_pro, "field 'vPro'");
    target.tvTips1 = Utils.findRequiredViewAsType(source, R.id.tv_tips_1, "field 'tvTips1'", TextView.class);
    target.tvTips2 = Utils.findRequiredViewAsType(source, R.id.tv_tips_2, "field 'tvTips2'", TextView.class);
    // tv_history_order has a click handler but no field in MissionFragment.
    view = Utils.findRequiredView(source, R.id.tv_history_order, "method 'onViewClicked'");
    historyOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MissionFragment target = this.target;
    // The target is set to null on the first unbind, so a repeated call is rejected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
    target.vPro = null;
    target.tvTips1 = null;
    target.tvTips2 = null;

    historyOrderView.setOnClickListener(null);
    historyOrderView = null;
  }
}
