/*
 * Makes every RadioButton added to a wrapping flow layout part of one exclusive group, wherever it
 * sits in the rows. A shared check listener unchecks the other buttons when one is checked, then
 * passes the checked button's text to the listener.
 */
package cn.cydano.pgzd.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import cn.cydano.pgzd.widget.flow.AutoFlowLayout;

/**
 * Wrapping single-choice group: a flow layout whose RadioButtons act as one group. Checking one
 * unchecks the others and reports its text to the listener.
 */
public class CustomRadioGroup extends AutoFlowLayout {
    private OnclickListener mListener;
    /**
     * Set while the group unchecks the other buttons, so those changes are not reported.
     */
    private boolean mUpdating;

    public CustomRadioGroup(Context context) {
        super(context);
    }

    public CustomRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface OnclickListener {
        void OnText(String text);
    }

    public void setListener(OnclickListener listener) {
        this.mListener = listener;
    }

    @Override
    public void addView(View child, int index, LayoutParams params) {
        // The other ViewGroup addView overloads route through this one, so children from XML
        // inflation or setAdapter are hooked too; non-RadioButton children are left alone.
        super.addView(child, index, params);
        if (child instanceof RadioButton) {
            ((RadioButton) child).setOnCheckedChangeListener(mCheckedChangeListener);
        }
    }

    private final CompoundButton.OnCheckedChangeListener mCheckedChangeListener =
            new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Unchecks are ignored, so only a newly checked button is reported.
                    if (mUpdating || !isChecked) {
                        return;
                    }
                    // The flag blocks reentry while the loop unchecks the rest.
                    mUpdating = true;
                    for (int i = 0; i < getChildCount(); i++) {
                        View child = getChildAt(i);
                        if (child != buttonView && child instanceof RadioButton) {
                            ((RadioButton) child).setChecked(false);
                        }
                    }
                    mUpdating = false;
                    // Reported after the others are cleared, so the listener sees a single checked
                    // button.
                    if (mListener != null) {
                        mListener.OnText(buttonView.getText().toString());
                    }
                }
            };
}
