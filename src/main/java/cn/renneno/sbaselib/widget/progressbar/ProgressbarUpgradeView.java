/*
 * Draws an upgrade-style bar along the top of the view: rounded background, a gradient fill sized
 * by the integer percent progress, the percent under its left end and a money/total size label
 * under its right end. setData stores the three values and posts a redraw, and onDraw reads them
 * directly without animation. startAnim separately moves proLocation towards money/total over
 * animDuration.
 */
package cn.renneno.sbaselib.widget.progressbar;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import cn.renneno.sbaselib.R;
import cn.renneno.sbaselib.utils.FileUtil;
import cn.renneno.sbaselib.utils.LogUtils;
import cn.renneno.sbaselib.utils.Utils;

public class ProgressbarUpgradeView extends View {

    private int width;
    private int height;
    private String name = "sunLib";
    private long animDuration = 100;//动画执行时长
    /**
     * Sets both the fill length and the left label.
     */
    int progress = 0;//设置比例 0-100
    private double total = 100;//总数
    private double money = 0;//钱
    private int proRound = 9;//进度角半径
    private float proHeight = 18.f; //进度条高度
    private float proLocation;
    private int proBarColor = Color.parseColor("#2373EB");
    private int proBarColorStart = Color.parseColor("#FF2373EB");
    private int proBarColorEnd = Color.parseColor("#FF2373EB");
    private int nameColor = Color.parseColor("#787878");
    private float nameSize = 50.f;
    private int moneyColor = Color.parseColor("#212121");
    private float moneySize = 42.f;
    private int textPadding;


    private RectF rectF;
    private Paint mPaint;
    Rect rect;
    Rect rect1;
    private ValueAnimator animator;

    public ProgressbarUpgradeView(Context context) {
        this(context, null);
    }

    public ProgressbarUpgradeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        rectF = new RectF();
        rect = new Rect();
        rect1 = new Rect();

        mPaint = new Paint();
        TypedArray a = null;
        if (attrs != null) {
            a = getContext().obtainStyledAttributes(attrs, R.styleable.ProgressbarView);
        }

        if (a != null) {
            proBarColor = a.getColor(R.styleable.ProgressbarView_proColor, Color.parseColor("#4E7BF5"));
            nameColor = a.getColor(R.styleable.ProgressbarView_proNameColor, Color.parseColor("#787878"));
            moneyColor = a.getColor(R.styleable.ProgressbarView_proMoneyColor, Color.parseColor("#212121"));
            nameSize = a.getDimension(R.styleable.ProgressbarView_proNameSize, 16f);
            moneySize = a.getDimension(R.styleable.ProgressbarView_proMoneySize, 16f);
            proHeight = a.getDimension(R.styleable.ProgressbarView_proHeight, 18f);
            a.recycle();
        }
        // The cast truncates: proHeight 18 gives radius 9, and 15 would give 7; textPadding is
        // then 9 / 2 = 4 by integer division.
        proRound = (int) (proHeight / 2);
        textPadding = proRound / 2;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Content width after horizontal padding; it sets the bar length and right-label
        // alignment.
        width = getMeasuredWidth() - getPaddingRight() - getPaddingLeft();
        height = getMeasuredHeight();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        LogUtils.i("onDetachedFromWindow");
        if (animator!=null) {
            animator.cancel();
        }
    }

    private void startAnim() {
        animator = ValueAnimator.ofFloat(0, 100);
        animator.setDuration(animDuration);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float progress = (float) valueAnimator.getAnimatedValue();
                if (progress == 100) {
                    // Grows linearly to money/total of width: width 600, money 30 and total 100
                    // give 90 at the halfway frame and 180 at the end.
                    proLocation = (float) ((money / total) * width);
                } else {
                    proLocation = (float) (progress * (money / total) * width / 100);
                }
                postInvalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //画上进度
        drawPro(canvas);
    }


    /**
     * 画上进度
     *
     * @param canvas
     */
    private void drawPro(Canvas canvas) {
        //画背景
        reSetPaint();
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(proBarColor);
        // The bar is anchored at the top edge, from x 0 to the content width.
        rectF.set(0, 0, width, proHeight);
        canvas.drawRoundRect(rectF, proRound, proRound, mPaint);


        //画进度
        float value = progress;
        // progress is copied to a float first so value / 100 is not integer division: progress 45
        // and width 600 give 270, where int math would give 0.
        rectF.set(0, 0, (value / 100) * width, proHeight);
        // The gradient spans only the filled length, so proBarColorEnd lands at the fill's tip.
        Shader mShader = new LinearGradient(0, 0, rectF.right, 0, new int[]{
                proBarColorStart, proBarColorEnd
        }, null, Shader.TileMode.MIRROR);
        mPaint.setShader(mShader);
        canvas.drawRoundRect(rectF, proRound, proRound, mPaint);


        mPaint.setTextSize(nameSize);
        if (TextUtils.isEmpty(name)) {
            name = "0%";
        } else {
            // Rebuilt from progress on every draw: 45 becomes "45%".
            name = progress + "%";
        }
        //左下name
        mPaint.getTextBounds(name, 0, name.length(), rect);
        mPaint.setColor(nameColor);
        // Baseline one text height plus textPadding below the bar: proHeight 18, text 30 px tall
        // and padding 4 give 52.
        canvas.drawText(name, 0, proHeight + rect.height() + textPadding, mPaint);
        // Drops the shader and text size from the fill and left label before the size text.
        reSetPaint();

        //右下角
        String sizeText = FileUtil.formatFileSizeToStringM(Long.parseLong(Utils.isEmptySetInt(String.valueOf(money)))) + "/"
            + FileUtil.formatFileSizeToStringM(Long.parseLong(Utils.isEmptySetInt(String.valueOf(total)))) + "M";
        // The size string joins money and total, each passed through Utils.isEmptySetInt and
        // FileUtil.formatFileSizeToStringM, as "<money>/<total>M".
        mPaint.setTextSize(moneySize);
        mPaint.getTextBounds(sizeText, 0, sizeText.length(), rect1);
        mPaint.setColor(moneyColor);
        // Right-aligned with a textPadding inset, its baseline using its own text height.
        canvas.drawText(sizeText, width - rect1.width() - textPadding, proHeight + rect1.height() + textPadding, mPaint);

    }

    private void reSetPaint() {
        mPaint.reset();//重置
        mPaint.setAntiAlias(true);// 设置抗锯齿
        mPaint.setDither(true);//设置防抖动
        mPaint.setAlpha(255);
        mPaint.setTypeface(null);
    }

    public void setData(int progress, double total, double money) {
        this.total = total;
        this.money = money;
        this.progress = progress;
        // postInvalidate lets setData be called from a non-UI thread; the values show on the next
        // frame.
        postInvalidate();
    }

}
