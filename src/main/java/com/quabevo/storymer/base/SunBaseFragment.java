/*
 * Base for MVP fragments that ties an injected presenter, ButterKnife view binding, a title bar, a
 * loading page and RxJava subscriptions to the fragment view lifecycle. onViewCreated attaches the
 * presenter, binds views and then calls the init hooks in a fixed order. onDestroyView undoes
 * this: it dismisses dialogs, unbinds, clears the shared CompositeDisposable and detaches the
 * presenter. Network subscriptions and the toast dialog's auto-close timer share that
 * CompositeDisposable, so clearing it stops both. Failure callbacks send the two login-expiry
 * codes to a logout dialog and other errors to a toast dialog that closes itself after ten
 * seconds.
 */
package com.quabevo.storymer.base;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.renneno.sbaselib.base.BaseDialog;
import cn.renneno.sbaselib.base.BaseFragment;
import cn.renneno.sbaselib.base.BaseResponse;
import cn.renneno.sbaselib.mvp.BaseMvp;
import cn.renneno.sbaselib.utils.LogUtils;
import cn.renneno.sbaselib.utils.PermissionPageUtils;
import cn.renneno.sbaselib.utils.ToastUtil;
import cn.renneno.sbaselib.utils.Utils;
import cn.renneno.sbaselib.widget.title.ComTitle;
import cn.renneno.sbaselib.widget.title.LoadingPage;
import cn.renneno.sbaselib.widget.title.LoadingStatus;

