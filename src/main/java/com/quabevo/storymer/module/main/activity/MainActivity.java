/*
 * Home screen that hosts three routed fragments under a bottom tab bar. During initViews it first
 * injects the routed "type" value. It then builds the fragments and tabs in matching order,
 * restyles the status bar whenever a tab is selected, and prompts about notifications if they are
 * disabled. Finally it hands any positive type to RouterUtils.launchMsg. Selecting tab 1 while
 * UserInfoManager.isAuth() is false moves the selection to tab 2 after a 150 ms delay.
 */
package com.quabevo.storymer.module.main.activity;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import cn.renneno.sbaselib.base.BaseDialog;
import cn.renneno.sbaselib.utils.Utils;
import cn.renneno.sbaselib.widget.bottom.BottomBar;
import cn.renneno.sbaselib.widget.bottom.BottomBarTab;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.ImmersionBar;
import com.quabevo.storymer.R;
import com.quabevo.storymer.Route.RouterUtils;
import com.quabevo.storymer.base.SunBaseActivity;
import com.quabevo.storymer.manager.UserInfoManager;
import com.quabevo.storymer.notice.NotificationsUtils;
import com.quabevo.storymer.widget.dialog.ComDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页
 */
public class MainActivity extends SunBaseActivity {

    /**
     * Bound by ButterKnife before initViews uses it.
     */
    @BindView(R.id.bottomBar)
    BottomBar mBottomBar;

    /**
     * Index order is fixed by initViews: 0 home, 1 deal, 2 mine. The tab labels added afterwards
     * follow the same order.
     */
    List<Fragment> mFragmentList;

    /**
     * Filled from the Intent by ARouter.getInstance().inject; stays 0 when the extra is missing or
     * injection fails.
     */
    @Autowired
    int type;

    /**
     * Nothing is injected into this activity.
     */
    @Override
    protected void initInject() {

    }

    /**
     * Initial style matches tab 0: light status-bar text and a transparent navigation bar.
     */
    @Override
    protected void initImerBar() {
        ImmersionBar.with(mContext)
                .keyboardEnable(false)
                .statusBarDarkFont(false)
                .navigationBarColor(R.color.color_transparent)
                .init();
    }

    @Override
    protected void initViews() {
        super.initViews();
        try {
            // A failed injection is only printed, so the rest of setup still runs with type at its
            // default.
            ARouter.getInstance().inject(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mFragmentList = new ArrayList<>();
        mFragmentList.add(RouterUtils.getInstance().getHomeFragment());
        mFragmentList.add(RouterUtils.getInstance().getDeal());
        mFragmentList.add(RouterUtils.getInstance().getMineFragment());
        // Tab order must match mFragmentList order.
        mBottomBar.addItem(new BottomBarTab(this, R.drawable.selecter_home, "首页"))
                .addItem(new BottomBarTab(this, R.drawable.selecter_integral, "明细"))
                .addItem(new BottomBarTab(this, R.drawable.selecter_mine, "我的"));

        mBottomBar.setDatas(getSupportFragmentManager(), R.id.tabContainerLayout, mFragmentList);
        // Tab 0 is selected before the listener is attached.
        mBottomBar.setCurrentItem(0);
        mBottomBar.setOnTabSelectedListener(new BottomBar.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int position, int prePosition, boolean fromUser) {
                // Example: an unauthenticated user taps tab 1. setHome calls setSelect(2), and 150
                // ms later the bar moves to the mine tab.
                if (position == 1) {
                    setHome();
                }
                // Tab 0 uses light status text with a transparent navigation bar. Every other tab
                // uses dark text at 0.2 alpha with a white navigation bar.
                if (position == 0) {
                    ImmersionBar.with(mContext)
                            .keyboardEnable(false)
                            .statusBarDarkFont(false)
                            .navigationBarColor(R.color.color_transparent)
                            .init();
                } else {
                    ImmersionBar.with(mContext)
                            .keyboardEnable(false)
                            .statusBarDarkFont(true, 0.2f)
                            .navigationBarColor(R.color.white)
                            .init();
                }

            }

            @Override
            public void onTabUnselected(int position) {

            }

            @Override
            public void onTabReselected(int position, boolean fromUser) {
            }
        });

        checkoutNotice();

        // Only positive values are forwarded; the default 0 launches nothing.
        if (type > 0) {
            RouterUtils.getInstance().launchMsg(type);
        }

    }

    /**
     * Redirects to tab 2 only when the user is not authenticated; authenticated users stay on the
     * selected tab.
     */
    void setHome() {
        if (!UserInfoManager.isAuth()) {
            setSelect(2);
        }
    }

    /**
     * Posting with a delay runs the change after the current selection callback has returned, so
     * the redirect does not re-enter onTabSelected mid-call.
     */
    public void setSelect(final int pos) {
        mBottomBar.postDelayed(new Runnable() {
            @Override
            public void run() {
                mBottomBar.setCurrentItem(pos);
            }
        }, 150);

    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void onDestroy() {
        // Adds nothing beyond the base class cleanup.
        super.onDestroy();
    }

    /**
     * 检查通知
     */
    public void checkoutNotice() {
        // A dialog is built only when notifications are disabled. The left button just dismisses
        // it. The right button dismisses it and then asks NotificationsUtils to request
        // permission. The dialog is stored in the inherited mComToastDialog so the listeners can
        // dismiss it.
        NotificationsUtils notificationsUtils = new NotificationsUtils();
        if (!notificationsUtils.isNotificationEnabled(mContext)) {
            mComToastDialog = new ComDialog.Builder(mContext)
                    .setStatus(ComDialog.DIALOG_STYTLE_TWO)
                    .setTitle(getString(R.string.dialog_hint))
                    .setRight(getString(R.string.dialog_set))
                    .setContext(getString(R.string.dialog_notice_content))
                    .build();


            mComToastDialog.setOnclickListener(new BaseDialog.OnclickListener() {
                @Override
                public void leftListener() {
                    Utils.dismiss(mComToastDialog);
                }

                @Override
                public void rightListener() {
                    Utils.dismiss(mComToastDialog);
                    notificationsUtils.requestNotify(mContext);
                }
            });
        }

    }

    @Override
    protected String getCloseWarning() {
        // Text supplied to the base class as its close warning.
        return getString(R.string.close);
    }
}
