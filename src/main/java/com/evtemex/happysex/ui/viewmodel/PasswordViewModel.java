/*
 * Drives a password change: setChangePasswordArgs packs the old and new password into a
 * PasswordChangeArgs trigger, and a switchMap turns each new trigger into the LiveData returned by
 * myInfoRepository.changePassword, which callers read through changePassword(). A Dagger component
 * built in the constructor fills the repository field before the chain is set up.
 */
package com.evtemex.happysex.ui.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.evtemex.happysex.di.DaggerPasswordViewModelComponent;
import com.evtemex.happysex.di.modules.AppModule;
import com.evtemex.happysex.dto.ErrorResult;
import com.evtemex.happysex.dto.PasswordChangeArgs;
import com.evtemex.happysex.repository.MyRepository;
import com.evtemex.happysex.utils.AbsentLiveData;
import com.evtemex.happysex.vo.Resource;

import javax.inject.Inject;

public class PasswordViewModel extends AndroidViewModel {
    @Inject
    public MyRepository myInfoRepository;

    private final MutableLiveData<PasswordChangeArgs> changePasswordArgs = new MutableLiveData<>();
    private final LiveData<Resource<ErrorResult>> changePasswordCallback;

    public PasswordViewModel(Application application) {
        super(application);
        DaggerPasswordViewModelComponent.builder()
                .appModule(new AppModule(application))
                .build()
                .inject(this);

        // Each new args value replaces the previous repository source, so only the latest attempt
        // is reported; null args yield AbsentLiveData.create() without a repository call.
        changePasswordCallback = Transformations.switchMap(changePasswordArgs, input -> {
            if (input == null) {
                return AbsentLiveData.create();
            }
            return myInfoRepository.changePassword(input.oldPassword, input.newPassword);
        });
    }

    public LiveData<Resource<ErrorResult>> changePassword() {
        return changePasswordCallback;
    }

    /**
     * Wraps the values in a new object on each call, so the trigger is never null from here; call
     * it on the main thread.
     */
    public void setChangePasswordArgs(String oldPass, String newPass) {
        changePasswordArgs.setValue(new PasswordChangeArgs(oldPass, newPass));
    }
}
