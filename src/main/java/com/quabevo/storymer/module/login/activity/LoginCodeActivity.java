/*
 * Runs the screen where a user logs in with a phone number and an SMS code. After the base setup,
 * initViews reads type and phone from the route, fills the phone field and hooks a countdown to
 * the get-code view. Tapping get-code checks the number, starts the countdown and asks the
 * presenter to send a code; tapping login checks number and code, shows a dialog and passes both
 * to the presenter.
 */
package com.quabevo.storymer.module.login.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.renneno.sbaselib.widget.title.TimerTextView;
import cn.xyf.hebaomer.R;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.quabevo.storymer.database.manager.CacheManager;
import com.quabevo.storymer.module.login.mvp.LoginPresenter;
import com.quabevo.storymer.utils.Utils;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class LoginCodeActivity extends LoginBaseActivity {


    @Inject
    CacheManager cacheManager;

    @BindView(R.id.loginGetCodeTv)
    TimerTextView loginGetCodeTv;

    @BindView(com.quabevo.storymer.R.id.loginPayTv)
    TextView loginPayTv;

    /**
     * Set by ARouter from the "type" extra; the value 1 locks the phone field and hides
     * loginPayTv.
     */
    @Autowired
    int type;
    @Autowired
    String phone;

    @Override
    protected void initViews() {
        super.initViews();
        // Must run before the type and phone reads below, which would otherwise see only field
        // defaults.
        ARouter.getInstance().inject(this);

        if (type == 1) {
            loginPhoneEt.setEnabled(false);
            loginPayTv.setVisibility(View.GONE);
        }

        loginPhoneEt.setText(Utils.isEmptySetValue(phone));

        loginGetCodeTv.setTimerInterface(new TimerTextView.TimerInterface() {
            @Override
            public void stopTimer() {
                // The null checks skip callbacks that arrive after the view field has been
                // cleared.
                if (loginGetCodeTv != null) {
                    loginGetCodeTv.setSelected(false);
                }
            }

            @Override
            public void updateText(int i) {
                if (loginGetCodeTv != null) {


                    // Shows the seconds left, so 5 gives "5 S"; at 0 or below the resend text
                    // replaces it.
                    loginGetCodeTv.setText(String.valueOf(i + " S"));
                    if (i <= 0) {
                        loginGetCodeTv.setText(com.quabevo.storymer.R.string.login_resend);
                    }
                }
            }
        });
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    //验证码
    @OnClick(R.id.loginGetCodeTv)
    void getCode() {
        String phone = loginPhoneEt.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            showToast(com.quabevo.storymer.R.string.toast_phone_empty);
            return;
        }
        if (!Utils.isPhone(phone)) {
            showToast(com.quabevo.storymer.R.string.toast_phone_error);
            return;
        }
        // While a countdown runs, further taps do nothing, so no second code request is sent.
        if (!loginGetCodeTv.isRuning()) {
            //获取验证码
            loginGetCodeTv.setSelected(true);
            loginGetCodeTv.startTime();

            Map<String, String> map = new HashMap<>();
            map.put("phone", phone);
            // This local is always 0, so (0 + 2) + "0" puts the string "20" under "type".
            int type = 0;
            map.put("type", (type + 2) + "0");

            mPresenter.getCode(map);

        }
    }

    //验证码登录
    @OnClick(R.id.loginBtn)
    void login() {
        String phone = loginPhoneEt.getText().toString();
        String codeStr = loginPsdEt.getText().toString();

        if (TextUtils.isEmpty(phone)) {
            showToast(com.quabevo.storymer.R.string.toast_phone_empty);
            return;
        }
        if (!Utils.isPhone(phone)) {
            showToast(com.quabevo.storymer.R.string.toast_phone_error);
            return;
        }

        if (TextUtils.isEmpty(codeStr)) {
            showToast(com.quabevo.storymer.R.string.toast_code_empty);
            return;
        }

        // The dialog is shown only after every check passes, so a failed check never leaves it
        // open.
        showDialog();

        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("sms_code", codeStr);
        int type = 0;
        map.put("type", (type + 2) + "0");

        mPresenter.loginByCode(map);
    }

    //验证码登录
    @OnClick(com.quabevo.storymer.R.id.loginPayTv)
    void loginCode() {

        // Closes this screen and returns to whatever launched it.
        finish();
    }


    @Override
    protected int getLayoutId() {
        return com.quabevo.storymer.R.layout.login_code_activity;
    }
}
