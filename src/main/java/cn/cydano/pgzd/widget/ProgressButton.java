/*
 * Button that doubles as a progress bar. setProgress swaps in a track background, shows the value
 * as a percentage and asks for a redraw. onDraw then paints a gradient bar whose width follows
 * progress between the minimum and maximum. Reaching the maximum restores the normal background
 * and latches a finished flag, after which setProgress is ignored until reset. Corner radius,
 * colours and progress bounds come from XML attributes, falling back to the defaults set in
 * initialize.
 */
package cn.cydano.pgzd.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import cn.cydano.pgzd.R;

import java.text.NumberFormat;

/**
 * 可以显示进度的按钮
 */
public class ProgressButton extends AppCompatButton {
    /**
     * Shared by all three drawables, and also the width below which onDraw shrinks the bar
     * vertically.
     */
    private float mCornerRadius = 0F;

    private GradientDrawable mDrawableButton;

    private GradientDrawable mDrawableProgress;

    private GradientDrawable mDrawableProgressBackground;

    private int mProgress;

    private int mMaxProgress = 100;

    private int mMinProgress = 0;

    /**
     * Set when a draw reaches the maximum; it blocks setProgress and bar drawing until reset.
     */
    private boolean mFinish;


    /**
     * Percent formatter with at most two decimals, so 37 of 100 formats as 37% and 1 of 3 as
     * 33.33%.
     */
    NumberFormat nf;

    public ProgressButton(Context context, AttributeSet attrs) {

        super(context, attrs);

        initialize(context, attrs);

    }



    public ProgressButton(Context context, AttributeSet attrs, int defStyleAttr) {

        super(context, attrs, defStyleAttr);

        initialize(context, attrs);
    }



    private void initialize(Context context, AttributeSet attrs) {



        /*保留两位数*/

        nf = NumberFormat.getPercentInstance();

        nf.setMaximumFractionDigits(2);



        // 初始化各种Drawable属性和颜色

        int colorFont;

        int colorProgressBackground = 0;

        int colorProgress;

        mDrawableProgressBackground = new GradientDrawable();

        mDrawableProgress = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{

                Color.parseColor("#22CFFF"), Color.parseColor("#0DA2E6")});

        mDrawableButton = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{

                Color.parseColor("#22CFFF"), Color.parseColor("#0DA2E6")});

        colorFont = Color.parseColor("#F6F6F6");

        colorProgressBackground = Color.parseColor("#22CFFF");

        colorProgress = Color.parseColor("#22CFFF");

        // 读取自定义属性值
        TypedArray a = context.obtainStyledAttributes(
                attrs, R.styleable.ProgressButton);

        try {

            // Each read falls back to the value already held, so an unset attribute leaves its
            // default unchanged.
            mCornerRadius = a.getDimension(R.styleable.ProgressButton_pbCornerRadius, mCornerRadius);

            colorFont = a.getColor(R.styleable.ProgressButton_pbButtonTextColor, colorFont);

            colorProgressBackground = a.getColor(R.styleable.ProgressButton_pbProgressBackColor,
                   colorProgressBackground);

            mDrawableProgressBackground.setColor(colorProgressBackground);

            colorProgress = a.getColor(R.styleable.ProgressButton_pbProgressColor,
                    colorProgress);

            mProgress = a.getInteger(R.styleable.ProgressButton_pbProgress, mProgress);

            mMinProgress = a.getInteger(R.styleable.ProgressButton_pbMinProgress, mMinProgress);

            mMaxProgress = a.getInteger(R.styleable.ProgressButton_pbMaxProgress, mMaxProgress);


        } finally {

            // Recycled in finally so the typed array is returned even if a read throws.
            a.recycle();

        }

        mDrawableButton.setCornerRadius(mCornerRadius);

        mDrawableProgressBackground.setCornerRadius(mCornerRadius);

        mDrawableProgress.setCornerRadius(mCornerRadius);

        // Starts with the gradient button background; setProgress switches to the track.
        setBackgroundDrawable(mDrawableButton);



        mFinish = false;




    }


    @Override
    protected void onDraw(Canvas canvas) {

        // The lower bound is strict, so progress at the minimum draws no bar. When the minimum
        // equals the maximum, this check never passes, so the division below is never by zero.
        if (mProgress > mMinProgress && mProgress <= mMaxProgress && !mFinish) {



            // With a minimum of 0, a 300-wide button at 40 of 100 gives a 120-wide bar; with a
            // minimum of 20, 60 of 100 gives a 150-wide bar.
            float progressWidth = this.getMeasuredWidth() *

                    ((float) (mProgress - mMinProgress) / (float) (mMaxProgress - mMinProgress));

            // Under the corner radius, the bar is cut to a chord of a circle whose radius is half
            // the height. With height 40 and width 5, sqrt(400 - 225) truncates to 13, giving
            // vertical bounds 7 to 33.
            if (progressWidth < mCornerRadius) {

                mDrawableProgress.setBounds(0, this.getMeasuredHeight() / 2 -

                        (int) Math.sqrt(Math.pow(this.getMeasuredHeight() / 2, 2) -

                                Math.pow((this.getMeasuredHeight() / 2) - progressWidth, 2)), (int) progressWidth,

                        this.getMeasuredHeight() / 2 +

                                (int) Math.sqrt(Math.pow(this.getMeasuredHeight() / 2, 2) -

                                        Math.pow((this.getMeasuredHeight() / 2) - progressWidth, 2)));

            } else {

                mDrawableProgress.setBounds(0, 0, (int) progressWidth, this.getMeasuredHeight());

            }



            mDrawableProgress.draw(canvas);

            // The full bar is drawn this one time, then the button background returns and the flag
            // stops later bars and updates.
            if (mProgress == mMaxProgress) {

                setBackgroundDrawable(mDrawableButton);

                mFinish = true;

            }

        }

        // Called after the bar is drawn so the text stays on top.
        super.onDraw(canvas);

    }





    /**
     * Ignored once finished. The text divides by the maximum alone, so with minimum 20 and maximum
     * 100, a progress of 60 shows 60%.
     */
    public void setProgress(int progress) {

        if (!mFinish) {
            mProgress = progress;
            setBackgroundDrawable(mDrawableProgressBackground);
            setText(nf.format(progress * 1.0 / mMaxProgress));
            setTextColor(Color.parseColor("#333333"));
            invalidate();


        }

    }



    /**
     * Takes effect on the next draw; no redraw is requested here.
     */
    public void setMaxProgress(int maxProgress) {

        mMaxProgress = maxProgress;

    }



    /**
     * Like the maximum, this is read only on the next draw.
     */
    public void setMinProgress(int minProgress) {

        mMinProgress = minProgress;

    }



    /**
     * Clears the finished flag so setProgress works again, and moves progress to the minimum,
     * which draws no bar. It neither redraws nor restores text or background.
     */
    public void reset() {

        mFinish = false;

        mProgress = mMinProgress;

    }



}
