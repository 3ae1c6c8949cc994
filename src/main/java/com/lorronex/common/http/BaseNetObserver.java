package com.lorronex.common.http;

import com.lorronex.common.base.StateLiveData;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * An Observer that reports the request state to a view model's stateLiveData: loading on
 * subscribe, no-network or error on failure, idle when complete. Subclasses handle onNext (and
 * post success themselves, e.g. through onLoadListSuccess).
 */
public abstract class BaseNetObserver<T> implements Observer<T> {

    private final StateLiveData stateLiveData;

    public BaseNetObserver(StateLiveData stateLiveData) {
        this.stateLiveData = stateLiveData;
    }

    @Override
    public void onSubscribe(Disposable d) {
        stateLiveData.postLoading();
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof ResponseException) {
            int code = ((ResponseException) e).code;
            if (code == ResponseException.NETWORK_ERROR || code == ResponseException.HTTP_ERROR
                    || code == ResponseException.SSL_ERROR || code == ResponseException.TIMEOUT_ERROR) {
                stateLiveData.postNoNet();
                return;
            }
        }
        stateLiveData.postError();
    }

    @Override
    public void onComplete() {
        stateLiveData.postIdle();
    }
}
