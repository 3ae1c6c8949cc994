/*
 * Adds nothing to BaseViewModel; it only forwards the Application to the base constructor.
 */
package com.lorronex.viewmodel;

import android.app.Application;

import com.lorronex.common.base.BaseViewModel;

public class TabServiceViewModel extends BaseViewModel {

    public TabServiceViewModel(Application application) {
        super(application);
    }

}
