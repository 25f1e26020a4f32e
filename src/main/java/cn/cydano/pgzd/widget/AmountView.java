/*
 * Builds a horizontal numeric stepper in code from a minus label, an EditText and a plus label,
 * with the field's text as the only state. Both buttons read the text through currentValue, change
 * it by one with BigDecimal so decimal input keeps its exact digits, and write it back with
 * setEtValue. Writing the text fires the TextWatcher, which typing also fires, so the listener
 * receives the parsed value as a double after each edit.
 */
package cn.cydano.pgzd.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.math.BigDecimal;

/**
 * Amount input "− field +". The buttons step the value by 1 and never go below 0. The listener is
 * told about every change of the text, typed or from a button.
 */
public class AmountView extends LinearLayout {
    private final EditText mEtAmount;
    private OnAmountChangeListener mListener;

    public AmountView(Context context) {
        this(context, null);
    }

    public AmountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        TextView btnDecrease = createButton("−");
        mEtAmount = new EditText(context);
        // Digits plus a decimal point on the keyboard; text passed to setEtValue is not filtered
        // by this.
        mEtAmount.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        mEtAmount.setGravity(Gravity.CENTER);
        mEtAmount.setSingleLine(true);
        mEtAmount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mEtAmount.setPadding(0, 0, 0, 0);
        TextView btnIncrease = createButton("+");

        addView(btnDecrease, new LayoutParams(dp(36), ViewGroup.LayoutParams.MATCH_PARENT));
        // Wrapping its text, the field widens as a number grows; it starts wide enough to tap.
        mEtAmount.setMinEms(3);
        addView(mEtAmount, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(btnIncrease, new LayoutParams(dp(36), ViewGroup.LayoutParams.MATCH_PARENT));

        btnDecrease.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: "0.5" becomes -0.5, which is clamped to 0; "abc" reads as 0, so the
                // result is also 0.
                BigDecimal value = currentValue().subtract(BigDecimal.ONE);
                if (value.signum() < 0) {
                    value = BigDecimal.ZERO;
                }
                // stripTrailingZeros with toPlainString keeps the text short and free of
                // exponents, e.g. 3.50 shows as "3.5" and zero as "0".
                setEtValue(value.stripTrailingZeros().toPlainString());
            }
        });
        btnIncrease.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // No upper bound; "2.50" becomes "3.5".
                setEtValue(currentValue().add(BigDecimal.ONE).stripTrailingZeros().toPlainString());
            }
        });
        mEtAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mListener != null) {
                    // Empty or unreadable text is reported as 0.0 rather than skipped.
                    mListener.onAmountChange(AmountView.this, currentValue().doubleValue());
                }
            }
        });
    }

    public interface OnAmountChangeListener {
        void onAmountChange(View view, double amount);
    }

    public void setOnAmountChangeListener(OnAmountChangeListener listener) {
        this.mListener = listener;
    }

    /**
     * The text as typed, "" when empty.
     */
    public String getEtValue() {
        return mEtAmount.getText().toString();
    }

    public void setEtValue(String value) {
        mEtAmount.setText(value);
        // Keeps the cursor after the last character so typing continues at the end.
        mEtAmount.setSelection(mEtAmount.getText().length());
    }

    /**
     * The text as a number; empty or unreadable text counts as 0.
     */
    private BigDecimal currentValue() {
        String text = getEtValue().trim();
        if (TextUtils.isEmpty(text)) {
            return BigDecimal.ZERO;
        }
        try {
            // Any format BigDecimal accepts counts, including a sign or an exponent such as "1e2".
            return new BigDecimal(text);
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    private TextView createButton(String text) {
        TextView button = new TextView(getContext());
        button.setText(text);
        button.setGravity(Gravity.CENTER);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        button.setTextColor(Color.parseColor("#333333"));
        return button;
    }

    private int dp(float value) {
        // Converts dp to pixels for this display and truncates, e.g. 36dp at density 2.75 gives
        // 99.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }
}
