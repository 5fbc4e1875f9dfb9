/*
 * Shows one state of a page: a loading animation, an empty or error message, an empty message with
 * a jump link, a caller-supplied view, or nothing. The inflated loadpage_layout has two areas:
 * loadPageLl, shown for empty and error states where loadIv and loadTv are set, and loadLoadingFl,
 * a frame whose single child is swapped per state. setStatus switches on a LoadingStatus, uses
 * showEmpty to make one area visible, fills it, and records the status that getCurrentStatus
 * returns; setEmpty does the same for a custom view. A new page starts in the loading state with
 * ic_loading_blue shown as a GIF.
 */
package cn.renneno.sbaselib.widget.title;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.renneno.sbaselib.R;
import cn.renneno.sbaselib.utils.GlideUtils;
import cn.renneno.sbaselib.utils.ScreenTools;

/**
 * 页面加载template
 */
public class LoadingPage extends android.widget.FrameLayout {

    ImageView loadIv;
    TextView loadTv;
    ConstraintLayout loadPageCl;
    LinearLayout loadPageLl;
    FrameLayout loadLoadingFl;
    /**
     * loadClickTv and loadJumpTv stay null until STATUS_EMPTY_JUMP is first shown.
     */
    TextView loadClickTv;
    TextView loadJumpTv;

    private ImageView loadLoadingIv;
    private Context mContext;
    /**
     * Last status passed to setStatus or setEmpty, recorded even when it hides the page.
     */
    private LoadingStatus status;

    public LoadingPage(Context context) {
        this(context, null, 0);
    }

    public LoadingPage(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingPage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        mContext = context;

        View root = LayoutInflater.from(context).inflate(R.layout.loadpage_layout, this, true);
        loadIv = root.findViewById(R.id.loadIv);
        loadPageCl = root.findViewById(R.id.loadPageCl);
        loadTv = root.findViewById(R.id.loadTv);
        loadLoadingFl = root.findViewById(R.id.loadLoadingFl);
        loadPageLl = root.findViewById(R.id.loadPageLl);

        setStatus(LoadingStatus.STATUS_LOADING, R.drawable.ic_loading_blue, null, true, null);
    }


    public void setStatus(LoadingStatus loadingStatus, int resId, String des, boolean isGif) {
        setStatus(loadingStatus, resId, des, isGif, null);
    }

    //--自定义的view
    public void setEmpty(LoadingStatus loadingStatus, View view) {
        // Every status value is recorded and shows the frame, but only STATUS_EMPTY_SELF replaces
        // its child; other values leave the previous child in place. view must not already have a
        // parent, since ViewGroup.addView rejects one that does.
        setVisibility(VISIBLE);
        status = loadingStatus;
        showEmpty(false);
        if (loadingStatus == LoadingStatus.STATUS_EMPTY_SELF) {
            if (loadLoadingFl.getChildCount() > 0) {
                loadLoadingFl.removeAllViews();
            }
            loadLoadingFl.addView(view);
        }
    }

