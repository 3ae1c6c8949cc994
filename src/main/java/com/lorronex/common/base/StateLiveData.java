package com.lorronex.common.base;

import androidx.lifecycle.MutableLiveData;

/**
 * The request state of a view model (BaseViewModel.stateLiveData / getSubscribeState()). The
 * post methods may be called from any thread; observers read stateEnumMutableLiveData.
 */
public class StateLiveData {

    public enum StateEnum {
        Idle,
        Loading,
        Success,
        Error,
        NoNet
    }

    public final MutableLiveData<StateEnum> stateEnumMutableLiveData = new MutableLiveData<>();

    public void postIdle() {
        stateEnumMutableLiveData.postValue(StateEnum.Idle);
    }

    public void postLoading() {
        stateEnumMutableLiveData.postValue(StateEnum.Loading);
    }

    public void postSuccess() {
        stateEnumMutableLiveData.postValue(StateEnum.Success);
    }

    public void postError() {
        stateEnumMutableLiveData.postValue(StateEnum.Error);
    }

    public void postNoNet() {
        stateEnumMutableLiveData.postValue(StateEnum.NoNet);
    }
}
