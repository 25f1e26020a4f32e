/*
 * Wires FeedBackAddkActivity's views by looking each id up under a root view, casting it and
 * storing it in the matching activity field. Seven of the views are clickable, and for each the
 * binder keeps a reference and installs a DebouncingOnClickListener that forwards to
 * onViewClicked. unbind reverses this by clearing the activity fields, detaching the listeners and
 * dropping its own references. A second unbind throws.
 */
package cn.cydano.pgzd.activity.feedback;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.cydano.pgzd.R;

public class FeedBackAddkActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as cleared.
   */
  private FeedBackAddkActivity target;

  /**
   * These per-view references exist so unbind can detach each click listener later.
   */
  private View zixunView;

  private View tousuView;

  private View jianyiView;

  private View feedbackImageView;

  private View confirmView;

  private View orderNoLayoutView;

  private View orderNoView;

  public FeedBackAddkActivity_ViewBinding(FeedBackAddkActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public FeedBackAddkActivity_ViewBinding(final FeedBackAddkActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.id_tv_zixun, "field 'id_tv_zixun' and method 'onViewClicked'");
    target.id_tv_zixun = Utils.castView(view, R.id.id_tv_zixun, "field 'id_tv_zixun'", TextView.class);
    zixunView = view;
    // The debouncing listener drops taps that arrive in quick succession, so one tap triggers
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_tv_tousu, "field 'id_tv_tousu' and method 'onViewClicked'");
    target.id_tv_tousu = Utils.castView(view, R.id.id_tv_tousu, "field 'id_tv_tousu'", TextView.class);
    tousuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_tv_jianyi, "field 'id_tv_jianyi' and method 'onViewClicked'");
    target.id_tv_jianyi = Utils.castView(view, R.id.id_tv_jianyi, "field 'id_tv_jianyi'", TextView.class);
    jianyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The content field has no click handler, so it is only found and cast, and no reference is
    // kept for unbind.
    target.id_et_feedback_content = Utils.findRequiredViewAsType(source, R.id.id_et_feedback_content, "field 'id_et_feedback_content'", EditText.class);
    view = Utils.findRequiredView(source, R.id.id_iv_feedback, "field 'id_iv_feedback' and method 'onViewClicked'");
    target.id_iv_feedback = Utils.castView(view, R.id.id_iv_feedback, "field 'id_iv_feedback'", ImageView.class);
    feedbackImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_tv_confirm, "field 'id_tv_confirm' and method 'onViewClicked'");
    target.id_tv_confirm = Utils.castView(view, R.id.id_tv_confirm, "field 'id_tv_confirm'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_ll_order_no, "field 'id_ll_order_no' and method 'onViewClicked'");
    target.id_ll_order_no = Utils.castView(view, R.id.id_ll_order_no, "field 'id_ll_order_no'", LinearLayout.class);
    orderNoLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The order-number field is also clickable and routes to the history picker instead of just
    // taking typed input.
    view = Utils.findRequiredView(source, R.id.id_tv_order_no, "field 'id_tv_order_no' and method 'onViewClicked'");
    target.id_tv_order_no = Utils.castView(view, R.id.id_tv_order_no, "field 'id_tv_order_no'", EditText.class);
    orderNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FeedBackAddkActivity target = this.target;
    // Reading and nulling target first makes a repeated unbind fail fast instead of touching views
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding views after unbinding.
    target.id_tv_zixun = null;
    target.id_tv_tousu = null;
    target.id_tv_jianyi = null;
    target.id_et_feedback_content = null;
    target.id_iv_feedback = null;
    target.id_tv_confirm = null;
    target.id_ll_order_no = null;
    target.id_tv_order_no = null;

    // Each listener is removed before its reference is dropped, because afterwards the binder
    // could no longer reach the view.
    zixunView.setOnClickListener(null);
    zixunView = null;
    tousuView.setOnClickListener(null);
    tousuView = null;
    jianyiView.setOnClickListener(null);
    jianyiView = null;
    feedbackImageView.setOnClickListener(null);
    feedbackImageView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    orderNoLayoutView.setOnClickListener(null);
    orderNoLayoutView = null;
    orderNoView.setOnClickListener(null);
    orderNoView = null;
  }
}
