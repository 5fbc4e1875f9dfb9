/*
 * Draws a funding-ratio bar along the bottom edge, with a label and a formatted amount above it.
 * The bar's final length is money divided by total times the padded width. setData stores the
 * values and starts a linear animation. Each frame updates proLocation and textAlpha and requests
 * a redraw, and onDraw reads those fields with the measured size. The bar grows and both texts
 * fade in from zero, so onMeasure must have run for the bar to get a nonzero width.
 */
package cn.renneno.sbaselib.widget.progressbar;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import cn.renneno.sbaselib.R;
import cn.renneno.sbaselib.utils.LogUtils;
import cn.renneno.sbaselib.utils.Utils;

/**
 * 作用：拨款比例自定义控件
 */

public class ProgressbarView extends View {
    private String name = "sunLib";
    private long animDuration = 1000;
    private double total = 100;//总额
    private double money = 30;//已拨款总额

    private int proRound = 9;
    private int proHeight = 18;
    private int nameColor = Color.parseColor("#787878");
    private int moneyColor = Color.parseColor("#212121");
    private int proBarColor = Color.parseColor("#2373EB");
    private int proBarColorError = Color.parseColor("#FFF7931E");
    private float nameSize = 42.0F;
    private float moneySize = 42.0F;

    private Paint mPaint;
    private RectF rectF;
    Rect rect, rect1;

    private int width;
    private int height;

    /**
     * Runs from 0 to 255 during the animation so the name and amount fade in.
     */
    private int textAlpha;
    /**
     * Current bar end in pixels; it is negative when money is negative, so drawing uses its
     * absolute value.
     */
    private float proLocation;

    private ValueAnimator animator;

    private boolean isUnitMoney;

    public ProgressbarView(Context context) {
        this(context, null);
    }

    public ProgressbarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        rectF = new RectF();
        rect = new Rect();
        rect1 = new Rect();
        mPaint = new Paint();

        TypedArray typedArray = null;
        // Without attributes the field defaults stay; with them each value comes from the
        // attribute or its fallback, so text sizes fall back to 14 rather than 42.
        if (attrs != null) {
            typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.ProgressbarView);
        }
        if (typedArray != null) {
            proBarColor = typedArray.getColor(R.styleable.ProgressbarView_proColor, Color.parseColor("#4E7BF5"));
            proBarColorError = typedArray.getColor(R.styleable.ProgressbarView_proErrorColor, Color.parseColor("#FFF7931E"));
            nameColor = typedArray.getColor(R.styleable.ProgressbarView_proNameColor, Color.parseColor("#787878"));
            moneyColor = typedArray.getColor(R.styleable.ProgressbarView_proMoneyColor, Color.parseColor("#212121"));
            nameSize = typedArray.getDimension(R.styleable.ProgressbarView_proNameSize, 14.0F);
            moneySize = typedArray.getDimension(R.styleable.ProgressbarView_proMoneySize, 14.0F);
            typedArray.recycle();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Width excludes horizontal padding and equals a full bar; height keeps padding, so the
        // bar sits on the view's bottom edge.
        width = getMeasuredWidth() - getPaddingRight() - getPaddingLeft();
        height = getMeasuredHeight();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        LogUtils.i("onDetachedFromWindow");
        // Stops the animator so it no longer posts redraws for a detached view.
        if (animator != null) {
            animator.cancel();
        }
    }

    private void startAnim() {
        // Caps the amount at the total so the finished bar never passes the full width; only the
        // upper bound is capped.
        money = Math.min(money, total);
        animator = ValueAnimator.ofFloat(0, 100);
        animator.setDuration(animDuration);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float val = (float) animation.getAnimatedValue();
                // The last frame writes exact final values rather than scaled ones.
                if (val == 100) {
                    proLocation = (float) ((money / total) * width);
                    textAlpha = 255;
                } else {
                    // Example: total 100, money 30, width 500; at val 50 the bar end is 50*150/100
                    // = 75 and alpha is 127.
                    proLocation = (float) (val * ((money / total) * width) / 100.0);
                    textAlpha = (int) (val / 100 * 255);
                }

                postInvalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        drawPro(canvas);
    }

    private void drawPro(Canvas canvas) {

        reSetPaint();
        mPaint.setStyle(Paint.Style.FILL);
        // proWidth is the final bar length and only decides where the amount goes; a zero total
        // gives zero.
        double p = total == 0 ? 0 : money / total;
        int proWidth = (int) (p * width);

        // A negative amount draws the bar in the error color.
        if (money < 0) {
            mPaint.setColor(proBarColorError);
        } else {
            mPaint.setColor(proBarColor);
        }

        rectF.set(0, height - proHeight, Math.abs(proLocation), height);
        canvas.drawRoundRect(rectF, proRound, proRound, mPaint);

        mPaint.setTextSize(nameSize);
        // Turns a null name into an empty string so getTextBounds and drawText get a real string.
        if (TextUtils.isEmpty(name)) {
            name = "";
        }
        mPaint.getTextBounds(name, 0, name.length(), rect);
        mPaint.setColor(nameColor);
        mPaint.setAlpha(textAlpha);
        int nameWidth = rect.width();
        // Both texts share a baseline taken from the name's bounds height.
        canvas.drawText(name, 0, height - proHeight / 2 - rect.height(), mPaint);
        reSetPaint();

        String moneyName;
        if (isUnitMoney) {
            moneyName = Utils.deciFormatTwo(money);
        } else {
            moneyName = Utils.isEmptySetInt(String.valueOf(money));
        }
        mPaint.setTextSize(moneySize);
        mPaint.getTextBounds(moneyName, 0, moneyName.length(), rect1);
        mPaint.setColor(moneyColor);
        mPaint.setAlpha(textAlpha);
        // If name plus amount won't fit in the final bar, the amount follows the name after a
        // proHeight gap; otherwise it is right-aligned to the current bar end. Example: widths 60
        // and 80 against proWidth 150 gives right alignment.
        if (rect1.width() + nameWidth > proWidth) {
            canvas.drawText(moneyName, nameWidth + proHeight, height - proHeight / 2 - rect.height(), mPaint);
        } else {
            canvas.drawText(moneyName, Math.abs(proLocation - rect1.width()), height - proHeight / 2 - rect.height(), mPaint);
        }

    }

    /**
     * Applies on the next draw; it does not invalidate by itself.
     */
    public void setUnit(boolean unitMoney) {
        isUnitMoney = unitMoney;
    }


    private void reSetPaint() {
        mPaint.reset();
        mPaint.setAntiAlias(true);
        mPaint.setDither(true);
        mPaint.setAlpha(0xFF);// 重置透明度
        mPaint.setTypeface(null);

    }

    /**
     * Each call restarts the animation from zero with a new animator.
     */
    public void setData(String name, double total, double money) {
        this.name = name;
        this.total = total;
        this.money = money;
        startAnim();
    }


}
