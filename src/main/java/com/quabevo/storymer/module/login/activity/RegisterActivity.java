/*
 * Hosts the registration steps as a stack of fragments in one container, passing mRegisterBean to
 * the first step. selectFragment pushes or re-shows a step and hides the one shown before;
 * backFragment pops the top step and shows the one below, finishing the activity when only one is
 * left. Both the back key and finishPage go through backFragment.
 */
package com.quabevo.storymer.module.login.activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.quabevo.storymer.R;
import com.quabevo.storymer.Route.RouterUtils;
import com.quabevo.storymer.base.SunBaseActivity;
import com.quabevo.storymer.bean.RegisterBean;
import com.quabevo.storymer.module.login.fragment.BaseRegisterFragment;

import java.util.ArrayList;
import java.util.List;

/*注册*/
public class RegisterActivity extends SunBaseActivity {
    RegisterBean mRegisterBean = new RegisterBean();

    List<Fragment> mDatas = new ArrayList<>();//加载的内容
    /**
     * Index in mDatas of the fragment shown now; -1 until the first selectFragment.
     */
    int prePos = -1;

    private FragmentManager mFragmentManager;

    @Override
    protected void initInject() {

    }

    @Override
    protected void initViews() {
        super.initViews();
        mFragmentManager = getSupportFragmentManager();

        selectFragment(0, RouterUtils.getInstance().getRegisterTwo(mRegisterBean));
    }

    /**
     * 填充Fragment
     *
     * @param pos
     */
    public void selectFragment(int pos, BaseRegisterFragment fragment) {
        // pos must be the index of fragment in mDatas, e.g. 0 for the first step, since the list
        // is read by pos below.
        if (!mDatas.contains(fragment)) {
            mDatas.add(fragment);
        }

        FragmentTransaction tr = mFragmentManager.beginTransaction();
        if(prePos != -1){
            tr.hide(mDatas.get(prePos));
        }

        if (!mDatas.get(pos).isAdded()) {
            tr.add(R.id.contentFl, mDatas.get(pos));

        } else {
            tr.show(mDatas.get(pos));
        }
        prePos = pos;
        // Commits even after state was saved, at the cost of losing the change if the activity is
        // recreated.
        tr.commitAllowingStateLoss();
    }


    public void backFragment() {
        if (mDatas.size() == 1) {
            finish();
            return;
        }
        // With three steps, pos is 2: step 2 is removed and step 1 shown, leaving prePos at 1.
        int pos = mDatas.size() - 1;
        prePos = pos - 1;

        FragmentTransaction tr = mFragmentManager.beginTransaction();
        tr.remove(mDatas.get(pos));
        tr.show(mDatas.get(prePos));

        mDatas.remove(pos);
        tr.commitAllowingStateLoss();
    }

    @Override
    public void finishPage() {
        backFragment();

    }

    /*关闭页面*/
    public void close() {
        // Reports success to the caller before closing, which the back path does not.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onBackPressed() {
        backFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.register_activity;
    }
}
