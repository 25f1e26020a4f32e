/*
 * Binds TaskActivity's three @BindView fields to the views with ids dropDownMenu, rv_list and
 * refreshLayout, failing if one is missing or of another type, and clears them in unbind.
 */
package cn.cydano.pgzd.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.cydano.pgzd.R;
import cn.cydano.pgzd.widget.DropDownMenuR;

public class TaskActivity_ViewBinding implements Unbinder {
  private TaskActivity target;

  public TaskActivity_ViewBinding(TaskActivity target) {
    // The one-argument form searches the window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  public TaskActivity_ViewBinding(TaskActivity target, View source) {
    this.target = target;

    target.mDropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'mDropDownMenu'", DropDownMenuR.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    TaskActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDropDownMenu = null;
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
  }
}
