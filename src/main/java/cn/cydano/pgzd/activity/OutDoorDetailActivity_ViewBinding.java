/*
 * Binds OutDoorDetailActivity's mRecyclerView to the recycleView id in a view hierarchy, which is
 * the window's decor view by default. unbind clears the field once, and a second call throws
 * IllegalStateException.
 */
package cn.cydano.pgzd.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.cydano.pgzd.R;

public class OutDoorDetailActivity_ViewBinding implements Unbinder {
  private OutDoorDetailActivity target;

  public OutDoorDetailActivity_ViewBinding(OutDoorDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OutDoorDetailActivity_ViewBinding(OutDoorDetailActivity target, View source) {
    this.target = target;

    // Throws if the hierarchy has no recycleView id or that view is not a RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OutDoorDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