    /**
     * subDes is used only by STATUS_EMPTY_JUMP and isGif only by STATUS_LOADING; STATUS_EMPTY_JUMP
     * ignores resId.
     */
    public void setStatus(LoadingStatus loadingStatus, int resId, String des, boolean isGif, String subDes) {
        status = loadingStatus;
        switch (loadingStatus) {
            case STATUS_EMPTY:
                setVisibility(VISIBLE);
                showEmpty(true);
                // resId 0 selects the built-in ic_empty drawable instead of going through
                // GlideUtils.
                if (resId == 0) {
                    loadIv.setImageResource(R.drawable.ic_empty);
                } else {
                    GlideUtils.loadImage(mContext, resId, loadIv);
                }
                loadTv.setText(TextUtils.isEmpty(des) ? getResources().getString(R.string.load_empty) : des);
                break;
            case STATUS_ERROR:
                setVisibility(VISIBLE);
                showEmpty(true);

                // Unlike STATUS_EMPTY there is no resId 0 fallback, and an empty des falls back to
                // the same load_empty string.
                GlideUtils.loadImage(mContext, resId, loadIv);
                loadTv.setText(TextUtils.isEmpty(des) ? getResources().getString(R.string.load_empty) : des);
                break;
            case STATUS_LOADING:
                setVisibility(VISIBLE);
                showEmpty(false);

                // Clearing first keeps one child in the frame; the lookup below must come after
                // the add, since findViewById searches this page's whole tree.
                if (loadLoadingFl.getChildCount() > 0) {
                    loadLoadingFl.removeAllViews();
                }
                loadLoadingFl.addView(LayoutInflater.from(mContext).inflate(R.layout.loading_layout, null));
                loadLoadingIv = findViewById(R.id.loadLoadingIv);
                if(isGif) {
                    GlideUtils.loadImageGif(mContext, resId, loadLoadingIv);
                }else {
                    GlideUtils.loadImage(mContext, resId, loadLoadingIv);
                }
                break;
            case STATUS_EMPTY_JUMP:
                setVisibility(VISIBLE);
                showEmpty(false);
                if (loadLoadingFl.getChildCount() > 0) {
                    loadLoadingFl.removeAllViews();
                }
                // des and subDes are set as given with no empty-text fallback; the looked-up views
                // are kept in fields for the getJump methods and still point at this layout's
                // views after another state replaces it.
                loadLoadingFl.addView(LayoutInflater.from(mContext).inflate(R.layout.empty_page_one, null));
                loadJumpTv = findViewById(R.id.loadJumpTv);
                loadClickTv = findViewById(R.id.loadClickTv);
                loadJumpTv.setText(des);
                loadClickTv.setText(subDes);
                break;
            // STATUS_NONE falls through to default; any status without its own case, including
            // STATUS_EMPTY_SELF and STATUS_LOADING_EMPTY, hides the whole page here.
            case STATUS_NONE:
                setVisibility(GONE);
            default:
                setVisibility(GONE);
                break;
        }
    }

    /**
     * true shows loadPageLl and hides the frame; false does the reverse.
     */
    private void showEmpty(Boolean isEmpty) {
        if (isEmpty) {
            loadPageLl.setVisibility(View.VISIBLE);
            loadLoadingFl.setVisibility(View.GONE);
        } else {
            loadPageLl.setVisibility(View.GONE);
            loadLoadingFl.setVisibility(View.VISIBLE);
        }
    }

    public View getView() {
        return loadPageLl;
    }

    public void setContentMarginTop(int mar) {
        // The cast requires loadPageLl's params to be ConstraintLayout params; mar passes through
        // ScreenTools.dip2px, and setMargins also sets the left, right and bottom margins to 0.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) loadPageLl.getLayoutParams();
        layoutParams.setMargins(0, ScreenTools.dip2px(mContext, mar), 0, 0);
        loadPageLl.setLayoutParams(layoutParams);
    }

    public void settMarginTop(int mar) {
        ViewGroup.LayoutParams layoutParams1 = loadPageCl.getLayoutParams();
        // When loadPageCl's params are not FrameLayout params nothing changes.
        if (layoutParams1 instanceof FrameLayout.LayoutParams) {
            FrameLayout.LayoutParams layoutParams = (LayoutParams) layoutParams1;
            layoutParams.setMargins(0, ScreenTools.dip2px(mContext, mar), 0, 0);

            loadPageCl.setLayoutParams(layoutParams);
        }
    }

    /**
     * resId goes to setBackgroundColor, so it is used as a color int rather than looked up as a
     * resource.
     */
    public void setBackgroudResouce(int resId) {
        if (loadPageCl != null) {
            loadPageCl.setBackgroundColor(resId);
        }
    }


    /**
     * Returns the same view as getJumpClickView.
     */
    public View getJumpView() {
        return loadClickTv;
    }

    public TextView getJumpClickView() {
        return loadClickTv;
    }

    public TextView getJumpDescView() {
        return loadJumpTv;
    }

    public LoadingStatus getCurrentStatus() {
        return this.status;
    }


}
