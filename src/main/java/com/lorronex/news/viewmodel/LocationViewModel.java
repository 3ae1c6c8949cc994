package com.lorronex.news.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.lorronex.common.base.BaseViewModel;
import com.lorronex.common.base.LocationModel;
import com.lorronex.common.event.SingleLiveEvent;

/**
 * The device's location for the city picker: a fix (address and region code) arrives on
 * mLocationModelSingleLiveEvent.
 */
public class LocationViewModel extends BaseViewModel {

    public SingleLiveEvent<LocationModel> mLocationModelSingleLiveEvent = new SingleLiveEvent<>();

    public LocationViewModel(@NonNull Application application) {
        super(application);
    }
}
