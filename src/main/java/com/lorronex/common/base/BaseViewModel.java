package com.lorronex.common.base;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * Base of the view models. Requests pass the view model to doOnSubscribe(this), so it collects
 * their Disposables and disposes of them when it is cleared. stateLiveData carries the request
 * state that the screens observe.
 */
public class BaseViewModel extends AndroidViewModel implements Consumer<Disposable> {

    public final StateLiveData stateLiveData = new StateLiveData();

    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    public BaseViewModel(@NonNull Application application) {
        super(application);
    }

    public StateLiveData getSubscribeState() {
        return stateLiveData;
    }

    @Override
    public void accept(Disposable disposable) {
        mCompositeDisposable.add(disposable);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        mCompositeDisposable.clear();
    }
}
