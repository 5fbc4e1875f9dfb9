/*
 * Phone-and-password login screen built on LoginBaseActivity. initViews restores the remembered
 * phone, remember flag and password from Cfsp. login validates the input and sends the credentials
 * through the presenter. On success the password is stored or wiped according to the loginAgeIv
 * toggle before handing off to the base class; one failure code instead reopens the code page.
 */
package com.quabevo.storymer.module.login.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.renneno.sbaselib.base.BaseResponse;
import cn.renneno.sbaselib.utils.Cfsp;
import cn.renneno.sbaselib.utils.LogUtils;

import com.quabevo.storymer.R;
import com.quabevo.storymer.Route.RouterUtils;
import com.quabevo.storymer.bean.UserLoginBean;
import com.quabevo.storymer.database.manager.CacheManager;
import com.quabevo.storymer.module.login.mvp.LoginPresenter;
import com.quabevo.storymer.utils.Utils;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class LoginActivity extends LoginBaseActivity {
    @Inject
    CacheManager cacheManager;
    @BindView(R.id.loginAgeIv)
    ImageView loginAgeIv;

    @Override
    protected void initViews() {
        super.initViews();
        loginPhoneEt.setText(Cfsp.getInstance().getString("SUN_CFSP_PHONE"));
        loginAgeIv.setSelected(Cfsp.getInstance().getBoolean("SP_REMEMBER_PSD", false));
        loginPsdEt.setText(Cfsp.getInstance().getString("SP_PSD"));
        // The watcher is added after the stored values are set, so restoring them does not trigger
        // it and wipe the remembered password.
        loginPhoneEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Editing the phone clears both the shown and the stored password, so a remembered
                // password never stays paired with a different number.
                if (!TextUtils.isEmpty(loginPsdEt.getText().toString().trim())){
                    Cfsp.getInstance().putString("SP_PSD", "");
                    loginPsdEt.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @OnClick(cn.xyf.hebaomer.R.id.loginBtn)
    void login() {
        String phone = loginPhoneEt.getText().toString();
        String psd = loginPsdEt.getText().toString();
        // Checks run in order (empty phone, invalid phone, empty password), and only the first
        // failure is shown.
        if (TextUtils.isEmpty(phone)) {
            showToast(R.string.toast_phone_empty);
            return;
        } else if (!Utils.isPhone(phone)) {
            showToast(R.string.toast_phone_error);
            return;
        } else if (TextUtils.isEmpty(psd)) {
            showToast(R.string.toast_psd_empty);
            return;
        }
        // If the progress dialog fails to show, the error is only logged and the request below is
        // still sent.
        try {
            showDialog();
        } catch (Exception e) {
            LogUtils.e(e);
        }
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("password", psd);
        mPresenter.login(map);
    }

    @OnClick(R.id.loginAgeIv)
    void checkAge() {
        // The selected state doubles as the remember-password flag read in onRefreshSuccess.
        loginAgeIv.setSelected(!loginAgeIv.isSelected());
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @OnClick(R.id.loginPayTv)
    void onPay() {
        RouterUtils.getInstance().launchCode(mContext, loginPhoneEt.getText().toString());
    }

    @OnClick(R.id.loginForgetPsdTv)
    void forgetPsd(){
        RouterUtils.getInstance().launchPsd(mContext);
    }

    @Override
    public void onRefreshSuccess(BaseResponse<UserLoginBean> response) {
        // The preference is saved before calling super, because super opens the main page and
        // finishes this activity.
        Cfsp.getInstance().putBoolean("SP_REMEMBER_PSD", loginAgeIv.isSelected());
        if (loginAgeIv.isSelected()){
            Cfsp.getInstance().putString("SP_PSD", loginPsdEt.getText().toString());
        }else{
            Cfsp.getInstance().putString("SP_PSD", "");
        }
        super.onRefreshSuccess(response);
    }

    @Override
    public void onRefreshFail(BaseResponse response) {
        dismissDialog();
        // Code 100007 shows no toast; it reopens the code page with the typed phone and an extra
        // argument of 1. Every other failure shows the server message.
        if (response.getCode() == 100007) {
            RouterUtils.getInstance().launchCode(mContext, loginPhoneEt.getText().toString(), 1);
        } else {
            showToast(response.getMsg());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any child screen that returns RESULT_OK closes login, whatever the requestCode.
        if (resultCode == RESULT_OK){
            finish();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.login_activity;
    }
}
