/*
 * Runs RxJava observables on the io scheduler and delivers their results on the main thread. Each
 * observer is kept in a CompositeDisposable created on first use, so that dispos can stop every
 * running task in one call.
 */
package com.quabevo.storymer.staticManager

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

open class BaseManager {

    private var mCompositeDisposable: CompositeDisposable? = null


    private fun <T> addSubscribeTask(observable: Observable<T>?, observer: DisposableObserver<T>?) {
        // The observer is registered before the subscription, so dispos can reach it even while
        // the request is still running.
        addObserver(observer)
        if (observer != null && observable != null) {
            // The true argument is delayError: any items already queued reach the observer before
            // an error does.
            observable.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread(), true)?.subscribe(observer)
        }
    }

    protected fun <T> startHttpTask(observable: Observable<T>?, observer: DisposableObserver<T>?) {
        addSubscribeTask(observable, observer)
    }
    fun dispos(){
        if (mCompositeDisposable != null && !mCompositeDisposable!!.isDisposed) {
            // clear, unlike dispose, leaves the container usable, so tasks started after this call
            // are still tracked.
            mCompositeDisposable!!.clear()
        }
    }

    fun addObserver(disposable: Disposable?) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = CompositeDisposable()
        }
        mCompositeDisposable!!.add(disposable!!)
    }
}
