/*
 * Shared base for the login screens. It implements the login view callbacks, requests the
 * agreement text at start-up and turns the reply into a tappable notice under the form. A
 * KeyboardHelper created in initViews reports keyboard height, and the listener shifts the
 * ScrollView up with a negative top margin when the keyboard would cover the form, then restores
 * it when the keyboard closes. Successful logins open the main page and end through finishPage,
 * which subclasses may override.
 */
package com.quabevo.storymer.module.login.activity;

import android.graphics.Color;
import android.text.method.LinkMovementMethod;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.renneno.sbaselib.base.BaseResponse;
import cn.renneno.sbaselib.utils.GlideUtils;
import cn.renneno.sbaselib.utils.ScreenTools;
import cn.renneno.sbaselib.utils.ToastUtil;
import cn.renneno.sbaselib.widget.KeyboardHelper;

import com.quabevo.storymer.R;
import com.quabevo.storymer.Route.RouterUtils;
import com.quabevo.storymer.base.SunBaseActivity;
import com.quabevo.storymer.bean.AgreementBean;
import com.quabevo.storymer.bean.UserLoginBean;
import com.quabevo.storymer.module.login.mvp.LoginContacts;
import com.quabevo.storymer.module.login.mvp.LoginPresenter;
import com.quabevo.storymer.utils.MyButtonUtils;
import com.quabevo.storymer.utils.TextSpanUtils;
import com.quabevo.storymer.utils.Utils;
import com.quabevo.storymer.widget.MyButton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class LoginBaseActivity extends SunBaseActivity<LoginPresenter> implements LoginContacts.IView {

    @BindView(R.id.logoIv)
    ImageView logoIv;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(cn.xyf.hebaomer.R.id.loginPhoneEt)
    EditText loginPhoneEt;
    @BindView(cn.xyf.hebaomer.R.id.loginPsdEt)
    EditText loginPsdEt;
    @BindView(R.id.loginAgeTv)
    TextView loginAgeTv;
    @BindView(cn.xyf.hebaomer.R.id.loginBtn)
    MyButton loginBtn;
    @BindView(R.id.versionTv)
    TextView versionTv;
    private KeyboardHelper keyboardHelper;
    private int bottomHeight;
    private AgreementBean agreementBean;


    @Override
    protected void initViews() {
        super.initViews();

        // Requested before the rest of setup; the answer arrives later through onSuccessAgree or
        // onFailAgree.
        getAgree();

        MyButtonUtils.loginPsdLink(loginPhoneEt, loginPsdEt, loginBtn);
        keyboardHelper = new KeyboardHelper(this);
        // The helper is started here and stopped in onDestroy, so the two calls must stay paired.
        keyboardHelper.onCreate();
        keyboardHelper.setOnKeyboardStatusChangeListener(onKeyBoardStatusChangeListener);
        GlideUtils.loadCorImage(mContext, R.mipmap.ic_launcher, logoIv, 12);
        versionTv.setText(String.format(getString(R.string.login_version), Utils.isEmptySetValue("1.0.6")));
    }

    private void getAgree(){
        Map<String, String> map = new HashMap<>();
        map.put("type", "1");
        mPresenter.getAgree(map);
    }


    @Override
    public void onSuccessCode(BaseResponse response) {
        dismissDialog();
        showToast(R.string.toast_code_success);
    }

    @Override
    public void onFailCode(BaseResponse response) {
        dismissDialog();
        showToast(response.getMsg());
    }

    @Override
    public void onSuccessLoginCode(BaseResponse<UserLoginBean> response) {
        // Same handoff as onRefreshSuccess: open the main page, then finish through finishPage, so
        // a subclass override of finishPage changes this step too.
        RouterUtils.getInstance().launchMainPage();
        finishPage();
    }

    @Override
    public void onFailLoginCode(BaseResponse<UserLoginBean> response) {
        dismissDialog();
        showToast(response.getMsg());
    }

    @OnClick(R.id.loginRegisterLl)
    void register() {
        RouterUtils.getInstance().launchRegister(mContext);
    }

    @Override
    public void finishPage() {
        // The caller receives RESULT_OK rather than the default result that a plain finish leaves.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        keyboardHelper.onDestroy();
    }


    @Override
    public void onRefreshSuccess(BaseResponse<UserLoginBean> response) {
        RouterUtils.getInstance().launchMainPage();
        finishPage();
    }

    List<String> agreementTexts = new ArrayList<>();

    @Override
    public void onSuccessAgree(BaseResponse<AgreementBean> response) {
        agreementBean = response.getData();
        // The texts are built only on the first success; later replies reuse them, and only the
        // bean passed to showNotice changes. Empty strings sit at positions 2 and 4, between the
        // bracketed names.
        if (agreementTexts.size() <= 0){
            agreementTexts.add("登录即代表阅读并同意");
            agreementTexts.add("《" + agreementBean.user_agreement_name + "》");
            agreementTexts.add("");
            agreementTexts.add("《" + agreementBean.privacy_agreement_name + "》");
            agreementTexts.add("");
            agreementTexts.add("《" + agreementBean.bank_card_name + "》");
        }
        // LinkMovementMethod is needed for clickable spans in the text to receive taps, and the
        // transparent highlight hides the tap flash.
        loginAgeTv.setMovementMethod(LinkMovementMethod.getInstance());
        loginAgeTv.setHighlightColor(Color.TRANSPARENT);
        loginAgeTv.setText(TextSpanUtils.Companion.getInstance().showNotice(mContext, false, agreementTexts, agreementBean));
    }

    @Override
    public void onFailAgree(BaseResponse<AgreementBean> response) {
        ToastUtil.showToast(mContext, response.getMsg());
    }

    private KeyboardHelper.OnKeyboardStatusChangeListener onKeyBoardStatusChangeListener = new KeyboardHelper.OnKeyboardStatusChangeListener() {
        @Override
        public void onKeyboardPop(int keyboardHeight) {
            // The space left above the keyboard is the screen height minus 40dp and bottomHeight.
            // Example: a 2000px screen, with 40dp = 120px at density 3 and bottomHeight 1200,
            // leaves 680px. A 900px keyboard exceeds that, so topMargin becomes -220 and the
            // scroll view moves up 220px. Smaller keyboards leave the layout alone.
            if (ScreenTools.getHeightInPx(mContext) - ScreenTools.dip2px(mContext, 40) - bottomHeight < keyboardHeight) {
                ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) scrollView.getLayoutParams();
                lp.topMargin = (int) (ScreenTools.getHeightInPx(mContext) - ScreenTools.dip2px(mContext, 40) - bottomHeight - keyboardHeight);
                scrollView.setLayoutParams(lp);
            }
        }

        @Override
        public void onKeyboardClose(int keyboardHeight) {
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) scrollView.getLayoutParams();
            // The margin is reset only when it was shifted, which avoids a needless relayout on
            // every close.
            if (lp.topMargin != 0) {
                lp.topMargin = 0;
                scrollView.setLayoutParams(lp);
            }
        }
    };
}
