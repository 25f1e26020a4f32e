/*
 * Connects LoginDeadActivity to its layout: it finds each required view under a root, casts it
 * into the activity's field, and routes taps to onViewClicked and the logo's long press to
 * onViewLongClicked. Each view that gets a listener is also kept in a field of its own so that
 * unbind can detach it. unbind nulls the activity's view fields and the listeners, and may run
 * only once per binding.
 */
package cn.cydano.pgzd.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.cydano.pgzd.R;

public class LoginDeadActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null target marks the binding as already released.
     */
    private LoginDeadActivity target;

    /**
     * Views that carry listeners, kept so unbind can remove them; login_tv and forgetWord have no
     * activity field and are held only here.
     */
    private View view7f0904b0;
    private View view7f09011c;
    private View view7f090306;
    private View view7f09030e;
    private View view7f09030f;
    private View view7f09015d;
    private View view7f09029e;
    private View view7f09011a;

    /**
     * Uses the window's decor view as the search root, so any id in the activity's content is
     * found.
     */
    public LoginDeadActivity_ViewBinding(LoginDeadActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LoginDeadActivity_ViewBinding(final LoginDeadActivity target, View source) {
        this.target = target;

        View view;
        // A missing id or a view of the wrong type fails here with an exception whose message
        // names the field, so a layout change shows up at bind time instead of as a null field
        // later.
        target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", EditText.class);
        target.passWord = Utils.findRequiredViewAsType(source, R.id.passWord, "field 'passWord'", EditText.class);
        view = Utils.findRequiredView(source, R.id.yanZLogin, "field 'tvLoginCode' and method 'onViewClicked'");
        target.tvLoginCode = Utils.castView(view, R.id.yanZLogin, "field 'tvLoginCode'", TextView.class);
        view7f0904b0 = view;
        // The debouncing listener drops clicks that arrive before the main thread has finished
        // handling the current one, so a double tap does not run onViewClicked twice in a row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.getYanZ, "field 'tvGetCode' and method 'onViewClicked'");
        target.tvGetCode = Utils.castView(view, R.id.getYanZ, "field 'tvGetCode'", TextView.class);
        view7f09011c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.registerBtn, "field 'registerBtn' and method 'onViewClicked'");
        target.registerBtn = Utils.castView(view, R.id.registerBtn, "field 'registerBtn'", TextView.class);
        view7f090306 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.right_delete, "field 'right_delete' and method 'onViewClicked'");
        target.right_delete = Utils.castView(view, R.id.right_delete, "field 'right_delete'", ImageView.class);
        view7f09030e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.right_delete1, "field 'right_delete1' and method 'onViewClicked'");
        target.right_delete1 = Utils.castView(view, R.id.right_delete1, "field 'right_delete1'", ImageView.class);
        view7f09030f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_iv_login, "field 'id_iv_login' and method 'onViewLongClicked'");
        target.id_iv_login = Utils.castView(view, R.id.id_iv_login, "field 'id_iv_login'", ImageView.class);
        view7f09015d = view;
        // Returning true consumes the long press, so no click is delivered after it; unlike the
        // click handlers, this listener is not debounced.
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View p0) {
                target.onViewLongClicked(p0);
                return true;
            }
        });
        view = Utils.findRequiredView(source, R.id.login_tv, "method 'onViewClicked'");
        view7f09029e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.forgetWord, "method 'onViewClicked'");
        view7f09011a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        LoginDeadActivity target = this.target;
        // A second call fails instead of touching fields that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the activity drop its views; tvGetCode becomes null here, which
        // is the case the countdown timer's null checks cover.
        target.userName = null;
        target.passWord = null;
        target.tvLoginCode = null;
        target.tvGetCode = null;
        target.registerBtn = null;
        target.right_delete = null;
        target.right_delete1 = null;
        target.id_iv_login = null;

        // Removing each listener means the views no longer reference the activity through their
        // listeners.
        view7f0904b0.setOnClickListener(null);
        view7f0904b0 = null;
        view7f09011c.setOnClickListener(null);
        view7f09011c = null;
        view7f090306.setOnClickListener(null);
        view7f090306 = null;
        view7f09030e.setOnClickListener(null);
        view7f09030e = null;
        view7f09030f.setOnClickListener(null);
        view7f09030f = null;
        view7f09015d.setOnLongClickListener(null);
        view7f09015d = null;
        view7f09029e.setOnClickListener(null);
        view7f09029e = null;
        view7f09011a.setOnClickListener(null);
        view7f09011a = null;
    }
}
