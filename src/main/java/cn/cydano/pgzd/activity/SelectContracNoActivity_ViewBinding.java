/*
 * Connects SelectContracNoActivity's five view fields to the views with the matching ids in its
 * layout, and clears them again on unbind. The target is kept only so that unbind can reach the
 * same activity.
 */
package cn.cydano.pgzd.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.cydano.pgzd.R;

public class SelectContracNoActivity_ViewBinding implements Unbinder {
  private SelectContracNoActivity target;

  @UiThread
  public SelectContracNoActivity_ViewBinding(SelectContracNoActivity target) {
    // Searches the whole window's decor view, so the activity's layout must already be set or the
    // required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectContracNoActivity_ViewBinding(SelectContracNoActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field when the id is missing or the view is not
    // of the given class.
    target.lly_send_unit = Utils.findRequiredViewAsType(source, R.id.lly_send_unit, "field 'lly_send_unit'", LinearLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.tv_contract_no = Utils.findRequiredViewAsType(source, R.id.tv_contract_no, "field 'tv_contract_no'", EditText.class);
    target.tv_good_name = Utils.findRequiredViewAsType(source, R.id.tv_good_name, "field 'tv_good_name'", EditText.class);
    target.tv_send_unit = Utils.findRequiredViewAsType(source, R.id.tv_send_unit, "field 'tv_send_unit'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectContracNoActivity target = this.target;
    // The target is nulled on the first call, so a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lly_send_unit = null;
    target.rvList = null;
    target.tv_contract_no = null;
    target.tv_good_name = null;
    target.tv_send_unit = null;
  }
}
