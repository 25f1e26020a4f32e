/*
 * Looks up the two image grids by id under a root view and stores them into LookPicActivity's
 * fields; unbind clears them and throws if it is called a second time.
 */
package cn.cydano.pgzd.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.cydano.pgzd.R;
import cn.cydano.pgzd.widget.ninegridview.NineGridView;

public class LookPicActivity_ViewBinding implements Unbinder {
    private LookPicActivity target;

    /**
     * The one-argument form searches the activity's decor view.
     */
    public LookPicActivity_ViewBinding(LookPicActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LookPicActivity_ViewBinding(LookPicActivity target, View source) {
        this.target = target;

        target.nineGridView1 = Utils.findRequiredViewAsType(source, R.id.nineGridView1, "field 'nineGridView1'", NineGridView.class);
        target.nineGridView2 = Utils.findRequiredViewAsType(source, R.id.nineGridView2, "field 'nineGridView2'", NineGridView.class);
    }

    @Override
    public void unbind() {
        LookPicActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.nineGridView1 = null;
        target.nineGridView2 = null;
    }
}
