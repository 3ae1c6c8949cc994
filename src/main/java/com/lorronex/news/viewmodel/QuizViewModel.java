/*
 * Builds the H5 quiz page address for a class module and publishes it through quizInfoEvent,
 * setting the loading state before and the idle state after.
 */
package com.lorronex.news.viewmodel;

import android.app.Application;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.lorronex.common.base.BaseViewModel;
import com.lorronex.common.utils.OperatingEnvironmentUtil;
import com.lorronex.news.model.CourseDetailsModel;

public class QuizViewModel extends BaseViewModel {

    public MutableLiveData<CourseDetailsModel> quizInfoEvent = new MutableLiveData<>();

    public QuizViewModel(Application application) {
        super(application);
    }

    public void getClassModuleQuestions(String classModuleId) {
        stateLiveData.postLoading();

        CourseDetailsModel model = new CourseDetailsModel();
        // Removes one trailing slash from the base URL so the joined path does not contain a
        // double slash.
        String baseUrl = OperatingEnvironmentUtil.getInstance().getBaseUrl().replaceAll("/$", "");
        String url = baseUrl + "/cos-h5/index.html#/CourseKnowledge/Index?classModuleId=" + classModuleId;
        Log.d("QuizViewModel", "H5 URL: " + url);
        model.setQuizH5Url(url);
        // LiveData.setValue must run on the main thread, unlike the posted state updates around
        // it.
        quizInfoEvent.setValue(model);
        stateLiveData.postIdle();
    }
}
