/*
 * Second registration step: it collects a phone number and an SMS code, requires an age checkbox
 * and shows agreement links. initViews takes the routed RegisterBean, requests the agreement text
 * and wires the countdown on the code button. getCode and next validate the input, then call
 * RegisterPresenter. The results come back through onFailCode, onSuccessAgree, onFailAgree and
 * onSuccessCheckCode. After a passed code check, the bean, now holding the phone and code, is
 * handed on to the next registration step.
 */
package com.quabevo.storymer.module.login.fragment;

import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.renneno.sbaselib.base.BaseResponse;
import cn.renneno.sbaselib.utils.ToastUtil;
import cn.renneno.sbaselib.widget.title.TimerTextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.quabevo.storymer.R;
import com.quabevo.storymer.Route.RouterUtils;
import com.quabevo.storymer.bean.AgreementBean;
import com.quabevo.storymer.bean.RegisterBean;
import com.quabevo.storymer.module.login.mvp.RegisterPresenter;
import com.quabevo.storymer.utils.TextSpanUtils;
import com.quabevo.storymer.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 注册（输入手机号，验证码）
 */
public class RegisterTwoFragment extends BaseRegisterFragment {
    /**
     * The view ID comes from the cn.xyf.hebaomer R class, not com.quabevo.storymer.R. The binding
     * class also resolves it there, so both references must stay in step.
     */
    @BindView(cn.xyf.hebaomer.R.id.loginGetCodeTv)
    TimerTextView loginGetCodeTv;
    @BindView(R.id.loginHintTv)
    TextView loginHintTv;
    @BindView(R.id.loginAgeIv)
    ImageView loginAgeIv;
    @BindView(R.id.loginAgeTv)
    TextView loginAgeTv;
    /**
     * Filled by ARouter.inject in initViews from the "register" argument, and null until then.
     */
    @Autowired(name = "register")
    RegisterBean register;
    /**
     * 协议
     */
    private AgreementBean agreementBean;
    /**
     * 需要标记是否是协议的文字
     */
    List<String> noticeTexts = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.register_two_fragment;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Must run before the next line, which copies the injected bean into the inherited
        // mRegisterBean that next() later fills in.
        ARouter.getInstance().inject(this);
        mRegisterBean = register;
        // Fills the placeholder in the hint template with the app name.
        loginHintTv.setText(String.format(getString(R.string.register_hint), getString(R.string.app_name)));
        getAgree();
        loginGetCodeTv.setTimerInterface(new TimerTextView.TimerInterface() {
            @Override
            public void stopTimer() {
                // The null check covers timer callbacks that arrive after unbind has cleared the
                // view field.
                if (loginGetCodeTv != null) {
                    loginGetCodeTv.setText(R.string.login_get_code);
                    loginGetCodeTv.setSelected(false);
                }
            }

            @Override
            public void updateText(int remainTime) {
                if (loginGetCodeTv != null) {
                    // Shows the remaining seconds, so 42 becomes "42 S". At zero or below, the
                    // resend label replaces it.
                    loginGetCodeTv.setText(remainTime + " S");
                    if (remainTime <= 0) {
                        loginGetCodeTv.setText(R.string.login_resend);
                    }
                }
            }
        });
    }

    /**
     * 获取协议
     */
    private void getAgree() {
        Map<String, String> map = new HashMap<>();
        // Asks the presenter for the agreement. The reply arrives in onSuccessAgree or
        // onFailAgree.
        map.put("type", "1");
        ((RegisterPresenter) mPresenter).getAgree(map);
    }

    /**
     * 是否同意年龄
     */
    @OnClick(R.id.loginAgeIv)
    void checkAge() {
        // The selection state is the consent flag that next() checks, and the icon follows it.
        loginAgeIv.setSelected(!loginAgeIv.isSelected());
        if (loginAgeIv.isSelected()) {
            loginAgeIv.setImageResource(R.drawable.ic_register_pr);
        } else {
            loginAgeIv.setImageResource(R.drawable.ic_register);
        }
    }

    /**
     * 获取验证码
     */
    @OnClick(cn.xyf.hebaomer.R.id.loginGetCodeTv)
    void getCode() {
        // Checks for an empty value first and the phone format second. The first failure shows its
        // toast and stops.
        String phone = loginPhoneEt.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            showToast(R.string.toast_phone_empty);
            return;
        }
        if (!Utils.isPhone(phone)) {
            showToast(R.string.toast_phone_error);
            return;
        }
        // Taps during a running countdown send no request.
        if (!loginGetCodeTv.isRuning()) {
            loginGetCodeTv.startTime();
            // The selected look stays until the stopTimer callback clears it.
            loginGetCodeTv.setSelected(true);
            Map<String, String> map = new HashMap<>();
            map.put("phone", phone);
            // Same type value as the checkCode request sent from next().
            map.put("type", "21");
            ((RegisterPresenter) mPresenter).getCode(map);
        }
    }

    @OnClick(cn.xyf.hebaomer.R.id.loginBtn)
    void next() {
        // Unlike getCode, neither field is trimmed here, so the raw text is what gets validated,
        // stored and sent.
        String phone = loginPhoneEt.getText().toString();
        String code = registerCodeEt.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            showToast(R.string.toast_phone_empty);
            return;
        }
        if (!Utils.isPhone(phone)) {
            showToast(R.string.toast_phone_error);
            return;
        }
        if (TextUtils.isEmpty(code)) {
            showToast(R.string.toast_code_empty);
            return;
        }
        // Checks run in this order: empty phone, phone format, empty code, consent. The bean is
        // updated and the request sent only when all of them pass.
        if (!loginAgeIv.isSelected()) {
            showToast(R.string.toast_register_age);
            return;
        }
        // Stored before the check so that onSuccessCheckCode can pass the filled bean on.
        mRegisterBean.phone = phone;
        mRegisterBean.code = code;
        Map<String, String> map = new HashMap<>();
        map.put("type", "21");
        map.put("phone", phone);
        map.put("sms_code", code);
        // onSuccessCheckCode dismisses this dialog.
        showDialog();
        ((RegisterPresenter) mPresenter).checkCode(map);
    }

    /**
     * 获取验证码失败
     *
     * @param response
     */
    @Override
    public void onFailCode(BaseResponse response) {
        super.onFailCode(response);
        // Ends the countdown so that getCode can start a new request right away.
        loginGetCodeTv.stopTime();
    }

    /**
     * 获取协议成功
     *
     * @param response
     */
    @Override
    public void onSuccessAgree(BaseResponse<AgreementBean> response) {
        super.onSuccessAgree(response);
        agreementBean = response.getData();
        // This guard stops repeated successes from appending the segments twice, so later
        // responses reuse the first names. The first fill expects a non-null data payload.
        if (noticeTexts.size() <= 0) {
            // The segments are a lead-in phrase, then the user, privacy and bank-card agreement
            // names, each wrapped in 《》, with empty entries between them.
            noticeTexts.add("我已阅读并同意");
            noticeTexts.add("《" + agreementBean.user_agreement_name + "》");
            noticeTexts.add("");
            noticeTexts.add("《" + agreementBean.privacy_agreement_name + "》");
            noticeTexts.add("");
            noticeTexts.add("《" + agreementBean.bank_card_name + "》");
        }
        // LinkMovementMethod makes the clickable spans in the label respond to taps, and highlight
        // color 0 removes the tap highlight.
        loginAgeTv.setMovementMethod(LinkMovementMethod.getInstance());
        loginAgeTv.setHighlightColor(0);
        // TextSpanUtils builds the label from the segments and the agreement bean, with false as
        // its flag.
        loginAgeTv.setText(TextSpanUtils.Companion.getInstance().showNotice(mContext, false, noticeTexts, agreementBean));
    }

    /**
     * 获取协议失败
     *
     * @param response
     */
    @Override
    public void onFailAgree(BaseResponse<AgreementBean> response) {
        super.onFailAgree(response);
        // Shows the server's message after the base handling.
        ToastUtil.showToast(mContext, response.getMsg());
    }

    /**
     * 验证成功
     *
     * @param response
     */
    @Override
    public void onSuccessCheckCode(BaseResponse response) {
        // Closes the dialog opened in next(), then moves on with the bean holding the phone and
        // code.
        dismissDialog();
        setNextFragment(1, RouterUtils.getInstance().getRegisterThree(mRegisterBean));
    }
}
