/*
 * Drives binding a mobile number. Two trigger-and-switchMap chains run side by side: one turns a
 * number into an SMS-code request, and the other turns a MobileBindArgs into a bind request, each
 * through mobileRepository. The constructor first builds a Dagger component to fill
 * mobileRepository and then wires both chains. Callers observe getBindMobileSmsCode() or
 * bindMobile() and start a request by calling the matching setter.
 */
package com.evtemex.happysex.ui.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.evtemex.happysex.di.DaggerMobileBindViewModelComponent;
import com.evtemex.happysex.di.modules.AppModule;
import com.evtemex.happysex.dto.MobileBindArgs;
import com.evtemex.happysex.dto.MobileBindResult;
import com.evtemex.happysex.repository.MobileRepository;
import com.evtemex.happysex.utils.AbsentLiveData;
import com.evtemex.happysex.vo.Resource;

import javax.inject.Inject;

/**
 * AndroidViewModel 将包含Application对象的ViewModel作为上下文
 */
public class MobileBindViewModel extends AndroidViewModel {
    /**
     * Public because Dagger assigns it directly when the component's inject call runs in the
     * constructor.
     */
    @Inject
    public MobileRepository mobileRepository;

    private final MutableLiveData<String> getBindMobileSmsCodeArgs = new MutableLiveData<>();
    private final LiveData<Resource<Boolean>> getBindMobileSmsCodeCallback;

    private final MutableLiveData<MobileBindArgs> bindMobileArgs = new MutableLiveData<>();
    private final LiveData<Resource<MobileBindResult>> bindMobileCallback;

    public MobileBindViewModel(Application application) {
        super(application);
        DaggerMobileBindViewModelComponent.builder()
                .appModule(new AppModule(application))
                .build()
                .inject(this);

        // switchMap runs this lambda for each new number and drops the previous repository source,
        // so observers see only the latest request; a null number yields AbsentLiveData.create()
        // and the repository is not called.
        getBindMobileSmsCodeCallback = Transformations.switchMap(getBindMobileSmsCodeArgs, input -> {
            if (input == null) {
                return AbsentLiveData.create();
            }
            return mobileRepository.getBindMobileSmsCode(input);
        });

        bindMobileCallback = Transformations.switchMap(bindMobileArgs, input -> {
            if (input == null) {
                return AbsentLiveData.create();
            }
            // Only mobile, smsCode and password from the args reach the repository.
            return mobileRepository.bindMobile(input.mobile, input.smsCode, input.password);
        });
    }

    public LiveData<Resource<Boolean>> getBindMobileSmsCode() {
        return getBindMobileSmsCodeCallback;
    }

    /**
     * setValue must be called on the main thread; the request runs once getBindMobileSmsCode() has
     * an active observer.
     */
    public void setGetBindMobileSmsCodeArgs(String mobile) {
        getBindMobileSmsCodeArgs.setValue(mobile);
    }

    public LiveData<Resource<MobileBindResult>> bindMobile() {
        return bindMobileCallback;
    }

    /**
     * Same threading rule as the SMS-code setter; a null value switches the result to
     * AbsentLiveData.
     */
    public void setBindMobileArgs(MobileBindArgs bindMobileArgs) {
        this.bindMobileArgs.setValue(bindMobileArgs);
    }
}
