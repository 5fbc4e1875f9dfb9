/*
 * Runs the forgot-password flow as a stack of BaseForgetFragment steps inside contentFl. mDatas
 * holds the stack and prePos the index of the step on screen. selectFragment pushes or reveals a
 * step while hiding the previous one, and backFragment pops the top step or finishes once a single
 * step remains. Back presses and finishPage both go through backFragment.
 */
package com.quabevo.storymer.module.login.activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.quabevo.storymer.R;
import com.quabevo.storymer.Route.RouterUtils;
import com.quabevo.storymer.base.SunBaseActivity;
import com.quabevo.storymer.bean.RegisterBean;
import com.quabevo.storymer.manager.UserInfoManager;
import com.quabevo.storymer.manager.UserLoginManager;
import com.quabevo.storymer.module.login.fragment.BaseForgetFragment;

import java.util.ArrayList;
import java.util.List;

public class ForgetPsdActivity extends SunBaseActivity {

    RegisterBean mRegisterBean = new RegisterBean();
    List<Fragment> mDatas = new ArrayList<>();
    private FragmentManager mFragmentManager;
    int prePos = -1;


    @Override
    protected void initViews() {
        super.initViews();
        mFragmentManager = getSupportFragmentManager();
        // A logged-in user already has a phone number, so it is copied into the bean and the flow
        // starts at getForgetTwo, skipping getForgetOne.
        if (UserLoginManager.isLogin()){
            mRegisterBean.phone = UserInfoManager.getMobile();
            selectFragment(0, RouterUtils.getInstance().getForgetTwo(mRegisterBean));
        }else{
            selectFragment(0, RouterUtils.getInstance().getForgetOne(mRegisterBean));
        }
    }

    @Override
    protected void initInject() {

    }



    public void selectFragment(int pos, BaseForgetFragment f) {
        // Duplicates are skipped, so pos must be the index f already holds, or the new size minus
        // one when f is added; for example, the first call on an empty list adds f and uses pos 0.
        if (!mDatas.contains(f)) {
            mDatas.add(f);
        }
        FragmentTransaction ft = mFragmentManager.beginTransaction();
        if (prePos != -1)
            ft.hide(mDatas.get(prePos));
        if (!mDatas.get(pos).isAdded()) {
            ft.add(R.id.contentFl, mDatas.get(pos));
        } else {
            ft.show(mDatas.get(pos));
        }
        prePos = pos;
        ft.commitAllowingStateLoss();
    }

    public void backFragment() {
        if (mDatas.size() == 1) {
            finish();
            return;
        }
        // Example: with three steps, pos is 2, so step 2 is removed, step 1 is shown and prePos
        // becomes 1.
        int pos = mDatas.size() - 1;
        prePos = pos - 1;
        FragmentTransaction ft = mFragmentManager.beginTransaction();
        ft.remove(mDatas.get(pos));
        ft.show(mDatas.get(prePos));
        mDatas.remove(pos);
        ft.commitAllowingStateLoss();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.register_activity;
    }

    @Override
    public void finishPage() {
        backFragment();
    }

    /**
     * RESULT_OK marks a completed flow for the caller, unlike leaving through backFragment, which
     * only calls finish.
     */
    public void close() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onBackPressed() {
        backFragment();
    }

}
