/*
 * Final step of password reset or change: the user types a new password twice, the inputs are
 * checked locally, and the presenter is called with phone, password and confirmation. initViews
 * moves the RegisterBean passed from the earlier step into mRegisterBean, whose phone feeds the
 * request. On submit, whether UserLoginManager reports a logged-in user picks changePsd or
 * forgetPsd. The same check picks the success handling in onRefreshSuccess. Logged-in users get a
 * dialog whose button logs out and opens login. Other users see the server message, and the
 * activity finishes.
 */
package com.quabevo.storymer.module.login.fragment;

import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.renneno.sbaselib.base.BaseDialog;
import cn.renneno.sbaselib.base.BaseResponse;
import cn.renneno.sbaselib.utils.Cfsp;
import cn.renneno.sbaselib.utils.ToastUtil;
import cn.renneno.sbaselib.widget.CleanEditText;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.quabevo.storymer.R;
import com.quabevo.storymer.Route.RouterUtils;
import com.quabevo.storymer.bean.RegisterBean;
import com.quabevo.storymer.manager.UserInfoManager;
import com.quabevo.storymer.manager.UserLoginManager;
import com.quabevo.storymer.utils.MyButtonUtils;
import com.quabevo.storymer.utils.Utils;
import com.quabevo.storymer.widget.dialog.ComDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * 忘记密码修改密码页面
 */
public class ForgetThreeFragment extends BaseForgetFragment {
    /**
     * This field's id comes from the cn.xyf.hebaomer R class, while the other ids in this class
     * use com.quabevo.storymer.R.
     */
    @BindView(cn.xyf.hebaomer.R.id.loginPsdEt)
    CleanEditText loginPsdEt;

    /**
     * Controls visibility of loginPhoneEt, the base-class field used here for the first password
     * entry.
     */
    @BindView(R.id.eyeIv)
    ImageView eyeIv;
    @BindView(R.id.eyeIv1)
    ImageView eyeIv1;


    /**
     * ARouter injection in initViews fills this from the fragment arguments; it is null until
     * then.
     */
    @Autowired(name = "register")
    RegisterBean register;

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.login_forget_new_fragment;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Must run before mRegisterBean is assigned, since this is what fills register; without it
        // login() would read phone from a null bean.
        ARouter.getInstance().inject(this);
        mRegisterBean = this.register;

        MyButtonUtils.psdLink(loginPsdEt, loginPhoneEt, loginBtn);
    }

    /**
     * Each click flips the icon's selected state; selected shows loginPhoneEt as plain text,
     * unselected masks it again. showPsd1 does the same for the confirmation field.
     */
    @OnClick(R.id.eyeIv)
    void showPsd() {
        eyeIv.setSelected(!eyeIv.isSelected());
        if (eyeIv.isSelected()) {
            loginPhoneEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            loginPhoneEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }

    @OnClick(R.id.eyeIv1)
    void showPsd1() {
        eyeIv1.setSelected(!eyeIv1.isSelected());
        if (eyeIv1.isSelected()) {
            loginPsdEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            loginPsdEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }

    /**
     * Checks run in order and stop at the first failure, each with its toast: either field empty,
     * first password rejected by Utils.isPsd, then mismatch. Both values are trimmed, so "abc123 "
     * and "abc123" count as equal. Checking isPsd only on psd is enough, because passing the
     * equality test means confirmPsd has the same value.
     */
    @OnClick(R.id.loginBtn)
    void login() {
        String psd = loginPhoneEt.getText().toString().trim();
        String confirmPsd = loginPsdEt.getText().toString().trim();

        if (TextUtils.isEmpty(psd)) {
            showToast(R.string.toast_psd_empty);
            return;
        }
        if (TextUtils.isEmpty(confirmPsd)) {
            showToast(R.string.toast_psd_empty);
            return;
        }
        if (!Utils.isPsd(psd)) {
            showToast(R.string.toast_psd_error);
            return;
        }
        if (!TextUtils.equals(psd, confirmPsd)) {
            showToast(R.string.toast_psd_no_equals);
            return;
        }

        // onRefreshSuccess dismisses this dialog.
        showDialog();

        Map<String, String> map = new HashMap<>();
        map.put("phone", mRegisterBean.phone);
        map.put("password", psd);
        map.put("confirm_password", confirmPsd);
        // Logged-in users change their password and others take the reset path; both calls get the
        // same three-key map.
        if (UserLoginManager.isLogin()){
            mPresenter.changePsd(map);
        }else {
            mPresenter.forgetPsd(map);
        }
    }

    @Override
    public void onRefreshSuccess(BaseResponse response) {
        super.onRefreshSuccess(response);
        dismissDialog();
        // Clears the saved password under "SP_PSD" and turns "SP_REMEMBER_PSD" off, since the
        // stored value no longer matches the account.
        Cfsp.getInstance().putString("SP_PSD", "");
        Cfsp.getInstance().putBoolean("SP_REMEMBER_PSD", false);
        if (UserLoginManager.isLogin()){
            // For a logged-in user, a one-button dialog is built and kept in mComToastDialog. Its
            // right button logs out, finishes this activity and opens the login screen.
            mComToastDialog = new ComDialog.Builder(mContext)
                    .setStatus(ComDialog.DIALOG_STYTLE_ONE)
                    .setRight(getString(R.string.dialog_know))
                    .setContext(getString(R.string.toast_success_to_relogin))
                    .build();
            mComToastDialog.setOnclickListener(new BaseDialog.OnclickListener() {
                @Override
                public void rightListener() {
                    UserInfoManager.logout(mContext);
                    mActivity.finish();
                    RouterUtils.getInstance().launchLogin(mContext);
                }

                @Override
                public void leftListener() {

                }
            });
        }else {
            // The toast shows the server's message from the response rather than a local string.
            ToastUtil.showToast(mContext,response.getMsg());
            mActivity.finish();
        }

    }
}
