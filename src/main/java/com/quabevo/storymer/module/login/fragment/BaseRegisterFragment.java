/*
 * Shared base for the registration steps hosted in RegisterActivity. Besides the phone, code and
 * button fields, it watches the soft keyboard through KeyboardHelper. When the keyboard would
 * cover the content down to the button's bottom, it lifts the ScrollView with a negative top
 * margin, and it restores the margin when the keyboard closes. The button's bottom edge is read
 * after layout, and the keyboard listener uses it. Failure callbacks close the loading dialog, and
 * all except the agreement one also show the server message.
 */
package com.quabevo.storymer.module.login.fragment;

import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.renneno.sbaselib.base.BaseResponse;
import cn.renneno.sbaselib.utils.ScreenTools;
import cn.renneno.sbaselib.widget.CleanEditText;
import cn.renneno.sbaselib.widget.KeyboardHelper;
import cn.xyf.hebaomer.R;

import com.quabevo.storymer.Route.RouterUtils;
import com.quabevo.storymer.base.SunBaseFragment;
import com.quabevo.storymer.bean.AgreementBean;
import com.quabevo.storymer.bean.RegisterBean;
import com.quabevo.storymer.bean.UserLoginBean;
import com.quabevo.storymer.module.login.activity.RegisterActivity;
import com.quabevo.storymer.module.login.mvp.RegisterContacts;
import com.quabevo.storymer.module.login.mvp.RegisterPresenter;
import com.quabevo.storymer.utils.MyButtonUtils;
import com.quabevo.storymer.widget.MyButton;

public abstract class BaseRegisterFragment extends SunBaseFragment<RegisterPresenter> implements RegisterContacts.IView {

    @BindView(R.id.loginPhoneEt)
    EditText loginPhoneEt;
    @BindView(R.id.loginBtn)
    MyButton loginBtn;
    @BindView(com.quabevo.storymer.R.id.registerCodeEt)
    CleanEditText registerCodeEt;

    @BindView(com.quabevo.storymer.R.id.scrollView)
    ScrollView scrollView;

    RegisterActivity mActivity;

    RegisterBean mRegisterBean;


    private KeyboardHelper keyboardHelper;
    /**
     * Bottom edge of loginBtn in pixels relative to its parent, read once after layout; stays 0
     * until the posted read in initViews has run.
     */
    private int bottomHeight;

    private KeyboardHelper.OnKeyboardStatusChangeListener onKeyBoardStatusChangeListener = new KeyboardHelper.OnKeyboardStatusChangeListener() {
        // disTop is the screen height minus 90dp minus bottomHeight. If the keyboard height is
        // larger, the top margin becomes disTop - pHeight, which moves the content up by the
        // overlap. Example: a 2000px screen where 90dp is 270px (3x density) and bottomHeight is
        // 1200 gives disTop 530, and an 800px keyboard sets the margin to -270.
        @Override
        public void onKeyboardPop(int pHeight) {
            //距离底部的尺寸
            float disTop = ScreenTools.getHeightInPx(mContext) - ScreenTools.dip2px(mContext, 90) - bottomHeight;
            if (disTop < pHeight) {
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)scrollView.getLayoutParams();
                layoutParams.topMargin = (int) (disTop - pHeight);
                scrollView.setLayoutParams(layoutParams);
            }
        }

        // Resets the margin only when it was changed, so closing the keyboard without a prior
        // shift triggers no new layout.
        @Override
        public void onKeyboardClose(int pHeight) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)scrollView.getLayoutParams();
            if (layoutParams.topMargin != 0) {
                layoutParams.topMargin = 0;
                scrollView.setLayoutParams(layoutParams);
            }
        }
    };

    @Override
    protected void initViews() {
        super.initViews();

        mActivity = (RegisterActivity) getActivity();

        // The helper is created on the host activity and started before the listener is attached;
        // it is released in this fragment's onDestroy.
        keyboardHelper = new KeyboardHelper(mActivity);
        keyboardHelper.onCreate();
        keyboardHelper.setOnKeyboardStatusChangeListener(onKeyBoardStatusChangeListener);

        // getBottom returns 0 before the button is laid out, so the read is posted to run after
        // layout.
        loginBtn.post(() -> bottomHeight = loginBtn.getBottom());


        //按钮调整
        MyButtonUtils.psdLink(loginPhoneEt, registerCodeEt, loginBtn);

    }

    /**
     * Switches from registration to login: opens the login screen, then closes the host page.
     */
    @OnClick(com.quabevo.storymer.R.id.loginRightTv)
    public void onLogin() {
        RouterUtils.getInstance().launchLogin(mContext);
        mActivity.finishPage();
    }

    public void setNextFragment(int type, BaseRegisterFragment mFragment) {
        mActivity.selectFragment(type, mFragment);
    }

    public void backFragment() {
        mActivity.backFragment();
    }


    @Override
    public void onSuccessAgree(BaseResponse<AgreementBean> networkResponse) {

    }

    /**
     * Closes the dialog without showing a message, unlike the other failure callbacks.
     */
    @Override
    public void onFailAgree(BaseResponse<AgreementBean> res) {
        dismissDialog();
    }



    @Override
    public void onSuccessCode(BaseResponse res) {
        dismissDialog();
        showToast(com.quabevo.storymer.R.string.toast_code_success);
    }

    @Override
    public void onFailCode(BaseResponse res) {
        dismissDialog();
        showToast(res.getMsg(), getString(com.quabevo.storymer.R.string.dialog_know));
    }

    @Override
    public void onSuccessCheckCode(BaseResponse res) {

    }

    @Override
    public void onFailCheckCode(BaseResponse res) {
        dismissDialog();
        showToast(res.getMsg(), getString(com.quabevo.storymer.R.string.dialog_know));
    }

    @Override
    public void onRefreshSuccess(BaseResponse<UserLoginBean> res) {
        dismissDialog();
    }

    @Override
    public void onRefreshFail(BaseResponse res) {
        dismissDialog();
        showToast(res.getMsg(), getString(com.quabevo.storymer.R.string.dialog_know));
    }



    /**
     * keyboardHelper is created in initViews, so this relies on initViews having run.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        keyboardHelper.onDestroy();
    }
}