import com.quabevo.storymer.App;
import com.quabevo.storymer.R;
import com.quabevo.storymer.Route.RouterUtils;
import com.quabevo.storymer.dragger.component.DaggerFragmentComponent;
import com.quabevo.storymer.dragger.component.FragmentComponent;
import com.quabevo.storymer.dragger.module.FragmentModule;
import com.quabevo.storymer.manager.UserInfoManager;
import com.quabevo.storymer.widget.dialog.ComDialog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public abstract class SunBaseFragment<P extends BaseMvp.RxPresenter> extends BaseFragment implements EasyPermissions.PermissionCallbacks {


    /**
     * Found by id in initTitle. It is null when the layout has no title bar, and every title
     * helper checks for that.
     */
    protected ComTitle mComTitle;
    /**
     * Page that shows the loading, empty and error states. Every status helper does nothing while
     * it is null.
     */
    protected LoadingPage mLoadPage;
    /**
     * Holds whichever dialog showToast or logout built last. Each new dialog replaces the
     * reference, and onDestroyView dismisses it.
     */
    protected ComDialog mComToastDialog;
    private Unbinder bind;
    /**
     * Created on the first add. It holds both the HTTP observers and the toast timer.
     */
    private CompositeDisposable mCompositeDisposable;
    private ComDialog dialogPermission;
    View mParents;


    /**
     * Assigned by SunBaseFragment_MembersInjector. It may still be null here, so attach and detach
     * both check it.
     */
    @Inject
    public P mPresenter;

    private View rootView;
    private Fragment fragment;


    @Override
    public void setCache() {
    }

    @Override
    protected void initViews() {
    }


    /**
     * Each call builds a new component from the application component, with a module that wraps
     * this fragment.
     */
    public FragmentComponent getFragmentComponent() {
        return DaggerFragmentComponent.builder()
                .appComponent(App.getAppComponent())
                .fragmentModule(new FragmentModule(this))
                .build();
    }



    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Set before super runs, so any code reached through super.onViewCreated already sees the
        // flag as true.
        isInit = true;
        super.onViewCreated(view, savedInstanceState);
        fragment = this;
        if (mPresenter != null) {
            mPresenter.attachView((BaseMvp.BaseView) this);
        }
        // Binds against parentView, the inflated root held by the base class, not against the view
        // argument.
        bind = ButterKnife.bind(this, parentView);
        mParents = parentView.findViewById(R.id.parents);
        // Order matters here. initTitle must run before initLeftBack so the back button can be
        // found. initLoadView runs before initViews so subclass setup can already use mLoadPage.
        initTitle();
        initLoadView();
        initViews();
        initLeftBack();
        setCache();
    }

    /**
     * 网络数据的请求
     */
    protected <T> void startHttpTask(Observable<T> disposableObservable, DisposableObserver<T> observable) {
        addSubscribeTask(disposableObservable, observable);
    }

    /**
     * The observer goes into the composite before subscribing, so clearing the composite in
     * onDestroyView cancels a request that is still running. Work runs on the io scheduler. The
     * true flag on observeOn delays an error until every queued onNext has reached the main
     * thread.
     */
    private <T> void addSubscribeTask(Observable<T> disposableObservable, DisposableObserver<T> observable) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(observable);
        disposableObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread(), true)
                .subscribe(observable);
    }


    protected void initTitle() {
        mComTitle = (ComTitle) parentView.findViewById(cn.renneno.sbaselib.R.id.comTitle);
    }

    protected void hideTitle() {
        if (mComTitle != null) {
            mComTitle.setVisibility(View.GONE);
        }

    }

    protected void initLeftBack() {
        if (mComTitle != null) {
            // The back button finishes the whole host activity, not just this fragment.
            mComTitle.getBackRl().setOnClickListener(view -> finishPage());
        }

    }

    protected void finishPage() {
        mContext.finish();
    }

    public void getData() {
    }

    protected void initLoadView() {
        // Tapping the loading page retries. It shows the loading state again and calls getData,
        // which does nothing unless a subclass overrides it.
        mLoadPage = parentView.findViewById(R.id.loadingPage);
        if (mLoadPage != null) {
            mLoadPage.getView().setOnClickListener(v-> {
                showLoading();
                getData();
            });
        }

    }

    public void showLoading() {
        if (mLoadPage != null) {
            // STATUS_LOADING_EMPTY is the only state in which showError will replace the page.
            mLoadPage.setStatus(LoadingStatus.STATUS_LOADING_EMPTY, 0, null, false);
        }
    }

    protected void showLoading(int type) {
        if (mLoadPage != null) {
            mLoadPage.setStatus(LoadingStatus.STATUS_NONE, 0, null, false);
        }
    }

    protected void showEmptyIntent(String hintText, String btnText) {
        if (mLoadPage != null) {
            mLoadPage.setStatus(LoadingStatus.STATUS_EMPTY_JUMP, 0, hintText, false, btnText);
        }
    }

    protected void showEmptyIntent(int hintTestId, int btnTestId) {
        if (mLoadPage != null) {
            mLoadPage.setStatus(LoadingStatus.STATUS_EMPTY_JUMP, 0, getString(hintTestId), false, getString(btnTestId));
        }
    }

    protected void showCompleted() {
        if (mLoadPage != null) {
            mLoadPage.setStatus(LoadingStatus.STATUS_NONE, 0,null, false);
        }
    }

    protected void showError() {
        // The error state is shown only while the page is still loading. For example, after
        // showCompleted has set STATUS_NONE, a later error leaves the visible content alone.
        if (mLoadPage != null && mLoadPage.getCurrentStatus() == LoadingStatus.STATUS_LOADING_EMPTY) {
            mLoadPage.setStatus(LoadingStatus.STATUS_ERROR, 0,null, false);
        }
    }

    protected void showError(String hintText) {
        if (mLoadPage != null && mLoadPage.getCurrentStatus() == LoadingStatus.STATUS_LOADING_EMPTY) {
            mLoadPage.setStatus(LoadingStatus.STATUS_ERROR, 0,hintText, false);
        }
    }

    protected void showNoData(String extent) {
        if (mLoadPage != null) {
            mLoadPage.setStatus(LoadingStatus.STATUS_EMPTY, 0,extent, false);
        }
    }

    protected void showNoData(String extent, int op_img) {
        if (mLoadPage != null) {
            mLoadPage.setStatus(LoadingStatus.STATUS_EMPTY, op_img,extent, false);
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dialogs are dismissed before the views are unbound. Requests are cleared before the
        // presenter is detached, so no result arrives at a detached view.
        Utils.dismiss(mComToastDialog);
        Utils.dismiss(dialogPermission);
        fragment = null;
        if (bind != null) {
            bind.unbind();
        }
        dispos();
        if (mPresenter != null) {
            mPresenter.detachView();
        }

    }

    protected void dispos() {
        if (mCompositeDisposable != null && !mCompositeDisposable.isDisposed()) {
            // clear() disposes every held subscription but keeps the composite usable, so it can
            // be reused if the view is created again.
            mCompositeDisposable.clear();
        }
    }

    protected void addObserver(Disposable disposable) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }

    /**
     * 请求数据失败回调:登录失效码走登录流程,其他提示错误信息
     *
     * @param response 失败的响应
     */
    public void onRefreshFail(BaseResponse response) {
        dismissDialog();

        // Only response codes 100010 and 100011 take the logout path; every other code shows its
        // message as a toast.
        if (response.getCode() == 100010 || response.getCode() == 100011 || response.getCode() == 100010) {
            logout(response);
        } else {
            ToastUtil.showToast(mContext, response.getMsg());
        }

    }

    /**
     * Checks the codes again itself, so callers can pass any response; for other codes it does
     * nothing. The dialog it builds has one button, which clears the stored user and opens the
     * login page.
     */
    protected void logout(BaseResponse response) {
        if (response.getCode() == 100010 || response.getCode() == 100011 || response.getCode() == 100010) {
            mComToastDialog = new ComDialog.Builder(mContext)
                    .setStatus(ComDialog.DIALOG_STYTLE_ONE)
                    .setRight(getString(R.string.dialog_know))
                    .setContext(response.getMsg())
                    .build();
            mComToastDialog.setOnclickListener(new BaseDialog.OnclickListener() {
                @Override
                public void rightListener() {
                    SunBaseFragment.this.logout();
                }

                @Override
                public void leftListener() {

                }
            });
        }

    }

    private void logout() {
        // User data is cleared before routing, so the login page starts with no logged-in user.
        UserInfoManager.logout(mContext);
        // 跳转登录页面
        RouterUtils.getInstance().launchLogin(mContext);
    }

    public void onError(String error, boolean isToast) {
        dismissDialog();
        showError();
        if (isToast) {
            showToast(error);
        }
    }

    /**
     * Stops toast dialogs from stacking: while this is true, showToast drops new messages. It is
     * set true in timer() and set false by the button, by dismissal or when the ten-second timeout
     * fires.
     */
    boolean isShowing = false;

    /**
     * Points to the most recent auto-close timer, so that pressing the dialog button can cancel
     * it.
     */
    private Disposable mToastTimer;


    /**
     * Builds the one-button dialog and starts its ten-second auto-close timer. Nothing happens
     * while another toast dialog is showing.
     */
    protected void showToast(String content, String rightString) {
        if (!isShowing) {
            mComToastDialog = new ComDialog.Builder(mContext)
                    .setStatus(ComDialog.DIALOG_STYTLE_ONE)
                    .setRight(rightString)
                    .setContext(content)
                    .build();
            mComToastDialog.setOnclickListener(new BaseDialog.OnclickListenerAndDismiss() {
                @Override
                public void rightListener() {
                    Utils.dismiss(mComToastDialog);
                    isShowing = false;
                    // Pressing the button cancels only the auto-close timer; running requests
                    // continue.
                    if (mToastTimer != null && mCompositeDisposable != null) {
                        // CompositeDisposable.remove also disposes the removed timer, so its
                        // delayed dismiss never fires.
                        mCompositeDisposable.remove(mToastTimer);
                    }
                }

                @Override
                public void onDismiss() {
                    isShowing = false;
                }

                @Override
                public void leftListener() {

                }
            });
            timer();
        }
    }

    protected void showToast(String content) {
        showToast(content, getString(R.string.dialog_know));
    }

    protected void showToast(int content, int rightString) {
        showToast(getString(content), getString(rightString));
    }

    protected void showToast(int content) {
        showToast(getString(content), getString(R.string.dialog_know));
    }


    /**
     * Emits a single value after 10 seconds. The emission is delivered on the main thread, where
     * it dismisses the dialog and lets the next toast through. Because the timer is registered in
     * the composite, onDestroyView cancels it along with the requests.
     */
    private void timer() {
        isShowing = true;
        DisposableObserver<Long> observer = new DisposableObserver<Long>() {
            @Override
            public void onNext(Long aLong) {
                Utils.dismiss(mComToastDialog);
                isShowing = false;
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        };

        // 加入到CompositeDisposable中
        addObserver(observer);
        mToastTimer = observer;
        Observable.timer(10, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public void showPermissionDialog() {
        // Two-button dialog. The right button opens the system permission settings through
        // PermissionPageUtils, and the left button only dismisses it.
        dialogPermission = new ComDialog.Builder(mContext)
                .setStatus(ComDialog.DIALOG_STYTLE_TWO)
                .setTitle(getString(R.string.dialog_hint))
                .setRight(getString(R.string.dialog_set))
                .setContext(getString(R.string.dialog_permission_content))
                .build();
        dialogPermission.setOnclickListener(new BaseDialog.OnclickListener() {
            @Override
            public void leftListener() {
                Utils.dismiss(dialogPermission);
            }

            @Override
            public void rightListener() {
                Utils.dismiss(dialogPermission);
                new PermissionPageUtils(mContext).jumpPermissionPage();
            }
        });

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions passes the result back to onPermissionsGranted or onPermissionsDenied on
        // this fragment.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        LogUtils.d("onPermissionsGranted:" + requestCode + ":" + perms.size());
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        LogUtils.d("onPermissionsDenied:" + requestCode + ":" + perms.size());
        // Only when at least one permission is permanently denied does it point the user to app
        // settings; otherwise the denial is just logged.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this)
                    .setTitle(R.string.per_title_settings_dialog)
                    .setRationale(R.string.per_rationale_ask_again)
                    .build()
                    .show();
        }
    }

}
