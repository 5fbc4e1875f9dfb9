/*
 * Checks the user's current password: on submit, phone and typed password go to checkPsd, and on
 * success the flow moves to ForgetThreeFragment with the same RegisterBean. The loginPsdTv link
 * sets forgetPsd instead and goes to the first reset step. register comes from ARouter argument
 * injection in initViews and is the same object as mRegisterBean, so a flag set through one is
 * seen through the other.
 */
package com.quabevo.storymer.module.login.fragment;

import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.renneno.sbaselib.base.BaseResponse;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.quabevo.storymer.R;
import com.quabevo.storymer.Route.RouterUtils;
import com.quabevo.storymer.bean.RegisterBean;
import com.quabevo.storymer.utils.MyButtonUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 忘记密码当前密码校验页面
 */
public class ForgetTwoFragment extends BaseForgetFragment {
    @BindView(R.id.eyeIv)
    ImageView eyeIv;

    @Autowired(name = "register")
    RegisterBean register;

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.login_forget_current_fragment;
    }

    @Override
    protected void initViews() {
        super.initViews();
        ARouter.getInstance().inject(this);
        mRegisterBean = this.register;

        MyButtonUtils.psdLink(loginPhoneEt, loginPhoneEt, loginBtn);
    }

    /**
     * forgetPsd is true on this path and false after a successful check, so the bean records which
     * route led onward.
     */
    @OnClick(R.id.loginPsdTv)
    void psd() {
        register.forgetPsd = true;
        setNextFragment(1,RouterUtils.getInstance().getForgetOne(mRegisterBean));
    }

    @OnClick(R.id.eyeIv)
    void showPsd() {
        eyeIv.setSelected(!eyeIv.isSelected());
        if (eyeIv.isSelected()) {
            loginPhoneEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            loginPhoneEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }

    @OnClick(R.id.loginBtn)
    void next() {
        String pas = loginPhoneEt.getText().toString().trim();

        // Only emptiness is checked here; checkPsd decides whether the password is right.
        if (TextUtils.isEmpty(pas)) {
            showToast(R.string.toast_psd_empty);
            return;
        }

        showDialog();

        Map<String, String> map = new HashMap<>();
        map.put("phone", register.phone);
        map.put("password", pas);
        mPresenter.checkPsd(map);
    }

    /**
     * Dismisses the dialog shown by next() before switching fragments.
     */
    @Override
    public void onSuccessCheckPsd(BaseResponse msg) {
        dismissDialog();
        register.forgetPsd = false;
        setNextFragment(1,RouterUtils.getInstance().getForgetThree(mRegisterBean));
    }
}
