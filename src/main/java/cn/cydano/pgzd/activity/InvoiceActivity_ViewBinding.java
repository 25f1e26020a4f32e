/*
 * Binds the invoice activity's recycler view and swipe-refresh layout, and routes debounced clicks
 * on the submit button to onClickView. Unbind undoes all of this once.
 */
package cn.cydano.pgzd.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.cydano.pgzd.R;

public class InvoiceActivity_ViewBinding implements Unbinder {
  private InvoiceActivity target;

  /**
   * Held so unbind can detach the submit button's listener, which holds the activity.
   */
  private View btnSubmit;

  @UiThread
  public InvoiceActivity_ViewBinding(InvoiceActivity target) {
    // Looks views up under the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvoiceActivity_ViewBinding(final InvoiceActivity target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClickView'");
    btnSubmit = view;
    // Debouncing means a fast double tap calls onClickView only once, so that tap sends only one
    // confirmInvoice request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InvoiceActivity target = this.target;
    // A repeated unbind throws here before it can dereference the already-null btnSubmit.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.swipeRefreshLayout = null;

    btnSubmit.setOnClickListener(null);
    btnSubmit = null;
  }
}
