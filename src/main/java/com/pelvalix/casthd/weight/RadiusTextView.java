/*
 * A TextView that paints its own rounded background and optional border beneath its text, with
 * colours read from XML attributes in init. Each frame, draw picks the normal or selected fill and
 * stroke colours from isSelected(), so colour setters only show through the next draw. With
 * setSelectStatus(true), a touch marks the view selected while pressed and fires the click on
 * release. onLayout sizes the shared rounded rectangle that both the fill and the border use.
 */
package com.pelvalix.casthd.weight;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.pelvalix.casthd.R;

/**
 * 圆角textView
 */
public class RadiusTextView extends AppCompatTextView {

    /**
     * Used as the default for both the fill and the stroke colour when their XML attributes are
     * missing.
     */
    private static final int DEFAULT_BORDER_COLOR = 0xFF888888;

    /**
     * 设置背景颜色
     **/
    private int mFillColor;

    /**
     * 选中背景颜色
     **/
    private int mFillSelectColor;

    /**
     * 用于圆角的矩形
     **/
    private final RectF roundRect = new RectF();

    /**
     * 背景颜色画笔
     **/
    private final Paint srcPaint = new Paint();

    /**
     * 描边画笔
     **/
    private final Paint mBorderPaint = new Paint();

    /**
     * 圆角大小
     **/
    private int mRadius = 0;

    /**
     * 描边颜色
     **/
    private int mStrokeColor;

    /**
     * 选中描边颜色
     **/
    private int mStrokeSelectColor;

    /**
     * 描边宽度
     **/
    private int mStrokeWidth = 0;

    /**
     * 是否需要点击时的选中状态
     **/
    private boolean isSelectStatus = false;

    public RadiusTextView(Context context) {
        this(context, null);
    }

    public RadiusTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RadiusTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    /**
     * 根据描边宽度绘制边框
     *
     * @param canvas           绘制Canvas
     * @param borderThickness 描边宽度
     */
    private void drawBorder(Canvas canvas, final int borderThickness) {
        if (borderThickness <= 0)
            return;
        //中间留个边框的位置
        final float halfBorderThickness = borderThickness * 1.0f / 2;
        // roundRect is shared with the fill in draw, so these insets also apply to the fill in
        // later frames until onLayout resets it to the full bounds.
        roundRect.left = halfBorderThickness;
        roundRect.top = halfBorderThickness;
        roundRect.right = getWidth() - halfBorderThickness;
        roundRect.bottom = getHeight() - halfBorderThickness;

        canvas.drawRoundRect(roundRect, mRadius, mRadius, mBorderPaint);
    }

    @Override
    public void draw(Canvas canvas) {
        if (isSelected()) {
            mBorderPaint.setColor(mStrokeSelectColor);
            srcPaint.setColor(mFillSelectColor);
        } else {
            mBorderPaint.setColor(mStrokeColor);
            srcPaint.setColor(mFillColor);
        }
        // The fill is drawn first so that the border and then the text land on top of it.
        canvas.drawRoundRect(roundRect, mRadius, mRadius, srcPaint);
        if (mStrokeWidth > 0) {
            drawBorder(canvas, mStrokeWidth);
        }
        canvas.save();
        super.draw(canvas);
        canvas.restore();
    }

    /**
     * 初始化
     *
     * @param context  Context
     * @param attrs    属性
     * @param defStyle defStyle
     */
    public void init(Context context, AttributeSet attrs, final int defStyle) {
        final TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.RadiusTextView, defStyle, 0);
        mFillColor = array.getColor(R.styleable.RadiusTextView_rtv_fill_color, DEFAULT_BORDER_COLOR);
        // Selected colours fall back to the normal ones, so without select attributes the view
        // looks the same when selected.
        mFillSelectColor = array.getColor(R.styleable.RadiusTextView_rtv_fill_select_color, mFillColor);
        mStrokeColor = array.getColor(R.styleable.RadiusTextView_rtv_stroke_color, DEFAULT_BORDER_COLOR);
        mStrokeSelectColor = array.getColor(R.styleable.RadiusTextView_rtv_stroke_select_color, mStrokeColor);
        // getDimensionPixelOffset truncates to whole pixels; a width of 0 means no border is
        // drawn, and a radius of 0 gives square corners.
        mStrokeWidth = array.getDimensionPixelOffset(R.styleable.RadiusTextView_rtv_stroke_width, 0);
        mRadius = array.getDimensionPixelOffset(R.styleable.RadiusTextView_rtv_radius, 0);
        array.recycle();
        //border 描边
        mBorderPaint.setAntiAlias(true);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setStrokeWidth(mStrokeWidth);
        mBorderPaint.setColor(mStrokeColor);
        //背景
        srcPaint.setAntiAlias(true);
        // FILL_AND_STROKE with the paint's stroke width of 0 paints just the filled shape.
        srcPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        srcPaint.setColor(mFillColor);
        // The view's own background is cleared so only the rounded fill shows and the corners
        // outside it stay transparent.
        setBackgroundColor(Color.TRANSPARENT);
    }


    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        final int width = getWidth();
        final int height = getHeight();
        // Full view bounds; drawBorder later shrinks this same rectangle in place.
        roundRect.set(0, 0, width, height);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // When the view is disabled or select status is off, touch handling is plain TextView
        // behaviour.
        if (!isEnabled() || !isSelectStatus) {
            return super.onTouchEvent(event);
        }
        int selectColor = mFillSelectColor;
        // A selected fill of 0, which is fully transparent, turns off the press highlight and the
        // click-on-release handling below.
        if (selectColor == 0) {
            return super.onTouchEvent(event);
        }

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            //按下时的选中状态
            setSelected(true);
            invalidate();
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            //松开时的选中状态
            setSelected(false);
            invalidate();
            // Unselecting clears the pressed state, so the parent call below does not click; the
            // click on release comes here. A tap still pending in a scrolling parent is dropped,
            // or the parent would click again.
            cancelLongPress();
            performClick();
        }

        if (event.getAction() == MotionEvent.ACTION_CANCEL) {
            setSelected(false);
            invalidate();
        }
        return super.onTouchEvent(event);
    }

    public void setFillColor(int fillColor) {
        mFillColor = fillColor;
        // This paint colour is replaced in draw by the one matching the selection state, so the
        // stored mFillColor is what counts.
        srcPaint.setColor(fillColor);
        invalidate();
    }

    public void setFillSelectColor(int fillSelectColor) {
        mFillSelectColor = fillSelectColor;
        // As in setFillColor, draw overwrites this paint colour, so the new colour appears only
        // while the view is selected.
        srcPaint.setColor(fillSelectColor);
        invalidate();
    }

    /**
     * 设置是否可以选中状态
     */
    public void setSelectStatus(boolean isSelectStatus) {
        this.isSelectStatus = isSelectStatus;
    }

    @Override
    public void setSelected(boolean selected) {
        // Each selection change triggers a redraw, since draw chooses the colours from the
        // selection state.
        super.setSelected(selected);
        invalidate();
    }
}
