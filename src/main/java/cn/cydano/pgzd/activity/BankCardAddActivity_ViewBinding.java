/*
 * Binds a BankCardAddActivity's views: the constructor looks up six EditText fields and two
 * clickable views inside a source view and stores them on the activity, and unbind clears them
 * again. The confirm button and the bank search view send their clicks to the same
 * target.onViewClicked, passing the clicked view so the activity can tell them apart. The two View
 * fields keep those clickable views so unbind can remove their listeners. unbind must follow the
 * constructor and can run only once.
 */
package cn.cydano.pgzd.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.cydano.pgzd.R;

public class BankCardAddActivity_ViewBinding implements Unbinder {
  private BankCardAddActivity target;

  private View view2131296838;

  private View view2131297264;

  /**
   * Searches the whole window from its decor view, so the activity's layout must already be set or
   * the required lookups fail.
   */
  public BankCardAddActivity_ViewBinding(BankCardAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BankCardAddActivity_ViewBinding(final BankCardAddActivity target, View source) {
    this.target = target;

    View view;
    target.cardEtName = Utils.findRequiredViewAsType(source, R.id.card_et_name, "field 'cardEtName'", EditText.class);
    target.cardEtBank = Utils.findRequiredViewAsType(source, R.id.card_et_bank, "field 'cardEtBank'", EditText.class);
    target.cardEtCard = Utils.findRequiredViewAsType(source, R.id.card_et_card, "field 'cardEtCard'", EditText.class);
    target.cardEtCode = Utils.findRequiredViewAsType(source, R.id.card_et_code, "field 'cardEtCode'", EditText.class);
    target.cardBankBranch = Utils.findRequiredViewAsType(source, R.id.cardBankBranch, "field 'cardBankBranch'", EditText.class);
    target.cardPhone = Utils.findRequiredViewAsType(source, R.id.cardPhone, "field 'cardPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm_btn, "method 'onViewClicked'");
    view2131296838 = view;
    // Butter Knife's debouncing listener ignores a click that arrives before the previous one has
    // been handled, so a double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.searchBank, "method 'onViewClicked'");
    view2131297264 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BankCardAddActivity target = this.target;
    // A second unbind fails fast instead of nulling fields on an activity that was already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardEtName = null;
    target.cardEtBank = null;
    target.cardEtCard = null;
    target.cardEtCode = null;
    target.cardBankBranch = null;
    target.cardPhone = null;

    // Removing the listeners drops the anonymous listeners' reference to the activity from the
    // views.
    view2131296838.setOnClickListener(null);
    view2131296838 = null;
    view2131297264.setOnClickListener(null);
    view2131297264 = null;
  }
}
