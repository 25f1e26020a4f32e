/*
 * Connects EvaluateActivity's annotated fields and its confirm handler to views in the layout,
 * using ButterKnife's helpers. The one-argument constructor searches the window's decor view, and
 * each lookup throws if the id is missing or has the wrong type. Clicks on the confirm button
 * reach onViewClicked through a debouncing listener. unbind clears the four fields and that
 * listener, and a second call throws.
 */
package cn.cydano.pgzd.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.cydano.pgzd.R;

public class EvaluateActivity_ViewBinding implements Unbinder {
  private EvaluateActivity target;

  /**
   * Kept only so unbind can detach its click listener.
   */
  private View tvConfirmBtn;

  public EvaluateActivity_ViewBinding(EvaluateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EvaluateActivity_ViewBinding(final EvaluateActivity target, View source) {
    this.target = target;

    target.picRecyclerView = Utils.findRequiredViewAsType(source, R.id.picRecyclerView, "field 'picRecyclerView'", RecyclerView.class);
    target.mineScoreRB = Utils.findRequiredViewAsType(source, R.id.mineScoreRB, "field 'mineScoreRB'", RatingBar.class);
    target.feedBackEt = Utils.findRequiredViewAsType(source, R.id.feedBackEt, "field 'feedBackEt'", EditText.class);
    target.shipperName = Utils.findRequiredViewAsType(source, R.id.shipperName, "field 'shipperName'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_confirm_btn, "method 'onViewClicked'");
    tvConfirmBtn = view;
    // DebouncingOnClickListener drops a click that follows another too closely, before the
    // activity's own isFastClick check runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EvaluateActivity target = this.target;
    // target is cleared first, so any second unbind fails here instead of touching views that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.picRecyclerView = null;
    target.mineScoreRB = null;
    target.feedBackEt = null;
    target.shipperName = null;

    tvConfirmBtn.setOnClickListener(null);
    tvConfirmBtn = null;
  }
}
