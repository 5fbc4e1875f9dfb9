/*
 * Draws an animated pie chart with a center label, a legend of colored squares under the pie, and
 * leader lines from each slice to its value at the left or right edge. setNewData or addItemType
 * stores the items, starts a two-phase ValueAnimator and requests layout, while onMeasure and
 * onSizeChanged fix a width-based radius and a center inside the top square. Each onDraw runs
 * drawPie, which computes slice angles and sorts items into left and right lists by slice
 * midpoint, then paints the center disc and, when guide lines are on, the legend and leader lines.
 * The animator's offRadius, offLine and textAlpha fields control how much of each layer appears.
 */
package cn.renneno.sbaselib.widget.piechart;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import cn.renneno.sbaselib.utils.LogUtils;
import cn.renneno.sbaselib.utils.Utils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 饼图
 */
@SuppressWarnings("unused")
public class PieChartView extends View {
    /**
     * Items in drawing order, clockwise from 12 o'clock; setNewData replaces this reference with
     * the caller's list, so later changes to that list show on the next draw.
     */
    private List<ItemType> itemTypeList; //所有item
    /**
     * Items whose slice midpoint lies in the left half of the pie; rebuilt by drawPie each frame
     * and read by drawTitle to place the left-side leader lines.
     */
    private List<ItemType> leftTypeList; //左边
    /**
     * Right-half counterpart, which also receives midpoints exactly at 12 or 6 o'clock because the
     * split only sends strictly left-pointing midpoints to the left list.
     */
    private List<ItemType> rightTypeList; //右边
    private List<Point> itemPoints; //顶点坐标

    private Context mContext;

    private Paint mPaint; //全局主画笔
    private RectF pieRectF, tempRectF; // 绘制大饼的矩形
    /**
     * Set at the start of each onDraw so the drawing helpers share the frame's canvas without
     * passing it around.
     */
    private Canvas mCanvas; // 全局画布
    /**
     * width and height come from onSizeChanged; minWidth is the measured width and radius is a
     * third of it, so the pie spans two thirds of the view width.
     */
    private int width, height, centerX, centerY, radius, minWidth;
    private Path drawLinePath = new Path();
    private PathMeasure mPathMeasure = new PathMeasure();
    private int circleCenColor = Color.parseColor("#ffffff");//中央圆的颜色
    private int circleCenBgColor = Color.parseColor("#ffffff");//中间圆的背景颜色
    private int circleTextColor = Color.parseColor("#b8b8b8");//显示文本隔颜色
    private int circleMoneyColor = Color.parseColor("#212121");//显示文本隔颜色
    private String cenText = "总价(元)", cenPriceText = "";//中间圆显示的
    private int cenSize = 33, cenMoneySize = 45;
    private int itemSize = 42; //右边文本大小
    /**
     * innerRadius is a fraction of radius clamped to 0..1; offRadius is the swept angle in
     * degrees, 0 to 360, advanced by the animator.
     */
    private float innerRadius = 0, offRadius = 0; //内环半径比例,动画偏移角度
    private int backGroundColor = 0xffffffff;
    private int itemTextSize = 30; //item文本大小
    private int textPadding = 8;//标题的offset TODO
    /**
     * Ranges 0..255 and is raised by the animator in the second half of the line phase; text and
     * legend are skipped while it is 0.
     */
    private int textAlpha; //文本透明度
    /**
     * radiusOne is 70% of radius and radiusTwo sits radiusTwoPadding inside it as the center
     * disc's radius; radius 300 gives 210 and 198.
     */
    private int radiusOne, radiusTwo;
    private int radiusTwoPadding = 12; //第二层和大圆的距离
    private boolean isFormat;//是否格式化数字
    /**
     * Canvas arc angles run clockwise from 3 o'clock, so -90 puts the first slice's start at 12
     * o'clock.
     */
    private int defaultStartAngle = -90;//默认开始角度 默认从12点的位置方向开始
    /**
     * Stroke width of background-colored lines drawn from the center along each slice's start
     * edge; only used while pieCell is 0.
     */
    private int cell = 0; //饼块之间的间隔,
    /**
     * When above 0, each slice is shifted outward this far along its midpoint, and the separator
     * lines and inner hole are not drawn.
     */
    private float pieCell = 0; //饼块向外偏移的距离
    private boolean isShowLine = true; //是否显示导引线
    private ValueAnimator animator; //动画
    private long animDuration = 1000;

