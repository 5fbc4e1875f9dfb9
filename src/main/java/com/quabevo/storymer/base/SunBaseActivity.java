/*
 * Base screen for MVP activities. On init it sets request header parameters, runs the subclass
 * injection, attaches the injected presenter and binds views, then wires up the title bar, the
 * loading page and keyboard hiding. startHttpTask subscribes on the IO scheduler and delivers
 * results on the main thread. Each observer goes into a shared CompositeDisposable, which
 * onDestroy clears before it detaches the presenter. The showToast family builds ComDialog boxes
 * that share the isShowing flag with a ten-second auto-close timer. Failure callbacks send
 * response codes 100010 and 100011 to a logout dialog, and permission results are forwarded to
 * EasyPermissions.
 */
package com.quabevo.storymer.base;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.renneno.sbaselib.base.BaseActivity;
import cn.renneno.sbaselib.base.BaseDialog;
import cn.renneno.sbaselib.base.BaseResponse;
import cn.renneno.sbaselib.mvp.BaseMvp;
import cn.renneno.sbaselib.utils.LogUtils;
import cn.renneno.sbaselib.utils.Utils;
import cn.renneno.sbaselib.widget.SlidingLayout;
import cn.renneno.sbaselib.widget.title.ComTitle;
import cn.renneno.sbaselib.widget.title.LoadingPage;
import cn.renneno.sbaselib.widget.title.LoadingStatus;

import com.quabevo.storymer.App;
import com.quabevo.storymer.R;
import com.quabevo.storymer.Route.RouterUtils;
import com.quabevo.storymer.dragger.component.ActivityComponent;
import com.quabevo.storymer.dragger.component.DaggerActivityComponent;
import com.quabevo.storymer.dragger.module.ActivityModule;
import com.quabevo.storymer.manager.UserInfoManager;
import cn.renneno.sbaselib.retrofit.HttpManager;
import com.quabevo.storymer.retrofit.RequestBodyUtils;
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

/**
 * P is the presenter type that Dagger injects into mPresenter. A subclass whose presenter stays
 * null skips both attach and detach.
 */
public abstract class SunBaseActivity<P extends BaseMvp.RxPresenter> extends BaseActivity implements EasyPermissions.PermissionCallbacks, EasyPermissions.RationaleCallbacks {
    /**
     * Set by ButterKnife.bind in init and released in onDestroy.
     */
    private Unbinder mBinder;
    /**
     * Filled by initInject through the activity component. attachView casts this activity to
     * BaseMvp.BaseView, so any subclass that receives a presenter must implement that interface.
     */
    @Inject
    public P mPresenter;

    /**
     * Created lazily by addSubscribeTask or addObserver. It holds both the HTTP observers and the
     * toast timer, so one clear in onDestroy cancels all of them.
     */
    protected CompositeDisposable mCompositeDisposable;
    protected ComDialog mComToastDialog;
    protected ComTitle mComTitle;
    /**
     * Subclasses set this to true before init runs to wrap the screen in a SlidingLayout.
     */
    protected boolean enableSliding = false;
    public LoadingPage mLoadPage;
    /**
     * Optional root view with id parents; tapping it hides the soft keyboard.
     */
    protected View mParents;

    @Override
    protected void init(Bundle savedInstanceState) {
        // The header token is pushed to HttpManager first, so any request started during setup
        // carries the current token.
        HttpManager.initParams( RequestBodyUtils.getInstance().getHeadersToken());
        super.init(savedInstanceState);
        mContext = this;
        // Injection has to come before attachView; otherwise mPresenter is still null and the
        // presenter never receives this view.
        initInject();
        if (mPresenter != null) {
            mPresenter.attachView((BaseMvp.BaseView) this);
        }
        mBinder = ButterKnife.bind(this);
        mParents = findViewById(R.id.parents);
        initLoadView();  // 初始化LoadView
        initTitle();
        // Both initViews overloads run, the Bundle version first.
        initViews(savedInstanceState);
        initViews();
        initLeftBack();
        if (isSetDefault) {
            initImerBar();
        }
        if (enableSliding) {
            SlidingLayout rootView = new SlidingLayout(this); // 右滑效果
            rootView.bindActivity(this);
        }
        if (mParents != null) {
            mParents.setOnClickListener(view -> Utils.hideKeyBoard(mParents));
        }
    }
    /**
     * 开启网络请求：获取任务
     *
     * @param observable
     * @param disposableObserver
     * @param <T>
     */
    protected <T> void startHttpTask(Observable<T> observable, DisposableObserver<T> disposableObserver) {
        addSubscribeTask(observable, disposableObserver);
    }

