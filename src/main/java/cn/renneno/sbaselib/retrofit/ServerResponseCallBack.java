/*
 * Adapts an RxJava DisposableObserver to two callbacks: each item goes to onSuccess, and any error
 * is turned into a message for onFailure. A ResultException supplies its own message; any other
 * throwable is converted by CustomException.handleException.
 */
package cn.renneno.sbaselib.retrofit;

import cn.renneno.sbaselib.retrofit.exception.CustomException;
import cn.renneno.sbaselib.retrofit.exception.ResultException;
import cn.renneno.sbaselib.utils.LogUtils;

import io.reactivex.observers.DisposableObserver;

public abstract class ServerResponseCallBack<T> extends DisposableObserver<T> {

    public abstract void onSuccess(T entity);

    public abstract void onFailure(String msg);

    @Override
    public void onComplete() {

    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        LogUtils.e(e);
        String errorMsg;
        // Every error path calls onFailure once; a ResultException skips the generic conversion.
        if(e instanceof ResultException){
            ResultException result = (ResultException) e;
            errorMsg = result.getMsg();
            onFailure(errorMsg);
        }else {
            CustomException handleRxException =  CustomException.handleException(e);
            errorMsg = handleRxException.getMessage();
            onFailure(errorMsg);
            onError(errorMsg);
        }
    }

    private void onError(String errorMsg) {
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }
}
