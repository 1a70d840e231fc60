/*
 * Sends feedback text through AppRepository and exposes the outcome as LiveData. setFeedbackArgs
 * puts the content into submitArgs. submitCallback, built with switchMap, then calls
 * appRepository.submitFeedback for that content, but only while something observes
 * submitFeedback().
 */
package com.evtemex.happysex.ui.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.evtemex.happysex.di.DaggerFeedbackViewModelComponent;
import com.evtemex.happysex.di.modules.AppModule;
import com.evtemex.happysex.repository.AppRepository;
import com.evtemex.happysex.utils.AbsentLiveData;
import com.evtemex.happysex.vo.Resource;

import javax.inject.Inject;

public class FeedbackViewModel extends AndroidViewModel {

    @Inject
    public AppRepository appRepository;

    private final MutableLiveData<String> submitArgs = new MutableLiveData<>();

    private final LiveData<Resource<Boolean>> submitCallback;

    public FeedbackViewModel(Application application) {
        super(application);

        // Injection fills appRepository here, before any content can reach the switchMap function
        // that reads it.
        DaggerFeedbackViewModelComponent.builder().appModule(new AppModule(application)).build().inject(this);

        submitCallback = Transformations.switchMap(submitArgs, input -> {
            // Null content yields AbsentLiveData, and no repository call is made.
            if (input == null) {
                return AbsentLiveData.create();
            }
            return appRepository.submitFeedback(input);
        });
    }

    public LiveData<Resource<Boolean>> submitFeedback() {
        return submitCallback;
    }


    public void setFeedbackArgs(String content) {
        // setValue must be called on the main thread. Each new value drops the previous request's
        // source and starts a new one.
        submitArgs.setValue(content);
    }
}
