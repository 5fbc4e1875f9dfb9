/*
 * First step of the forgotten-password flow. The user enters a phone number, requests an SMS code,
 * then types the code and submits it for checking. initViews injects the routed RegisterBean,
 * fixes the phone to the stored mobile when logged in, and wires the countdown label. getCode and
 * next both send type "22" to the presenter. After a successful code check, the next step is built
 * from the same bean and handed to the host with a type that depends on login state.
 */
package com.quabevo.storymer.module.login.fragment;

import android.text.TextUtils;

import butterknife.BindView;
import butterknife.OnClick;

import cn.renneno.sbaselib.base.BaseResponse;
import cn.renneno.sbaselib.utils.Cfsp;
import cn.renneno.sbaselib.widget.CleanEditText;
import cn.renneno.sbaselib.widget.title.TimerTextView;
import cn.xyf.hebaomer.R;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.quabevo.storymer.Route.RouterUtils;
import com.quabevo.storymer.bean.RegisterBean;
import com.quabevo.storymer.manager.UserInfoManager;
import com.quabevo.storymer.manager.UserLoginManager;
import com.quabevo.storymer.utils.MyButtonUtils;
import com.quabevo.storymer.utils.Utils;

import java.util.HashMap;
import java.util.Map;

public class ForgetOneFragment extends BaseForgetFragment {

    @Autowired
    RegisterBean register;


    @BindView(R.id.loginGetCodeTv)
    TimerTextView loginGetCodeTv;
    @BindView(R.id.loginPsdEt)
    CleanEditText loginPsdEt;

    /**
     * Number sent with both requests. When logged in it is the account mobile set in initViews;
     * otherwise getCode re-reads it from the field. next does not re-read it, so for a logged-out
     * user it holds whatever getCode last read.
     */
    String phone = "";

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return com.quabevo.storymer.R.layout.login_forget_fragment;
    }

    @Override
    protected void initViews() {
        super.initViews();

        // Fills register from the fragment arguments; it has to run before register is copied into
        // mRegisterBean below.
        ARouter.getInstance().inject(this);

        if (UserLoginManager.isLogin()) {
            loginPhoneEt.setEnabled(false);
            phone = UserInfoManager.getMobile();
        }

        //按钮调整
        MyButtonUtils.psdLink(loginPhoneEt, loginPsdEt, loginBtn);

        //自动填充手机号
        loginPhoneEt.setText(Cfsp.getInstance().getString("SUN_CFSP_PHONE"));

        mRegisterBean = register;

        // stopTimer restores the get-code label and clears the selected state. updateText shows
        // the remaining seconds, so 42 gives "42 S", and at 0 or below it switches to the resend
        // label. The null checks cover ticks that arrive after unbind has cleared the view.
        loginGetCodeTv.setTimerInterface(new TimerTextView.TimerInterface() {
            @Override
            public void stopTimer() {
                if (loginGetCodeTv != null) {
                    loginGetCodeTv.setText(com.quabevo.storymer.R.string.login_get_code);
                    loginGetCodeTv.setSelected(false);
                }
            }

            @Override
            public void updateText(int pSecond) {
                if (loginGetCodeTv != null) {
                    loginGetCodeTv.setText(pSecond + " S");
                    if (pSecond <= 0) {
                        loginGetCodeTv.setText(com.quabevo.storymer.R.string.login_resend);
                    }
                }
            }
        });

    }

    /**
     * Validation runs in this order: empty, then format. The phone is written into the bean before
     * either check, so it is stored even when validation fails.
     */
    @OnClick(R.id.loginGetCodeTv)
    void getCode() {
        if (!UserLoginManager.isLogin()) {
            phone = loginPhoneEt.getText().toString().trim();
        }

        mRegisterBean.phone = phone;
        if (TextUtils.isEmpty(phone)) {
            showToast(com.quabevo.storymer.R.string.toast_phone_empty);
            return;
        }
        if (!Utils.isPhone(phone)) {
            showToast(com.quabevo.storymer.R.string.toast_phone_error);
            return;
        }

        // While a countdown is running, further taps do nothing, so at most one code request is
        // sent per countdown.
        if (!loginGetCodeTv.isRuning()) {
            loginGetCodeTv.startTime();
            loginGetCodeTv.setSelected(true);

            Map<String, String> map = new HashMap<>();
            map.put("phone", phone);
            map.put("type", "22");
            mPresenter.getCode(map);
        }
    }

    /**
     * Locally only an empty code is rejected; the server check decides validity and answers
     * through onSuccessCheckCode or onFailCheckCode.
     */
    @OnClick(R.id.loginBtn)
    void next() {
        String code = loginPsdEt.getText().toString().trim();
        mRegisterBean.code = code;

        if (TextUtils.isEmpty(code)) {
            showToast(com.quabevo.storymer.R.string.toast_code_empty);
            return;
        }

        showDialog();

        Map<String, String> map = new HashMap<>();
        map.put("sms_code", code);
        map.put("phone", phone);
        map.put("type", "22");

        mPresenter.checkCode(map);
    }

    /**
     * A logged-in user goes on with type 2. Otherwise register.forgetPsd is set first and type 1
     * is used. Because mRegisterBean and register are the same object, the flag is carried in the
     * bean passed to getForgetThree.
     */
    @Override
    public void onSuccessCheckCode(BaseResponse res) {
        super.onSuccessCheckCode(res);
        dismissDialog();

        if (UserLoginManager.isLogin()) {
            setNextFragment(2, RouterUtils.getInstance().getForgetThree(mRegisterBean));
        } else {
            register.forgetPsd = true;
            setNextFragment(1, RouterUtils.getInstance().getForgetThree(mRegisterBean));
        }
    }


}