    private Point startPoint = new Point(), centerPoint = new Point(), endPoint = new Point(), tempPoint = new Point();
    /**
     * Fraction, 0..1, of each leader line's path length that is drawn, so the lines grow from the
     * rim toward the edge.
     */
    private float offLine;//第二个动画滑动的
    private Path mPath;
    /**
     * Rim point at the first slice's start edge, kept so the 12 o'clock separator can be redrawn
     * after the last slice.
     */
    private Point firstPoint;

    public PieChartView(Context context) {
        this(context, null);
    }

    public PieChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        LogUtils.i("onDetachedFromWindow");
        // Stops the most recently created animator so it no longer posts invalidations for the
        // detached view.
        if (animator != null) {
            animator.cancel();
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        LogUtils.i("onLayout");
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Only the measured width is kept; the height is replaced by measureHeight, which grows
        // with the item count. Example: width 900 gives radius 300.
        minWidth = getMeasuredWidth();
        radius = minWidth / 3;
        LogUtils.i("width : " + minWidth + "height: " + getMeasuredHeight());
        LogUtils.i("width : " + minWidth + "measureHeight(): " + measureHeight());
        setMeasuredDimension(minWidth, measureHeight());

        LogUtils.i("onMeasure");
    }

    int rectHeigh = 30;
    int rectPadding = 25;
    int rectRound = 6;
    int rectTop = 60;

    /**
     * Height of the pie square plus the legend rows drawn by drawText, where each row adds
     * rectPadding plus a text offset taken from the first item's label bounds only.
     */
    public int measureHeight() {
        int height1;
        if (Utils.checkListNotNull(itemTypeList)) {
            Rect rect = new Rect();
            ItemType itemType = itemTypeList.get(0);
            int itemCount = itemTypeList.size();
            mPaint.setTextSize(itemSize);
            if (!TextUtils.isEmpty(itemType.type)) {
                mPaint.getTextBounds(itemType.type, 0, itemType.type.length(), rect);
            }

            // Same baseline offset drawText uses per row: a label height h up to 30 yields 2h -
            // 30, a taller one yields 30. Example: h = 20 gives 10, h = 40 gives 30.
            int height_two = rect.height() - Math.abs(rect.height() - rectHeigh);
            height1 = minWidth + getPaddingTop() + getPaddingBottom() + rectPadding * itemCount + height_two * itemCount;
            // The legend starts rectTop below the pie's bottom edge rather than at the square's
            // bottom, so that gap is removed. Example: minWidth 900, radius 300 gives cha = 450 -
            // 300 - 60 = 90; three rows with h = 30 give 900 + 165 - 90 = 975 plus padding.
            int cha = minWidth / 2 - radius - rectTop;
            height1 -= cha;
        } else {
            // With no items only the square holding the pie is reserved.
            height1 = minWidth + getPaddingTop() + getPaddingBottom();
        }
        return height1;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        LogUtils.i("onSizeChanged");
        width = w;
        height = h;
        LogUtils.i("width : " + width + "height: " + height);
        radiusOne = (int) (radius * 0.7);
        radiusTwo = (int) (radiusOne - radiusTwoPadding);

        // The pie is centered in the top minWidth-by-minWidth square regardless of h, leaving the
        // space below for the legend.
        centerX = minWidth / 2;
        centerY = minWidth / 2;
        // Bounding box for the arcs; relies on radius and minWidth already set in onMeasure.
        pieRectF.set(centerX - radius, centerY - radius,
                centerX + radius, centerY + radius);
    }

    /**
     * 第一次会先走这里
     *
     * @param attrs
     */
    private void init(Context context, AttributeSet attrs) {
        mContext = context;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        mPath = new Path();
        pieRectF = new RectF();
        tempRectF = new RectF();
        // Lists start empty so a draw before any data is set finds no items instead of null.
        itemTypeList = new ArrayList<>();
        leftTypeList = new ArrayList<>();
        rightTypeList = new ArrayList<>();
        itemPoints = new ArrayList<>();
    }

