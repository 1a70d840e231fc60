/*
 * Drives a report submission: setReportArgs stores a (userId, content) pair, and reportCallback
 * maps each new pair to the LiveData returned by appRepository.report. The constructor fills
 * appRepository through a Dagger component built from an AppModule before the mapping is set up.
 * submitReport only hands out that mapped LiveData.
 */
package com.evtemex.happysex.ui.viewmodel;

import android.app.Application;
import android.util.Pair;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.evtemex.happysex.di.DaggerReportViewModelComponent;
import com.evtemex.happysex.di.modules.AppModule;
import com.evtemex.happysex.repository.AppRepository;
import com.evtemex.happysex.utils.AbsentLiveData;
import com.evtemex.happysex.vo.Resource;

import javax.inject.Inject;

public class ReportViewModel extends AndroidViewModel {
    private final MutableLiveData<Pair<String, String>> reportArgs = new MutableLiveData<>();
    private final LiveData<Resource<Boolean>> reportCallback;

    @Inject
    public AppRepository appRepository;

    public ReportViewModel(Application application) {
        super(application);

        // The mapping lambda reads appRepository, so injection has to finish here first.
        DaggerReportViewModelComponent.builder()
                .appModule(new AppModule(application))
                .build()
                .inject(this);

        reportCallback = Transformations.switchMap(reportArgs, input -> {
            if (input == null) {
                return AbsentLiveData.create();
            }

            return appRepository.report(input.first, input.second);
        });
    }

    public LiveData<Resource<Boolean>> submitReport() {
        return reportCallback;
    }

    public void setReportArgs(String userId, String content) {
        // setValue needs the main thread, and no report call is made until the LiveData from
        // submitReport has an active observer.
        reportArgs.setValue(new Pair<>(userId, content));
    }
}
