/*
 * Draws a rounded horizontal progress bar whose gradient fill grows from empty to money/total over
 * animDuration after each setData call. setData stores the values and starts a ValueAnimator; each
 * frame computes proLocation and posts a redraw, and onDraw renders it in a layout chosen by
 * proType. RIGHT_PROTYPE centres the bar vertically with name to its right, the bar length set in
 * onMeasure from the name's width. DOWN_PROTYPE and UP_PROTYPE share the value -1, and either pins
 * the bar to the bottom with name above its left end and desc above its right end.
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
import cn.renneno.sbaselib.utils.LogUtils;

public class ProgressbarNorView extends View {

    private int width;
    private int height;
    private String name = "sunLib";
    private String desc = "sunLib";
    private long animDuration = 1000;//动画执行时长
    private double total = 100;//总数
    private double money = 30;//钱
    private float proRound = 9.f;//进度角半径 高/2
    private float proHeight = 18.f; //进度条高度
    /**
     * Current right edge of the filled part in pixels, written by the animator and read by both
     * draw methods.
     */
    private float proLocation;
    private float proWidth;//进度条长度
    private float proTestMarginTop = 20f; //描述和进度条的间距
    private int proBarColor = Color.parseColor("#2373EB");
    private int proBarColorStart = Color.parseColor("#2373EB");
    private int proBarColorEnd = Color.parseColor("#FF2373EB");
    private int nameColor = Color.parseColor("#787878");
    private float nameSize = 42.f;
    private int moneyColor = Color.parseColor("#212121");
    private float moneySize = 42.f;
    private boolean descIsBold = false;//是否粗体
    private int textAlpha;
    private int proType;
    /**
     * UP_PROTYPE equals DOWN_PROTYPE, so both select the bottom layout; any other value makes
     * onDraw draw nothing.
     */
    public final static int RIGHT_PROTYPE = 0;
    public final static int DOWN_PROTYPE = -1;
    public final static int UP_PROTYPE = -1;

    private RectF rectF;
    private Paint mPaint;
    Rect rect;
    Rect rect1;
    private ValueAnimator animator;

    public ProgressbarNorView(Context context) {
        this(context, null);
    }

    public ProgressbarNorView(Context context, AttributeSet attrs) {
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
            proBarColorStart = a.getColor(R.styleable.ProgressbarView_proStartColor, Color.parseColor("#FF4EBCF5"));
            proBarColorEnd = a.getColor(R.styleable.ProgressbarView_proEndColor, Color.parseColor("#FF4E7BF5"));
            nameColor = a.getColor(R.styleable.ProgressbarView_proNameColor, Color.parseColor("#787878"));
            moneyColor = a.getColor(R.styleable.ProgressbarView_proMoneyColor, Color.parseColor("#212121"));
            nameSize = a.getDimension(R.styleable.ProgressbarView_proNameSize, 14f);
            proTestMarginTop = a.getDimension(R.styleable.ProgressbarView_proTestMarginTop, 20f);
            moneySize = a.getDimension(R.styleable.ProgressbarView_proMoneySize, 14f);
            // A missing proType attribute in XML gives the bottom layout (-1), while views built
            // in code keep the field default 0, the right layout.
            proType = a.getInt(R.styleable.ProgressbarView_proType,DOWN_PROTYPE);
            descIsBold = a.getBoolean(R.styleable.ProgressbarView_proDescBold,false);
            proHeight = a.getDimension(R.styleable.ProgressbarView_proHeight,18f);
            a.recycle();
        }
        // Half the bar height makes the ends fully round: proHeight 18 gives radius 9.
        proRound=proHeight/2;

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // width is the content width after horizontal padding; height keeps the full measured
        // height.
        width = getMeasuredWidth() - getPaddingRight() - getPaddingLeft();
        if(proType==RIGHT_PROTYPE){
            // Reserves twice the name's width plus one bar height for the label: width 600, a name
            // 80 px wide and proHeight 18 give a 422 px bar, with the name drawn from x 440. It
            // uses the name held at this measure pass, and getTextWidth sets mPaint's size to
            // nameSize.
            proWidth=width-2*getTextWidth(name,mPaint)-proHeight;
            LogUtils.i("文字长度 : "+getTextWidth(name,mPaint));
            LogUtils.i("proWidth长度 : "+proWidth);
        }else {
            proWidth=width;
        }
        height = getMeasuredHeight();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        LogUtils.i("onDetachedFromWindow");
        // Stops the animator stored last so it no longer posts redraws for a detached view.
        if (animator!=null) {
            animator.cancel();
        }
    }

    private void startAnim() {
        // Clamps money so the fill never passes the full bar: money 150 of total 100 draws as 100.
        money= Math.min(money, total);
        animator = ValueAnimator.ofFloat(0, 100);
        animator.setDuration(animDuration);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float progress = (float) valueAnimator.getAnimatedValue();
                if (progress == 100) {
                    // The last frame assigns the exact end value: total 100, money 30 and proWidth
                    // 422 give 126.6, while the frame at progress 50 gives 63.3 and alpha 127.
                    proLocation = (float) ((money / total) * proWidth);
                    textAlpha = 255;
                } else {
                    proLocation = (float) (progress * (money / total) * proWidth / 100);
                    textAlpha = (int) (progress / 100 * 255);
                }
                postInvalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if(proType==DOWN_PROTYPE){
            drawUpPro(canvas);
        }else if(proType==RIGHT_PROTYPE){
            drawRightPro(canvas);
        }
    }

    /**
     * 画右进度
     * @param canvas
     */
    private void  drawRightPro(Canvas canvas){
        //画背景
        reSetPaint();
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(proBarColor);
        mPaint.getTextBounds(name, 0, name.length(), rect);

        // Top of the bar so it sits in the vertical middle: height 100 and proHeight 18 give 41.
        float tMY=(height-proHeight)/2;
        // The bottom is tMY + proHeight, so the bar is centred vertically in the view.
        rectF.set(0, tMY, proWidth, tMY + proHeight);
        canvas.drawRoundRect(rectF, proRound, proRound, mPaint);

        //画进度
        rectF.set(0, tMY, Math.abs(proLocation), tMY + proHeight);
        // The gradient spans x 0 to the current fill end, so proBarColorEnd always sits at the
        // fill's tip and shifts as it grows.
        Shader mShader = new LinearGradient(0, 0, rectF.right, 0, new int[]{
                proBarColorStart, proBarColorEnd
        }, null, Shader.TileMode.MIRROR);
        mPaint.setShader(mShader);
        canvas.drawRoundRect(rectF, proRound, proRound, mPaint);


        mPaint.setTextSize(nameSize);
        // A null or empty name becomes "" so the bounds and draw calls get a non-null string.
        if (TextUtils.isEmpty(name)) {
            name = "";
        }
        //name
        reSetPaint();
        // The reset just above dropped the gradient shader, so the label uses plain nameColor.
        mPaint.setColor(nameColor);
        mPaint.setTextSize(nameSize);
        mPaint.getTextBounds(name, 0, name.length(), rect);
        // Baseline two-thirds down the bar: tMY 41 and proHeight 18 give 53; x leaves a gap of one
        // bar height after the bar end.
        canvas.drawText(name, proWidth+proHeight, tMY+(2*proHeight/3), mPaint);

        reSetPaint();
    }

    /**
     * 画上进度
     * @param canvas
     */
    private void drawUpPro(Canvas canvas){
        //画背景
        reSetPaint();
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(proBarColor);
        // Spans the full content width, which equals proWidth in this layout, resting on the
        // view's bottom edge.
        rectF.set(0, height - proHeight, width, height);
        canvas.drawRoundRect(rectF, proRound, proRound, mPaint);


        //画进度
        rectF.set(0, height - proHeight, Math.abs(proLocation), height);
        Shader mShader = new LinearGradient(0, 0, rectF.right, 0, new int[]{
                proBarColorStart, proBarColorEnd
        }, null, Shader.TileMode.MIRROR);
        mPaint.setShader(mShader);
        canvas.drawRoundRect(rectF, proRound, proRound, mPaint);


        mPaint.setTextSize(nameSize);
        if (TextUtils.isEmpty(name)) {
            name = "";
        } else {
            //超过一定位数 显示为... 防止遮挡
            if (name.length() > 6) {
                // Trims the field in place: "abcdefgh" becomes "abcde...", which is itself 8 chars
                // and maps to itself on later draws.
                name = name.substring(0, 5) + "...";
            }
        }
        //name
        reSetPaint();
        mPaint.getTextBounds(name, 0, name.length(), rect);
        mPaint.setColor(nameColor);
        mPaint.setTextSize(nameSize);
        // Both labels share one baseline, proTestMarginTop above the bar's top edge.
        canvas.drawText(name, 0, height - proHeight - proTestMarginTop, mPaint);
        reSetPaint();

        //描述
        mPaint.setFakeBoldText(descIsBold);
        mPaint.setTextSize(moneySize);
        mPaint.getTextBounds(desc, 0, desc.length(), rect1);
        mPaint.setColor(moneyColor);
        // Right-aligns desc inset by a third of the bar height: width 600, desc 120 px wide and
        // proHeight 18 give x 474.
        canvas.drawText(desc, width - rect1.width() - (proHeight / 3), height - proHeight - proTestMarginTop, mPaint);

    }

    private void reSetPaint() {
        // reset also removes the gradient shader left by a fill, so each later step starts from a
        // plain paint.
        mPaint.reset();//重置
        mPaint.setAntiAlias(true);// 设置抗锯齿
        mPaint.setDither(true);//设置防抖动
        mPaint.setAlpha(255);
        mPaint.setTypeface(null);
        mPaint.setFakeBoldText(false);

    }

    public void setData(String name, double total, double money, String desc) {
        // Each call restarts the fill from empty with a new animator; no layout pass is requested,
        // so proWidth stays as measured for the previous name.
        this.name = name == null ? "" : name;
        this.total = total;
        this.money = money;
        this.desc = desc;
        startAnim();
    }

    public void setStartAndEndColor(int proBarColorStart, int proBarColorEnd) {
        // Stored without invalidating; the colours apply from the next draw.
        this.proBarColorStart = proBarColorStart;
        this.proBarColorEnd = proBarColorEnd;
    }

    private int getTextWidth(String text, Paint paint) {
        Rect bounds = new Rect();
        paint.setTextSize(nameSize);
        paint.getTextBounds(text, 0, text.length(), bounds);
        int width = bounds.width();
        return width;
    }

    public void setProType(int proType) {
        // Neither invalidates nor remeasures, while onMeasure derives proWidth from proType, so
        // the new layout gets its bar length only after the next measure pass.
        this.proType = proType;
    }
}
