/*
 * Last registration step: the user enters a password and its confirmation, the inputs are checked
 * locally, and the presenter's register call gets phone, password and confirmation. On success the
 * returned user data is saved, the main page opens and the activity closes. The phone comes from
 * the RegisterBean injected from arguments in initViews.
 */
package com.quabevo.storymer.module.login.fragment;

import android.text.TextUtils;

import butterknife.OnClick;

import cn.renneno.sbaselib.base.BaseResponse;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.quabevo.storymer.R;
import com.quabevo.storymer.Route.RouterUtils;
import com.quabevo.storymer.bean.RegisterBean;
import com.quabevo.storymer.bean.UserLoginBean;
import com.quabevo.storymer.manager.UserLoginManager;
import com.quabevo.storymer.utils.Utils;

import java.util.HashMap;
import java.util.Map;

/**
 * 注册页面第三步 设置密码
 */
public class RegisterThreeFragment extends BaseRegisterFragment {

    @Autowired(name = "register")
    RegisterBean register;

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.register_three_fragment;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Must precede the next line, which copies the injected bean into mRegisterBean for
        // registerCom.
        ARouter.getInstance().inject(this);
        mRegisterBean = this.register;
    }

    @OnClick(R.id.loginBtn)
    void registerCom() {
        // In this layout the base-class loginPhoneEt holds the password and registerCodeEt the
        // confirmation.
        String password = loginPhoneEt.getText().toString().trim();
        String confirmPsd = registerCodeEt.getText().toString().trim();

        // Checks stop at the first failure: empty fields, then Utils.isPsd on the first value,
        // then equality of the trimmed strings.
        if (TextUtils.isEmpty(password)) {
            showToast(R.string.toast_psd_empty);
            return;
        }
        if (TextUtils.isEmpty(confirmPsd)) {
            showToast(R.string.toast_psd_empty);
            return;
        }
        if (!Utils.isPsd(password)) {
            showToast(R.string.toast_psd_error);
            return;
        }
        if (!TextUtils.equals(password, confirmPsd)) {
            showToast(R.string.toast_psd_no_equals);
            return;
        }

        showDialog();

        Map<String, String> map = new HashMap<>();
        map.put("phone", mRegisterBean.phone);
        map.put("password", password);
        map.put("confirm_password", confirmPsd);
        mPresenter.register(map);
    }

    @Override
    public void onRefreshSuccess(BaseResponse<UserLoginBean> msg) {
        super.onRefreshSuccess(msg);
        // The user data from the response is saved before the main page is launched.
        UserLoginManager.saveUserInfo(msg.getData());
        RouterUtils.getInstance().launchMainPage();
        mActivity.close();
    }

    @OnClick(R.id.loginForgetPsdTv)
    void returnLastStep() {
        backFragment();
    }

}
