/*
 * Builds a title bar: the outer title_layout is inflated into this FrameLayout, and its
 * titleRootVs container holds one of three inner layouts at a time. initView(Context,
 * AttributeSet) reads colors, text, pixel sizes and a status number from the ComTitle styled
 * attributes, sets the container background, lets setStatus pick the inner layout, and only then
 * applies the text settings. Each layout swap clears titleRootVs and looks the child views up
 * again, so most view fields follow the inner layout that setStatus last installed, or become null
 * where it lacks an id. The remaining public methods act on those fields.
 */
package cn.renneno.sbaselib.widget.title;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.renneno.sbaselib.R;
import cn.renneno.sbaselib.utils.ScreenTools;

/**
 * 添加三个位置修改的方法
 */
public class ComTitle extends FrameLayout {

    /**
     * Children of the inner layout, looked up again whenever setStatus swaps it (titleRightTv only
     * for status values other than 2); a field is null when that layout has no view with its id,
     * which is why most setters check for null first.
     */
    View titleRootRl;
    FrameLayout titleContentFl;
    RelativeLayout titleBackRl;
    RelativeLayout titleRightRl;
    TextView titleTv;
    TextView titleRightTv;
    ImageView titleRightIv;

    //根布局
    FrameLayout titleRootVs;

    //--------------参数-----------------//
    private int status;

    /**
     * Text settings read once during construction; sizes are pixel values and colors are resolved
     * color ints.
     */
    private String titleStr;
    private int titleColor;
    private int titleSize;

    private String rightStr;
    private int rightColor;
    private int rightSize;

    /**
     * Set only from the comBg attribute, falling back to the white color resource.
     */
    private int comBgColor;

    public ComTitle(Context context) {
        this(context, null);
    }

    public ComTitle(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor ends here, so inflation and attribute reading happen as part of each
     * construction.
     */
    public ComTitle(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }


    /**
     * Without attrs the text uses the same defaults as the attrs; status 0 gives the tradition
     * layout, and background color 0 is transparent.
     */
    public void initView(Context context, AttributeSet attrs) {
        // Attaching to this FrameLayout makes root this view itself, so findViewById on it
        // searches the whole inflated tree.
        View root = LayoutInflater.from(context).inflate(R.layout.title_layout, this, true);
        titleRootVs = root.findViewById(R.id.titleRootVs);


        //--------------------参数设置----------------//
        int defTitleSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics());
        // Like the title default above, this converts sp to pixels and truncates: at a scaled
        // density of 2.625, 18sp gives 47.25 and becomes 47 px, while 16sp gives exactly 42 px.
        int defRightSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics());
        int defTitleColor = getResources().getColor(R.color.black);
        int defRightColor = getResources().getColor(R.color.color_FF122764);
        // The one- and two-argument constructors can pass null attrs, in which case there is
        // nothing to read and the else branch fills in defaults.
        TypedArray typedArray = attrs == null ? null : getContext().obtainStyledAttributes(attrs, R.styleable.ComTitle);
        if (typedArray != null) {
            titleColor = typedArray.getColor(R.styleable.ComTitle_titleColor, defTitleColor);
            comBgColor = typedArray.getColor(R.styleable.ComTitle_comBg, getResources().getColor(R.color.white));
            // titleStr and rightStr stay null when their attributes are absent, and setText(null)
            // later shows empty text.
            titleStr = typedArray.getString(R.styleable.ComTitle_titleStr);
            // getDimensionPixelSize returns pixels, and setTextSize below reads them as pixels.
            titleSize = typedArray.getDimensionPixelSize(R.styleable.ComTitle_titleSize, defTitleSize);

            rightColor = typedArray.getColor(R.styleable.ComTitle_rightTvColor, defRightColor);
            rightStr = typedArray.getString(R.styleable.ComTitle_rightTv);
            rightSize = typedArray.getDimensionPixelSize(R.styleable.ComTitle_rightTvSize, defRightSize);
            status = typedArray.getInt(R.styleable.ComTitle_status, 0);
            // Must follow the last read; a TypedArray may not be read after it is recycled.
            typedArray.recycle();
        } else {
            // In this branch titleStr, rightStr and status keep their field defaults of null, null
            // and 0.
            titleColor = defTitleColor;
            titleSize = defTitleSize;
            rightColor = defRightColor;
            rightSize = defRightSize;
        }
        // Set on the container itself, so it survives setStatus, which only replaces the
        // container's children.
        titleRootVs.setBackgroundColor(comBgColor);
        // The layout must be chosen before the text is applied, because titleTv and titleRightTv
        // are only found by setStatus.
        setStatus(status);

