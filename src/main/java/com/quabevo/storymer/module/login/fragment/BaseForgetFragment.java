/*
 * Shared base for the steps of the forgotten-password flow. It binds the phone field and action
 * button with ButterKnife and keeps the hosting ForgetPsdActivity, so a step can hand the next
 * fragment to it through setNextFragment or go back through backFragment. It also carries a
 * RegisterBean that the steps fill in. Every failure callback closes the loading dialog and shows
 * the server message with a confirm label. The check-password, check-code and refresh success
 * callbacks are empty here, and ForgetOneFragment overrides onSuccessCheckCode.
 */
package com.quabevo.storymer.module.login.fragment;

import android.widget.EditText;

import butterknife.BindView;

import cn.renneno.sbaselib.base.BaseResponse;
import cn.xyf.hebaomer.R;

import com.quabevo.storymer.base.SunBaseFragment;
import com.quabevo.storymer.bean.RegisterBean;
import com.quabevo.storymer.module.login.activity.ForgetPsdActivity;
import com.quabevo.storymer.module.login.mvp.ForgetContacts;
import com.quabevo.storymer.module.login.mvp.ForgetPresenter;
import com.quabevo.storymer.widget.MyButton;

public abstract class BaseForgetFragment extends SunBaseFragment<ForgetPresenter> implements ForgetContacts.IView{

    @BindView(R.id.loginPhoneEt)
    EditText loginPhoneEt;

    @BindView(R.id.loginBtn)
    MyButton loginBtn;

    /**
     * Set in initViews by casting the host activity; a host that is not a ForgetPsdActivity fails
     * there with a ClassCastException, and setNextFragment and backFragment depend on it being
     * set.
     */
    ForgetPsdActivity mActivity;

    /**
     * Request data shared between steps; ForgetOneFragment assigns its routed argument here.
     */
    RegisterBean mRegisterBean;

    @Override
    protected void initViews() {
        super.initViews();

        mActivity = (ForgetPsdActivity) getActivity();
    }

    /**
     * Routes the title bar's back area to the previous step through the host activity; nothing is
     * attached when mComTitle is null.
     */
    @Override
    protected void initLeftBack() {
        if (mComTitle != null) {
            mComTitle.getBackRl().setOnClickListener(view -> backFragment());
        }
    }

    /**
     * Passes type to the host unchanged; ForgetOneFragment sends 1 or 2 depending on whether the
     * user is logged in.
     */
    public void setNextFragment(int type, BaseForgetFragment mFragment) {
        mActivity.selectFragment(type, mFragment);
    }

    public void backFragment() {
        mActivity.backFragment();
    }

    @Override
    public void onSuccessCheckPsd(BaseResponse res) {

    }

    @Override
    public void onFailCheckPsd(BaseResponse res) {
        dismissDialog();
        showToast(res.getMsg(), getString(com.quabevo.storymer.R.string.dialog_know));
    }

    /**
     * Only the send-code success closes the dialog and shows a fixed toast; the other success
     * callbacks leave that to overrides.
     */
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
    public void onRefreshSuccess(BaseResponse res) {

    }

    @Override
    public void onRefreshFail(BaseResponse res) {
        dismissDialog();
        showToast(res.getMsg(), getString(com.quabevo.storymer.R.string.dialog_know));
    }
}
