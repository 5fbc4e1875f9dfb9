/*
 * Base MVP contracts: views receive refresh, load and error callbacks carrying BaseResponse, and
 * presenters follow a create, pause, resume and destroy lifecycle plus attach and detach of their
 * view. RxPresenter keeps the attached view and a CompositeDisposable. Each request started
 * through startHttpTask runs on the IO scheduler, delivers on the main thread and is tracked, so
 * detachView or cancelHttpTask disposes it. RxLoadPresenter adds paging state for list screens.
 */
package cn.renneno.sbaselib.mvp;

import android.content.Context;

import cn.renneno.sbaselib.base.BaseResponse;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**     基类接口
 */

public interface BaseMvp {

    /**
     * 所有BaseActivity都继承同一个P层或者view层，对应的也要统一，view
     */
    interface BaseView<T> {
        //刷新成功
        void onRefreshSuccess(BaseResponse<T> resultBean);

        //刷新失败
        void onRefreshFail(BaseResponse resultBean);

        /**
         * @param message    描述用户看的，message
         * @param errorShow  是否展示toast提示
         */
        void onError(String message, boolean errorShow);

    }

    /**
     * Adds callbacks for loading further pages on top of the refresh callbacks.
     */
    interface BaseLoadView<D> extends BaseView<D> {

        //加载成功
        void onLoadSuccess(BaseResponse<D> response);

        //加载失败
        void onLoadFail(BaseResponse response);

        void onLoadError(String msg);

    }

    /**
     * 同P层或者view层接口一致，presenter
     */
    interface BasePresenter<V extends BaseView> {

        void onCreate();

        void onPause();

        void onResume();

        void onDestory();

        void attachView(V view);

        void detachView();

    }

    // 刷新控制页面的Presenter层
    class RxPresenter<V extends BaseView> implements BasePresenter<V> {

        protected Context mContext;

        /**
         * Null before attachView and after detachView, so code running in late callbacks must
         * check it.
         */
        protected V mView;

        private CompositeDisposable mCompositeDisposable;

        protected <T> void startHttpTask(Observable<T> observable, DisposableObserver<T> observer) {
            addSubscribeTask(observable, observer);
        }

        protected void cancelHttpTask() {
            onUnsubscribeTask();
        }

        /**
         * The disposable is created lazily because onUnsubscribeTask drops it. The observer is
         * registered before subscribing, so a cancel made while the request is still in flight
         * also disposes it.
         */
        private <T> void addSubscribeTask(Observable<T> observable, DisposableObserver<T> observer) {
            if (mCompositeDisposable == null) {
                mCompositeDisposable = new CompositeDisposable();
            }
            mCompositeDisposable.add(observer); //这一步将订阅者加入到CompositeDisposable

            // The true flag delays an error until items already emitted have been delivered on the
            // main thread.
            observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread(), true).subscribe(observer);     //网络订阅
        }

        private void onUnsubscribeTask() {
            // A disposed CompositeDisposable disposes anything later added to it, so the field is
            // cleared here and the next task started by this presenter gets a fresh one.
            if (mCompositeDisposable != null && !mCompositeDisposable.isDisposed()) {// 退出页面时将订阅者移除，
                mCompositeDisposable.dispose();
            }
            mCompositeDisposable = null;
        }

        /**
         * The lifecycle hooks are empty here; subclasses override the ones they need.
         */
        @Override
        public void onCreate() {

        }

        @Override
        public void onPause() {

        }

        @Override
        public void onResume() {

        }

        @Override
        public void onDestory() {

        }

        @Override
        public void attachView(V view) {
            this.mView = view;
        }

        @Override
        public void detachView() {
            this.mView = null;
            // The view is cleared and then pending requests are disposed, so no further events
            // reach the observers once the page detaches.
            onUnsubscribeTask();
        }
    }

    class RxLoadPresenter<V extends BaseLoadView> extends RxPresenter<V> {
        static final int PAGE_SIZE = 15;
        /**
         * Page numbering starts at 1, with 15 items per page by default.
         */
        protected int mPageIndex = 1;
        protected int mPageSize = PAGE_SIZE;

        protected String key; //用于加载分类等类型时，标识项目
    }

}
