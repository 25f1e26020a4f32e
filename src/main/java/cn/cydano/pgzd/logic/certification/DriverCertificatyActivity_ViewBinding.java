/*
 * Assigns the activity's container, next button and page indicator from views found by id, using
 * the window's decor view when no source view is given. Each lookup fails if the view is missing
 * or has another type. unbind clears the three fields and drops the target, so a second unbind
 * throws IllegalStateException.
 */
package cn.cydano.pgzd.logic.certification;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.cydano.pgzd.R;
import cn.cydano.pgzd.logic.view.PageCertificationIndicator;

public class DriverCertificatyActivity_ViewBinding implements Unbinder {
    private DriverCertificatyActivity target;

    public DriverCertificatyActivity_ViewBinding(DriverCertificatyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public DriverCertificatyActivity_ViewBinding(DriverCertificatyActivity target, View source) {
        this.target = target;

        target.id_fl_contrainer = Utils.findRequiredViewAsType(source, R.id.id_fl_contrainer, "field 'id_fl_contrainer'", FrameLayout.class);
        target.id_btn_next = Utils.findRequiredViewAsType(source, R.id.id_btn_next, "field 'id_btn_next'", Button.class);
        target.id_page_indicatior = Utils.findRequiredViewAsType(source, R.id.id_page_indicatior, "field 'id_page_indicatior'", PageCertificationIndicator.class);
    }

    @Override
    public void unbind() {
        DriverCertificatyActivity target = this.target;
        // A null target means unbind already ran once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.id_fl_contrainer = null;
        target.id_btn_next = null;
        target.id_page_indicatior = null;
    }
}
