package cn.cydano.pgzd.logic.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Step bar of the driver certification: three numbered circles joined by a line, each with its step
 * name below. The current step (1 to 3) is drawn in the highlight colour, the others in grey; any
 * other value highlights none.
 */
public class PageCertificationIndicator extends View {
    private static final String[] STEPS = {"身份认证", "人脸识别", "资格认证"};
    private static final int HIGHLIGHT_COLOR = Color.parseColor("#4076FF");
    private static final int NORMAL_COLOR = Color.parseColor("#BEBEBE");

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mDensity;
    private int mCertificationPage = 1;

    public PageCertificationIndicator(Context context) {
        this(context, null);
    }

    public PageCertificationIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = getResources().getDisplayMetrics().density;
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * @param page the current step, 1 to 3
     */
    public void setmCertificationPage(int page) {
        this.mCertificationPage = page;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Circle, gap and one line of text, plus top and bottom margins.
        int height = (int) (64 * mDensity) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = 11 * mDensity;
        float stepWidth = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) STEPS.length;
        float cy = getPaddingTop() + 8 * mDensity + radius;

        // Line between the centres of neighbouring circles.
        mPaint.setColor(NORMAL_COLOR);
        mPaint.setStrokeWidth(mDensity);
        for (int i = 0; i < STEPS.length - 1; i++) {
            float startX = getPaddingLeft() + stepWidth * (i + 0.5f) + radius;
            float endX = getPaddingLeft() + stepWidth * (i + 1.5f) - radius;
            canvas.drawLine(startX, cy, endX, cy, mPaint);
        }

        for (int i = 0; i < STEPS.length; i++) {
            float cx = getPaddingLeft() + stepWidth * (i + 0.5f);
            int color = i + 1 == mCertificationPage ? HIGHLIGHT_COLOR : NORMAL_COLOR;
            mPaint.setColor(color);
            canvas.drawCircle(cx, cy, radius, mPaint);

            mPaint.setColor(Color.WHITE);
            mPaint.setTextSize(12 * mDensity);
            float numberBaseline = cy - (mPaint.descent() + mPaint.ascent()) / 2;
            canvas.drawText(String.valueOf(i + 1), cx, numberBaseline, mPaint);

            mPaint.setColor(color);
            mPaint.setTextSize(13 * mDensity);
            canvas.drawText(STEPS[i], cx, cy + radius + 8 * mDensity - mPaint.ascent(), mPaint);
        }
    }
}