    /**
     * The observer is added to the container before subscribing, so an activity destroyed
     * mid-request disposes it. Passing true to observeOn delays an error until the items already
     * queued have reached the main thread.
     */
    private <T> void addSubscribeTask(Observable<T> observable, DisposableObserver<T> disposableObserver) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposableObserver);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread(), true)
                .subscribe(disposableObserver);
    }

    protected abstract void initInject();
    @Override
    protected void initViews() {

    }

    @Override
    public void getData() {

    }

    /**
     * Builds a new component on every call; the result is the same as getActivityComponent.
     */
    public ActivityComponent getFragmentComponent() {
        return DaggerActivityComponent.builder().appComponent(App.getAppComponent()).activityModule(new ActivityModule(this)).build();
    }

    // 初始化title
    protected void initTitle() {
        mComTitle = findViewById(cn.renneno.sbaselib.R.id.comTitle);
    }

    public void setTitleId(int title) {
        if(mComTitle!=null){
            mComTitle.setVisibility(View.VISIBLE);
            mComTitle.setTitle(title);
        }
    }
    public void setTitle(String title) {
        if(mComTitle!=null){
            mComTitle.setVisibility(View.VISIBLE);
            mComTitle.setTitle(title);
        }
    }

    protected void initLeftBack() {
        if (mComTitle != null) {
            mComTitle.getBackRl().setOnClickListener(view -> finishPage());
        }
    }

    public void finishPage() {
        finish();
    }

    @Override
    protected String getCloseWarning() {
        return null;
    }

    /**
     * Tapping the loading page acts as a retry: it switches to the loading state and calls getData
     * again, which subclasses override.
     */
    protected void initLoadView() {
        mLoadPage = findViewById(R.id.loadingPage);
        if (mLoadPage != null) {
            mLoadPage.getView().setOnClickListener(v -> {
                showLoading();
                getData();
            });
        }
    }

    protected void showLoading() {
        if (mLoadPage != null) {
            mLoadPage.setStatus(LoadingStatus.STATUS_LOADING_EMPTY, 0, null, false);
        }
    }
    protected void showEmptyIntent(String title,String button) {
        if (mLoadPage != null) {
            mLoadPage.setStatus(LoadingStatus.STATUS_EMPTY_JUMP, 0,  title, false,button);
        }
    }
    protected void showEmptyIntent(int title,int button) {
        if (mLoadPage != null) {
            mLoadPage.setStatus(LoadingStatus.STATUS_EMPTY_JUMP, 0,  getString(title), false,getString(button));
        }
    }
    protected void showCompleted() {
        if (mLoadPage != null) {
            mLoadPage.setStatus(LoadingStatus.STATUS_NONE, 0, null, false);
        }
    }

    /**
     * The error state is set only over a page that is still loading. A page that already shows
     * content or an empty state is left as it is.
     */
    protected void showError() {
        if (mLoadPage != null) {
            if (mLoadPage.getCurrentStatus() == LoadingStatus.STATUS_LOADING_EMPTY) {
                mLoadPage.setStatus(LoadingStatus.STATUS_ERROR, 0, null, false);
            }
        }
    }

    protected void showError(String msg) {
        if (mLoadPage != null) {
            if (mLoadPage.getCurrentStatus() == LoadingStatus.STATUS_LOADING_EMPTY) {
                mLoadPage.setStatus(LoadingStatus.STATUS_ERROR, 0, msg, false);
            }
        }
    }

    protected void showNoData(String msg) {
        if (mLoadPage != null) {
            mLoadPage.setStatus(LoadingStatus.STATUS_EMPTY, 0, msg, false);
        }
    }
    protected void showNoData(String msg,int icon) {
        if (mLoadPage != null) {
            mLoadPage.setStatus(LoadingStatus.STATUS_EMPTY, icon, msg, false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Utils.dismiss(mComToastDialog);
        if (mBinder != null) {
            mBinder.unbind();
        }
        dispos();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }
    /**
     * clear disposes every added observer but leaves the container usable, unlike dispose, so
     * tasks can still be added afterwards.
     */
    protected void dispos() {
        if (mCompositeDisposable != null && !mCompositeDisposable.isDisposed()) {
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
     * Codes 100010 and 100011 lead to the logout dialog. Any other code shows the message in a
     * dialog and hands it to showError for the loading page.
     */
    public void onRefreshFail(BaseResponse baseResponse) {
        dismissDialog();
        if (baseResponse.getCode() == 100010
                || baseResponse.getCode() == 100011
                ||baseResponse.getCode() == 100010
        ) {
            logout(baseResponse);
        } else {
            showToast(baseResponse.getMsg());
            showError(baseResponse.getMsg());
        }
    }

    /**
     * 登出操作
     * @param baseResponse
     */
    protected void logout(BaseResponse baseResponse) {
        // The code is checked again, so a call with any other response does nothing. In the dialog
        // only the right button acts; the left button does nothing.
        if (baseResponse.getCode() == 100010
                || baseResponse.getCode() == 100011
                ||baseResponse.getCode() == 100010
        ) {
            mComToastDialog = new ComDialog.Builder(mContext).setStatus(ComDialog.DIALOG_STYTLE_ONE)
                    .setRight(getString(R.string.dialog_know)).setContext(baseResponse.getMsg()).build();
            mComToastDialog.setOnclickListener(new BaseDialog.OnclickListener() {
                @Override
                public void rightListener() {
                    logout();
                }

                @Override
                public void leftListener() {

                }
            });
        }
    }

    /**
     * Dagger2把依赖注入到类里面
     *
     * @return
     */
    protected ActivityComponent getActivityComponent() {
        return DaggerActivityComponent.builder().appComponent(App.getAppComponent()).activityModule(new ActivityModule(this)).build();
    }


    /**
     * 退出
     */
    private void logout() {
        // Stored user data is cleared before the login screen is launched.
        UserInfoManager.logout(mContext);
        RouterUtils.getInstance().launchLogin(mContext);
    }
    /**
     * isShowLoadPage only decides whether the message dialog appears; showError is called either
     * way.
     */
    public void onError(String msg, boolean isShowLoadPage) {
        dismissDialog();
        showError();
        if (isShowLoadPage) {
            showToast(msg);
        }
    }
    public void showToast(String msg, String rightText) {
        // While a dialog from this family is open, new messages are dropped rather than queued.
        if(isShowing){
            return;
        }
        // Kept in mComToastDialog so that the timer, the right button and onDestroy can all
        // dismiss it.
        mComToastDialog = new ComDialog.Builder(mContext).setStatus(ComDialog.DIALOG_STYTLE_ONE)
                .setRight(rightText).setContext(msg).build();
        mComToastDialog.setOnclickListener(new BaseDialog.OnclickListenerAndDismiss() {
            @Override
            public void rightListener() {
                Utils.dismiss(mComToastDialog);
                isShowing=false;
                // The right button cancels only the auto-close timer; running requests continue.
                if (mToastTimer != null && mCompositeDisposable != null) {
                    mCompositeDisposable.remove(mToastTimer);
                }
            }

            @Override
            public void onDismiss() {
                isShowing=false;
            }

            @Override
            public void leftListener() {
                isShowing=false;
            }
        });
        // Each dialog starts its own ten-second close timer.
        timer();
    }
    public void showToast(int msg, int rightText) {
            showToast(getString(msg),getString(rightText));
    }

    public void showToast(String msg) {
            showToast(msg,getString(R.string.dialog_know));
    }
    public void showToast(int msg) {
            showToast(getString(msg));
    }

    /**
     * Set to true when the timer starts, and reset by a button, by dismissal or by the timer
     * firing.
     */
    boolean isShowing=false;

    /**
     * Kept so the right button can take this timer back out of the container.
     */
    private Disposable mToastTimer;
    private void timer() {
        isShowing=true;
        // Observable.timer emits a single value after ten seconds, so onNext runs once and closes
        // the dialog. Errors are ignored.
        DisposableObserver disposableObserver = new DisposableObserver() {
            @Override
            public void onNext(Object o) {
                Utils.dismiss(mComToastDialog);
                isShowing=false;
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        };
        // Registered in the shared container, so onDestroy cancels a pending timer together with
        // the HTTP tasks.
        addObserver(disposableObserver);
        mToastTimer = disposableObserver;
        Observable
                .timer(10, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(disposableObserver);
    }



    /**
     * ================================= 动态权限结果回调
     *======================================================================================== */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result lets EasyPermissions call onPermissionsGranted or
        // onPermissionsDenied for this request code.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        LogUtils.d("onPermissionsGranted:" + requestCode + ":" + perms.size());
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        LogUtils.d("onPermissionsDenied:" + requestCode + ":" + perms.size());
        // When the user has chosen not to be asked again, only the system settings screen can
        // grant the permission, so a dialog offering to open it is shown.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this)
                    .setTitle(R.string.per_title_settings_dialog)
                    .setRationale(R.string.per_rationale_ask_again)
                    .build()
                    .show();
        }
    }

    @Override
    public void onRationaleAccepted(int requestCode) {
        LogUtils.d("onRationaleAccepted:" + requestCode);
    }

    @Override
    public void onRationaleDenied(int requestCode) {
        LogUtils.d("onRationaleDenied:" + requestCode);
    }
    /**
     * ================================= 动态权限结果回调
     *======================================================================================== */

}
