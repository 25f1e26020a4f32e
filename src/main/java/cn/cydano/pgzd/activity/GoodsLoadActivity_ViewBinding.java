/*
 * The constructor fills nine view fields of GoodsLoadActivity under one root and attaches three
 * click listeners, keeping each clicked view in a field of its own here. unbind() nulls the nine
 * fields, detaches the three listeners and drops target, so the activity's view fields read null
 * afterwards.
 */
package cn.cydano.pgzd.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.cydano.pgzd.R;
import cn.cydano.pgzd.widget.AmountView;

/**
 * Binds the load/unload layout's views into GoodsLoadActivity's fields and sends clicks on the
 * two photo views and the confirm button to onViewClicked. unbind() reverses this, once.
 */
public class GoodsLoadActivity_ViewBinding implements Unbinder {
  private GoodsLoadActivity target;

  private View idIvOrderIdView;
  private View idIvOneCarPhotoView;
  private View tvConfirmBtnView;

  public GoodsLoadActivity_ViewBinding(GoodsLoadActivity target) {
    // The decor view is the lookup root, so the activity's layout must be set first; otherwise the
    // first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public GoodsLoadActivity_ViewBinding(final GoodsLoadActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException if the root lacks the id or the view has
    // another type; the quoted text is only used in that message.
    target.picRecyclerView = Utils.findRequiredViewAsType(source, R.id.picRecyclerView, "field 'picRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.id_iv_order_id, "field 'id_iv_order_id' and method 'onViewClicked'");
    // The view is found once and then cast, so the same object serves as the field and as the
    // click source kept in idIvOrderIdView.
    target.id_iv_order_id = Utils.castView(view, R.id.id_iv_order_id, "field 'id_iv_order_id'", ImageView.class);
    idIvOrderIdView = view;
    // All three listeners call the same onViewClicked, which has to tell the sources apart by view
    // id. DebouncingOnClickListener drops a click that comes straight after another.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_iv_one_car_photo, "field 'id_iv_one_car_photo' and method 'onViewClicked'");
    target.id_iv_one_car_photo = Utils.castView(view, R.id.id_iv_one_car_photo, "field 'id_iv_one_car_photo'", ImageView.class);
    idIvOneCarPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.goodsName = Utils.findRequiredViewAsType(source, R.id.goodsName, "field 'goodsName'", TextView.class);
    // Field and id names differ here. R.id.amount_view fills mAmountView, and R.id.id_table below
    // fills tableLayout1, so a layout rename has to follow the id rather than the field.
    target.mAmountView = Utils.findRequiredViewAsType(source, R.id.amount_view, "field 'mAmountView'", AmountView.class);
    target.goodsMount = Utils.findRequiredViewAsType(source, R.id.goodsMount, "field 'goodsMount'", TextView.class);
    target.goodLoadtips = Utils.findRequiredViewAsType(source, R.id.goodLoadtips, "field 'goodLoadtips'", EditText.class);
    target.tableLayout1 = Utils.findRequiredViewAsType(source, R.id.id_table, "field 'tableLayout1'", TableLayout.class);
    target.tvRealCountTip = Utils.findRequiredViewAsType(source, R.id.tv_real_count_tip, "field 'tvRealCountTip'", TextView.class);
    // tv_confirm_btn has no target field, so only tvConfirmBtnView keeps it for unbind().
    view = Utils.findRequiredView(source, R.id.tv_confirm_btn, "method 'onViewClicked'");
    tvConfirmBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GoodsLoadActivity target = this.target;
    // A null target marks the bindings as cleared, which is what makes a second unbind() throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.picRecyclerView = null;
    target.id_iv_order_id = null;
    target.id_iv_one_car_photo = null;
    target.goodsName = null;
    target.mAmountView = null;
    target.goodsMount = null;
    target.goodLoadtips = null;
    target.tableLayout1 = null;
    target.tvRealCountTip = null;

    // Listeners are removed through the kept views rather than the nulled fields. This also covers
    // the confirm button, which has no field.
    idIvOrderIdView.setOnClickListener(null);
    idIvOrderIdView = null;
    idIvOneCarPhotoView.setOnClickListener(null);
    idIvOneCarPhotoView = null;
    tvConfirmBtnView.setOnClickListener(null);
    tvConfirmBtnView = null;
  }
}