        // titleTv is null when the chosen inner layout has no view with that id.
        if (titleTv != null) {
            titleTv.setText(titleStr);
            titleTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize);
            titleTv.setTextColor(titleColor);
        }

        // With status 2 titleRightTv is never assigned during construction, so this block is
        // skipped.
        if (titleRightTv != null) {
            titleRightTv.setText(rightStr);
            titleRightTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, rightSize);
            titleRightTv.setTextColor(rightColor);
        }
    }

    /**
     * Maps 1 to the iphone layout, 2 to the trans layout and any other value to the tradition
     * layout. Calling it after construction swaps the layout but does not reapply the text, sizes
     * or colors, so the new views show their layout defaults.
     */
    public void setStatus(int status) {
        switch (status) {
            case 1:
                setIphone();
                break;
            case 2:
                setTrans();
                break;
            default:
                setTradition();
                break;
        }

    }

    /**
     * heigh goes through ScreenTools.dip2px and the result becomes titleRootVs's height; width is
     * reset to MATCH_PARENT on every call.
     */
    public void setHeigh(int heigh) {
        int dp = ScreenTools.dip2px(getContext(), heigh);
        ViewGroup.LayoutParams layoutParams = titleRootVs.getLayoutParams();
        layoutParams.height = dp;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        titleRootVs.setLayoutParams(layoutParams);
    }

    /**
     * Replaces the background color set during construction.
     */
    public void setBaseBg(int resBgId) {
        titleRootVs.setBackgroundResource(resBgId);
    }


    /**
     * Removing all children first keeps exactly one inner layout in titleRootVs. Inflating with a
     * null parent ignores the layout root's own layout_ attributes; titleRootVs supplies default
     * params when the view is added.
     */
    private void addView(int resId) {
        if (titleRootVs.getChildCount() > 0) {
            titleRootVs.removeAllViews();
        }
        View view = View.inflate(getContext(), resId, null);
        titleRootVs.addView(view);
    }

    private void setIphone() {
        addView(R.layout.title_layout_iphone);
        initView();
        titleRightTv = findViewById(R.id.titleRightTv);
    }

    /**
     * Unlike the other two layouts, titleRightTv is not looked up here, so it keeps its previous
     * value.
     */
    private void setTrans() {
        addView(R.layout.title_layout_trans);
        initView();
    }

    private void setTradition() {
        addView(R.layout.title_layout_tradition);
        initView();
        titleRightTv = findViewById(R.id.titleRightTv);
    }

    //初始控件
    private void initView() {
        // findViewById searches the whole ComTitle tree, so these lookups must run after addView
        // has installed the new inner layout.
        titleRootRl = findViewById(R.id.titleRootRl);
        titleBackRl = findViewById(R.id.titleBackRl);
        titleRightRl = findViewById(R.id.titleRightRl);
        titleTv = findViewById(R.id.titleTv);
        titleContentFl = findViewById(R.id.titleContentFl);
        titleRightIv = findViewById(R.id.titleRightIv);
    }

    public String getTitle() {
        // Unlike the setters, this does not check titleTv for null; surrounding whitespace is
        // trimmed from the returned text.
        return titleTv.getText().toString().trim();
    }

    public void setTitle(String title) {
        // Null or empty text is ignored, so this overload cannot clear the title;
        // setRightTv(String) has no such check.
        if (!TextUtils.isEmpty(title) && titleTv != null) {
            titleTv.setText(title);
        }
    }

    public void setTitle(int res) {
        if (titleTv != null) {
            // res is a string resource id, resolved by TextView.
            titleTv.setText(res);
        }
    }

    public void setRightTv(String rightTv) {
        if (titleRightTv != null) {
            titleRightTv.setText(rightTv);
        }
    }

    public void setRightTv(int res) {
        if (titleRightTv != null) {
            titleRightTv.setText(res);
        }
    }

    public void hideBack() {
        if (titleBackRl != null) {
            titleBackRl.setVisibility(View.GONE);
        }
    }

    public void setRightIv(int res) {
        if (titleRightIv != null) {
            titleRightIv.setImageResource(res);
        }
    }


    public RelativeLayout getBackRl() {
        return titleBackRl;
    }
    public TextView getRightTv() {
        return titleRightTv;
    }

    /**
     * Returns titleRightRl.
     */
    public View getRightRl() {
        return titleRightRl;
    }
    public ImageView getRightIv() {
        return titleRightIv != null ? titleRightIv : null;
    }


    public void addRitView(View view){
        // There is no null check, so the current inner layout must contain titleRightRl or this
        // throws NullPointerException.
        titleRightRl.addView(view);
    }

}
