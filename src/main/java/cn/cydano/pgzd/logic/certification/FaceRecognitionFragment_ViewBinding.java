/*
 * Looks up the result message TextView by id in the given view and assigns it to the fragment,
 * failing if it is missing or not a TextView. unbind clears the field and the target, and a second
 * unbind throws IllegalStateException.
 */
package cn.cydano.pgzd.logic.certification;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.cydano.pgzd.R;

public class FaceRecognitionFragment_ViewBinding implements Unbinder {
    private FaceRecognitionFragment target;

    public FaceRecognitionFragment_ViewBinding(FaceRecognitionFragment target, View source) {
        this.target = target;

        target.id_tv_face_result_msg = Utils.findRequiredViewAsType(source, R.id.id_tv_face_result_msg, "field 'id_tv_face_result_msg'", TextView.class);
    }

    @Override
    public void unbind() {
        FaceRecognitionFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.id_tv_face_result_msg = null;
    }
}
