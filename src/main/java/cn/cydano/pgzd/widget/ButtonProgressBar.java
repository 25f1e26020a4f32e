/*
 * Turns a text view into a button that can swap its label for a spinning arc. startLoader saves
 * the text and clickable state, blanks the text and starts an endless one-second animator whose
 * updates store the start angle and redraw; onDraw paints the arc from that angle while loading.
 * stopLoader cancels the animator and restores the saved state, and each call is ignored when the
 * view is already in that state.
 */
package cn.cydano.pgzd.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Button with a loading state. While loading, the text is hidden, a turning arc is drawn in its
 * place and clicks are off; stopLoader puts the text and the clickable state back.
 */
public class ButtonProgressBar extends AppCompatTextView {
    private final Paint mArcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mArcRect = new RectF();
    private ValueAnimator mAnimator;
    private float mStartAngle;
    private boolean mLoading;
    private CharSequence mSavedText;
    private boolean mSavedClickable;

    public ButtonProgressBar(Context context) {
        this(context, null);
    }

    public ButtonProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public ButtonProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mArcPaint.setStyle(Paint.Style.STROKE);
        mArcPaint.setStrokeCap(Paint.Cap.ROUND);
        // Stroke width of 3dp, scaled by the display density.
        mArcPaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    public void startLoader() {
        if (mLoading) {
            return;
        }
        mLoading = true;
        // Saved for stopLoader; the mLoading guard above keeps a second call from overwriting them
        // with the blank loading text.
        mSavedText = getText();
        mSavedClickable = isClickable();
        setText("");
        setClickable(false);
        mAnimator = ValueAnimator.ofFloat(0f, 360f);
        mAnimator.setDuration(1000);
        // 0 to 360 degrees each second, repeated with linear timing, so the arc turns at a steady
        // 360 degrees per second.
        mAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mStartAngle = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        mAnimator.start();
    }

    public void stopLoader() {
        if (!mLoading) {
            return;
        }
        mLoading = false;
        mAnimator.cancel();
        mAnimator = null;
        setText(mSavedText);
        setClickable(mSavedClickable);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mLoading) {
            // The arc takes the text colour and half the button's height.
            float radius = Math.min(getWidth(), getHeight()) / 4f;
            float cx = getWidth() / 2f;
            float cy = getHeight() / 2f;
            mArcRect.set(cx - radius, cy - radius, cx + radius, cy + radius);
            mArcPaint.setColor(getCurrentTextColor());
            // A 270-degree sweep leaves a quarter-circle gap, which makes the rotation visible.
            canvas.drawArc(mArcRect, mStartAngle, 270f, false, mArcPaint);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the angle updates once the view leaves its window, so no further invalidate calls
        // come from the animator.
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }
}