    /**
     * Each call builds a new animator; the 0..720 range is split so the first half sweeps the pie
     * and the second half grows the leader lines and fades in the text.
     */
    private void startAnim() {
        animator = ValueAnimator.ofFloat(0, 720);
        animator.setDuration(animDuration);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float animatedValue = (float) animation.getAnimatedValue();
                // Pie phase: offRadius follows the value in degrees while lines and text stay
                // hidden.
                if (animatedValue < 360) {//第一次动画
                    offRadius = animatedValue;
                    offLine = 0;
                    textAlpha = 0;
                    postInvalidate();
                } else if (animatedValue >= 360) {//第二次动画
                    offRadius = 360;
                    // Line phase: the pie is complete and offLine maps 360..720 onto 0..1.
                    offLine = (animatedValue - 360) / 360;
                    if (offLine > 0.5f) {//过了一半进行文本的透明度过度动画
                        // Alpha ramps from 0 at offLine 0.5 to 255 at 1. Example: value 630 gives
                        // offLine 0.75 and alpha (0.25 / 0.5) * 255 = 127.
                        textAlpha = (int) (((offLine - 0.5f) / 0.5f) * 255);
                    } else {
                        textAlpha = 0;
                    }
                    postInvalidate();
                } else if (animatedValue == 720) {
                    offRadius = 360;
                    offLine = 1;
                    textAlpha = 255;
                    postInvalidate();
                }
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        LogUtils.i("onDraw");
        // Order matters: drawPie fills sum and the side lists that drawTitle reads, and the center
        // disc is painted over the pie's hub. Exceptions thrown while drawing are printed and
        // logged instead of leaving onDraw.
        try {
            mCanvas = canvas;
            drawPie();
            drawCenterCircle();

            if (isShowLine) {
                drawText();

                // Leader lines wait for the full sweep and are skipped for a zero total, since
                // drawPie then returns before rebuilding the side lists.
                if (offRadius == 360 && sum != 0) {
                drawTitle();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e(e);
        }
        getLastPercent();
    }

    /**
     * 模拟右边item
     */
    private void drawText() {
        // One legend row per item: a colored rounded square, the label after it and the value near
        // the right edge; nothing is drawn until text starts fading in.
        if (textAlpha > 0) {
            for (int i = 0; i < itemTypeList.size(); i++) {
                //绘制小方块
                ItemType itemType = itemTypeList.get(i);
                resetPaint();
                mPaint.setAlpha(textAlpha);
                mPaint.setColor(itemType.color);
                // Rows start rectTop below the pie's bottom edge, at 2% of the width. Example:
                // minWidth 900, radius 300 gives y = 450 + 300 + 60 = 810, and row i begins 55 * i
                // lower.
                endPoint.set((int) (width * 0.02f), minWidth / 2 - radius + radius * 2 + rectTop);
                RectF rectF = new RectF(endPoint.x, endPoint.y + rectHeigh * i + rectPadding * i, endPoint.x + rectHeigh,
                        endPoint.y + rectHeigh * (i + 1) + rectPadding * i);
                mCanvas.drawRoundRect(rectF, rectRound, rectRound, mPaint);

                //绘制小方块右边 文本
                Rect rect = new Rect();
                mPaint.setColor(circleTextColor);
                mPaint.setTextSize(itemSize);
                if (!TextUtils.isEmpty(itemType.type)) {
                    mPaint.getTextBounds(itemType.type, 0, itemType.type.length(), rect);
                    // The baseline is the row top plus the same offset measureHeight reserves per
                    // row.
                    mCanvas.drawText(itemType.type, endPoint.x + rectHeigh + rectPadding,
                            endPoint.y + rectHeigh * i + rectPadding * i + (rect.height() - Math.abs(rect.height() - rectHeigh)),
                            mPaint);
                }

                //绘制item 右边
                mPaint.setColor(circleMoneyColor);
                mPaint.setAlpha(textAlpha);
                mPaint.setTextSize(itemSize);
                // With formatting on the value comes from Utils.deciFormat; otherwise it is shown
                // as stored.
                String text = isFormat ? Utils.deciFormat((itemType.widget)) : String.valueOf(itemType.widget);
                mPaint.getTextBounds(text, 0, text.length(), rect);
                // x puts the value's right edge rectPadding inside minWidth.
                mCanvas.drawText(text, minWidth - rect.width() - rectPadding,
                        endPoint.y + rectHeigh * i + rectPadding * i + (rect.height() - Math.abs(rect.height() - rectHeigh))
                        , mPaint);
            }
        }
    }

    /**
     * 绘制中间的原点
     */
    private void drawCenterCircle() {
        // Clears the stroke width and color left behind by drawPie.
        resetPaint();

        //第一层
        mPaint.setColor(circleCenColor);
        // This disc covers the pie's middle, turning it into a ring whose inner edge is radiusTwo.
        mCanvas.drawCircle(centerX, centerY, radiusTwo, mPaint);

        if (textAlpha > 0) {
            Rect rect = new Rect();
            mPaint.setColor(circleTextColor);
            mPaint.setTextSize(cenSize);
            mPaint.setAlpha(textAlpha);
            mPaint.getTextBounds(cenText, 0, cenText.length(), rect);

            // The hint is horizontally centered by its measured width, with its baseline one text
            // height below center minus textPadding.
            mCanvas.drawText(cenText, centerX - rect.width() / 2, centerY + rect.height() - textPadding, mPaint);

            //文字
            mPaint.setColor(circleMoneyColor);
            mPaint.setAlpha(textAlpha);
            mPaint.setTextSize(cenMoneySize);
            if (isFormat) {
                // The formatted text is written back into cenPriceText; once it contains a comma
                // the formatting step is skipped on later frames.
                if (!cenPriceText.contains(",")) {
                    cenPriceText = Utils.deciFormat((cenPriceText));
                }
            }
            mPaint.getTextBounds(cenPriceText, 0, cenPriceText.length(), rect);
            // The price's baseline is one text height above centerY, stacking it over the hint.
            mCanvas.drawText(cenPriceText, centerX - rect.width() / 2, centerY - rect.height(), mPaint);
        }
    }

    /**
     * 绘制折线
     */
    private void drawTitle() {
        resetPaint();
        // Angles are re-accumulated in drawPie's order: midpoints advance clockwise from 12
        // o'clock, so right-side slices come before left-side ones, and walking the right list
        // then the left list reproduces each slice's midpoint.
        float startDegree = defaultStartAngle;//默认从12的位置开始,顺时针绘制
        //===========================================================RIGHT
        int itemCount = rightTypeList.size();
        // Elbow heights are spread evenly from centerY - radius to centerY + radius. Example:
        // radius 300 and four right items give gap 200 and elbows at -300, -100, 100 and 300 from
        // center; a single item gets one elbow at the top.
        int gap = itemCount > 1 ? 2 * radius / (itemCount - 1) : radius; //间隔 , 防止只有一个元素的时候将item显示出来150就折线就超出了范围
        double lastPercent = getLastPercent();//真实百分比
        boolean isLeft = isLeft();//判断两边的百分比高低
        int maxIndex = getMaxValue(leftTypeList);
        LogUtils.i("lastPercent ==== >>>" + lastPercent);
        LogUtils.i("isLeft ==== >>>" + isLeft);
        for (int i = 0; i < rightTypeList.size(); i++) {
            mPath.reset();
            ItemType itemType = rightTypeList.get(i);

            float currentDegree = startDegree + itemType.radius / 2;//当前角度
            double hudu = (currentDegree / 360.0) * 2 * Math.PI;//当前处于第几弧度
            // Rim point at the slice's midpoint, where the leader line starts.
            startPoint.set((int) (centerX + radius * Math.cos(hudu)), (int) (centerY + radius * Math.sin(hudu)));

            //先取centerX,然后乘以这个倍数,防止出现超出画布
            centerPoint.set((int) (centerX + radius * 1.1f), centerY - radius + gap * i);

            // The line runs from the rim to an elbow just outside the pie, then horizontally to
            // 98% of the width.
            endPoint.set((int) (width * 0.98f), centerPoint.y);
            mPath.moveTo(startPoint.x, startPoint.y);
            mPath.lineTo(centerPoint.x, centerPoint.y);
            mPath.lineTo(endPoint.x, endPoint.y);
            resetPaint();
            mPaint.setStrokeWidth(2);
            mPaint.setColor(itemType.color);
            mPaint.setStyle(Paint.Style.STROKE);
            mPathMeasure.setPath(mPath, false);
            drawLinePath.reset();
            // getSegment copies the first offLine share of the path's length, so the line grows
            // from the rim as the animator advances.
            mPathMeasure.getSegment(0, mPathMeasure.getLength() * offLine, drawLinePath, true);

            mCanvas.drawPath(drawLinePath, mPaint);
            startDegree += itemType.radius;

            if (textAlpha > 0) {
                mPaint.setTextSize(itemTextSize);
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setTextAlign(Paint.Align.CENTER);
                mPaint.setAlpha(textAlpha);
                // With CENTER alignment, subtracting half the text width puts the value's right
                // edge at endPoint.x, textPadding above the horizontal segment.
                if (lastPercent != 0 && !isLeft) {
                    mCanvas.drawText(maxIndex == i ? itemType.widget : itemType.widget,
                            endPoint.x - mPaint.measureText(maxIndex == i ? itemType.widget : itemType.widget) / 2, centerPoint.y - textPadding, mPaint);
                } else {
                    mCanvas.drawText(itemType.widget,
                            endPoint.x - mPaint.measureText(itemType.widget) / 2, centerPoint.y - textPadding, mPaint);
                }
            }


        }

        //===========================================================LEFT
        int itemCounts = leftTypeList.size();
        int space = itemCounts > 1 ? 2 * radius / (itemCounts - 1) : radius;
        int index = getMaxValue(leftTypeList);
        // Left slices run from 6 o'clock up through 9 to 12, so elbows are filled from the bottom
        // up to keep lines from crossing. Example: three items with space 300 put the first elbow
        // at centerY + 300.
        for (int i = 0; i < leftTypeList.size(); i++) {
            mPath.reset();
            ItemType itemType = leftTypeList.get(i);
            float currentDegree = startDegree + itemType.radius / 2;//当前角度
            double hudu = (currentDegree / 360.0) * 2 * Math.PI;//当前处于第几弧度
            startPoint.set((int) (centerX + radius * Math.cos(hudu)), (int) (centerY + radius * Math.sin(hudu)));

            //先取centerX,然后乘以这个倍数,防止出现超出画布
            //防止只有一个的时候
            centerPoint.set((int) (centerX - radius * 1.1f), centerY - radius + space * (itemCounts - 1 - i));

            // Left lines end at 2% of the width, mirroring the right side's 98%.
            endPoint.set((int) (width * 0.02f), centerPoint.y);
            mPath.moveTo(startPoint.x, startPoint.y);
            mPath.lineTo(centerPoint.x, centerPoint.y);
            mPath.lineTo(endPoint.x, endPoint.y);
            resetPaint();
            mPaint.setStrokeWidth(2);
            mPaint.setColor(itemType.color);
            mPaint.setAntiAlias(true);
            mPaint.setDither(true);
            mPaint.setStyle(Paint.Style.STROKE);
            mPathMeasure.setPath(mPath, false);
            drawLinePath.reset();
            mPathMeasure.getSegment(0, mPathMeasure.getLength() * offLine, drawLinePath, true);

            mCanvas.drawPath(drawLinePath, mPaint);

            startDegree += itemType.radius;

            if (textAlpha > 0) {
                mPaint.setTextSize(itemTextSize);
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setTextAlign(Paint.Align.CENTER);
                mPaint.setAlpha(textAlpha);
                // Adding half the width with CENTER alignment puts the value's left edge at
                // endPoint.x.
                if (lastPercent != 0 && isLeft) {
                    mCanvas.drawText(index == i ? itemType.widget : itemType.widget,
                            endPoint.x + mPaint.measureText(index == i ? itemType.widget : itemType.widget) / 2, centerPoint.y - textPadding, mPaint);
                } else {
                    mCanvas.drawText(itemType.widget,
                            endPoint.x + mPaint.measureText(itemType.widget) / 2, centerPoint.y - textPadding, mPaint);
                }
            }

        }

        // textAlpha is 1 only for a short moment after offLine passes 0.5. The side lists cleared
        // here are rebuilt by drawPie on the next frame.
        if (textAlpha == 1) {
            leftTypeList.clear();
            rightTypeList.clear();
            itemPoints.clear();
        }
    }

    /**
     * 绘制饼图
     */
    private void drawPie() {
        // Guards calls made before any canvas has been stored by onDraw.
        if (mCanvas == null) return;

        float currentDegree = defaultStartAngle;

        // 画布与容器的背景一致。所以使用一一矩形绘制整个画布的背景色
        mCanvas.drawColor(backGroundColor);

        mPaint.setStyle(Paint.Style.FILL);

        // sum is a field so onDraw can skip the leader lines when the total is zero.
        sum = 0;
        for (ItemType itemType : itemTypeList) {
            double widget = Double.parseDouble(Utils.isEmptySetValueInt(itemType.widget));
            sum += widget;
        }

        // With a zero total only the background is painted, and the side lists keep whatever the
        // previous frame left in them.
        if (sum == 0) {
            return;
        }
        // Degrees per unit of value. Example: values 30, 50 and 20 give sum 100, 3.6 degrees per
        // unit, and slices of 108, 180 and 72 degrees.
        double percent =  360.0 / sum;


        float currentSum = 0;
        rightTypeList.clear();
        leftTypeList.clear();
        itemPoints.clear();

        for (ItemType itemType : itemTypeList) {
            // Sweep angle of this slice in degrees, stored on the item for drawTitle and the
            // percent getters.
            itemType.radius = Float.parseFloat(String.valueOf((Double.parseDouble(Utils.isEmptySetValueInt(itemType.widget)) * (percent))));
            double hudu = ((currentDegree + 90) / 360.0) * 2 * Math.PI;//当前处于第几弧度
            // Rim point at the slice's start angle: sin(a + 90) equals cos(a) and -cos(a + 90)
            // equals sin(a), so this is the start edge where the separator line ends.
            tempPoint.set((int) (centerX + radius * Math.sin(hudu)), (int) (centerY - radius * Math.cos(hudu)));
            if (cell > 0 && currentDegree == defaultStartAngle) {
                firstPoint = new Point(tempPoint);
            }

            //开始坐标点应该是当前角度加1/2个radius
            float firstDegree = currentDegree + itemType.radius / 2;//当前角度
            double hudu1 = (firstDegree / 360.0) * 2 * Math.PI;//当前处于第几弧度
            // Negated unit vector toward the slice midpoint: firstX > 0 means the midpoint lies
            // left of center, and subtracting pieCell times this vector moves the slice outward.
            double firstY = -Math.sin(hudu1);
            double firstX = -Math.cos(hudu1);

            if (firstX > 0) {
                leftTypeList.add(itemType);
            } else {
                rightTypeList.add(itemType);
            }

            // Running total of swept degrees, compared with offRadius to decide how much of the
            // pie is revealed.
            currentSum += Math.abs(itemType.radius);
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(itemType.color);
            //下面if的判断是把中间段拉开。-Math.abs(offRadius - currentSum) 是指让右边颜色块往左边走
            if (pieCell > 0) {
                // Fully revealed slices are drawn whole; the slice crossing offRadius is cut off
                // there and the loop stops, so later slices are neither drawn nor sorted into the
                // side lists until the sweep reaches them.
                if (currentSum <= offRadius) {
                    tempRectF.set(pieRectF.left - (float) (pieCell * firstX),
                            pieRectF.top - (float) (pieCell * firstY),
                            pieRectF.right - (float) (pieCell * firstX),
                            pieRectF.bottom - (float) (pieCell * firstY));
                    mCanvas.drawArc(tempRectF, currentDegree, itemType.radius, true, mPaint);
                } else {
                    mCanvas.drawArc(tempRectF, currentDegree, itemType.radius - Math.abs(offRadius - currentSum), true, mPaint);
                    break;
                }
            } else {
                // -Math.abs(offRadius-currentSum),offRadius为动画增加的角度。即可造成当画一个item过程，
                // 当前的item会被拉动，慢慢呈现原本的样子。同时下一个item会慢慢被拉出来（也就是在画现在这个item的时候出现）
                if (currentSum <= offRadius) {
                    mCanvas.drawArc(pieRectF, currentDegree, itemType.radius, true, mPaint);
                } else {
                    // Here currentSum exceeds offRadius, so the sweep is offRadius minus the total
                    // before this slice. Example: slices 108, 180, 72 and offRadius 200: the
                    // second gets 180 - (288 - 200) = 92, ending at 200 degrees.
                    mCanvas.drawArc(pieRectF, currentDegree, itemType.radius - Math.abs(offRadius - currentSum), true, mPaint);
                    break;
                }

            }
            currentDegree += itemType.radius;

            //饼块间隔
            if (cell > 0 && pieCell == 0) {
                // The line along this slice's start edge is drawn after its fill, so it lies over
                // both this slice and the one painted before it.
                mPaint.setColor(backGroundColor);
                mPaint.setStrokeWidth(cell);
                mCanvas.drawLine(centerX, centerY, tempPoint.x, tempPoint.y, mPaint);
            }
        }

        // The last slice is painted after the 12 o'clock line and covers the half of its stroke
        // inside that slice, so the line is drawn again.
        if (cell > 0 && (firstPoint != null) && pieCell == 0) {
            mPaint.setColor(backGroundColor);
            mPaint.setStrokeWidth(cell);
            mCanvas.drawLine(centerX, centerY, firstPoint.x, firstPoint.y, mPaint);
        }

        //绘制内圈
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(backGroundColor);
        // A background-colored disc of radius * innerRadius opens a hole; drawCenterCircle later
        // paints its own disc on top.
        if (innerRadius > 0 && pieCell == 0) {
            mCanvas.drawCircle(centerX, centerY, radius * innerRadius, mPaint);
        }

    }

    /**
     * 重置画笔
     */
    public void resetPaint() {
        // Paint.reset drops color, style, stroke width and text size; anti-aliasing, dither, full
        // alpha, default typeface and left alignment are restored so settings from one step, such
        // as CENTER alignment in drawTitle, do not carry into the next.
        mPaint.reset();
        mPaint.setAntiAlias(true);
        mPaint.setDither(true);
        mPaint.setAlpha(0XFF);
        mPaint.setTypeface(null);
        mPaint.setTextAlign(Paint.Align.LEFT);
    }

    /**
     * One pie entry: its color, the label shown in the legend, the value kept as a string and
     * parsed at draw time, and the sweep angle filled in by drawPie.
     */
    public static class ItemType {
        private static final DecimalFormat df = new DecimalFormat("0.00%");
        /**
         * Both format radius / 360. df gives a display percent, 108 degrees giving "30.00%"; df1
         * uses US symbols so the decimal separator is a period and "0.3000" parses with
         * Double.parseDouble in getPercentAll.
         */
        private static final DecimalFormat df1 = new DecimalFormat("0.0000", new DecimalFormatSymbols(Locale.US));
        int color; // 此item的颜色
        String type;//左边
        String widget;//右边
        /**
         * Sweep angle in degrees, 0 until drawPie has run with a non-zero total.
         */
        float radius;//弧形角度

        public ItemType(String type, String widget, int color) {
            this.type = type;
            this.widget = widget;
            this.color = color;
        }

        public String getPercent() {
            return df.format((radius / 360));
        }
        public String getPercent1() {
            return df1.format((radius / 360));
        }
    }

    /**
     * 添加新数据,并进行动画
     *
     * @param item
     */
    public void addItemType(ItemType item) {
        // Relayout is requested because measureHeight grows with the item count; the animation
        // restarts from an empty pie.
        if (itemTypeList != null) {
            itemTypeList.add(item);
        }
        startAnim();
        requestLayout();
    }

    double sum;

    /**
     * 重新设置数据
     *
     * @param datas
     */
    public void setNewData(List<ItemType> datas) {
        // The list is kept by reference, not copied.
        this.itemTypeList = datas;
        startAnim();//先动画,然后进行绘制
        requestLayout();
    }

    public void setCell(int cell) {
        this.cell = cell;
        postInvalidate();
    }


    /**
     * 设置和显示文本文本
     */
    public void setCenHint(String cenText) {
        this.cenText = cenText;
        postInvalidate();
    }

    /**
     * 设置和显示文本文本
     */
    public void setCenPrice(String cenPriceText) {
        this.cenPriceText = cenPriceText;
        postInvalidate();
    }

    /**
     * Unlike the single setters this does not invalidate, so the text appears on the next redraw.
     */
    public void setCenData(String cenText, String cenPriceText) {
        this.cenText = cenText;
        this.cenPriceText = cenPriceText;
    }

    public void setInnerRadius(float innerRadius) {
        // Values are clamped to 0..1, so 1.5 becomes 1 and -0.2 becomes 0.
        if (innerRadius > 1) {
            innerRadius = 1;
        } else if (innerRadius < 0) {
            innerRadius = 0;
        }
        this.innerRadius = innerRadius;
        postInvalidate();
    }

    public void setBackGroundColor(int backGroundColor) {
        // Does not invalidate; the new color shows on the next draw.
        this.backGroundColor = backGroundColor;
    }


    /**
     * Switches Utils.deciFormat formatting on or off for the legend values and the center price.
     */
    public void isFormart(boolean isFormart) {
        this.isFormat = isFormart;
        postInvalidate();
    }

    public void setItemTextSize(int itemTextSize) {
        this.itemTextSize = itemTextSize;
    }

    public void setTextPadding(int textPadding) {
        this.textPadding = textPadding;
    }

    public void setAnimDuration(long animDuration) {
        // Applies to the animator created by the next startAnim.
        this.animDuration = animDuration;
    }

    public double getLastPercent() {
        double lastPercent;
        double percentLeftAll = getPercentAll(leftTypeList);
        double percentRightAll = getPercentAll(rightTypeList);
        double percentAll = getPercentAll(itemTypeList);
        LogUtils.i("percentLeftAll =====>>>" + percentLeftAll);
        LogUtils.i("percentRightAll =====>>>" + percentRightAll);
        LogUtils.i("percentAll =====>>>" + percentAll);
        // The result is 1 minus the sum of every item's four-decimal fraction, i.e. the rounding
        // residue. Example: three 120-degree slices give 0.3333 each, total 0.9999, result about
        // 0.0001. The side totals are only logged.
        lastPercent = 1 - percentAll;

        return lastPercent;
    }

    private boolean isLeft() {
        // Ties count as left.
        return getPercentAll(leftTypeList) >= getPercentAll(rightTypeList);
    }

    private int getMaxValue(List<ItemType> list) {
        // Returns 0 for an empty list or when no value is above 0, and keeps the first index on
        // ties.
        double max = 0;
        int maxIndex = 0;
        for (int i = 0; i < list.size(); i++) {
            double value = Double.parseDouble((Utils.isEmptySetDouble(list.get(i).widget)));
            if (value > max) {
                max = value;
                maxIndex = i;
            }
        }
        return maxIndex;
    }

    private double getPercentAll(List<ItemType> list) {
        // Sums each item's getPercent1 string, so every term is rounded to four decimals.
        double result = 0;
        if (Utils.checkListNotNull(list)) {
            for (ItemType itemType : list) {
                result += Double.parseDouble(Utils.setEmptyDouble(itemType.getPercent1()));
            }
        }
        return result;
    }

    /**
     * 设置饼块之间的间隔
     */
    @Deprecated
    public void setPieCell(int pieCell) {
        // Writes the separator width cell, the same field setCell uses, without invalidating;
        // pieCell is left unchanged.
        this.cell = pieCell;
    }

    /**
     * 是否显示导引线
     */
    public void isShowLine(boolean isShowLine) {
        // Takes effect on the next draw; when false neither the legend nor the leader lines are
        // drawn.
        this.isShowLine = isShowLine;
    }

}
