/*
 * Fetches WxPayParams for an order. setGetWxPayParamsArgs stores the order id, and a switchMap
 * maps each id to payRepository.getWxPayParams, whose result callers observe through
 * getWxPayParams(). The repository is injected by a Dagger component in the constructor before the
 * chain is built.
 */
package com.evtemex.happysex.ui.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.evtemex.happysex.di.DaggerPayViewModelComponent;
import com.evtemex.happysex.di.modules.AppModule;
import com.evtemex.happysex.dto.WxPayParams;
import com.evtemex.happysex.repository.PayRepository;
import com.evtemex.happysex.utils.AbsentLiveData;
import com.evtemex.happysex.vo.Resource;

import javax.inject.Inject;

public class PayViewModel extends AndroidViewModel {
    @Inject
    public PayRepository payRepository;

    private final MutableLiveData<String> getWxPayParamsArgs = new MutableLiveData<>();
    private final LiveData<Resource<WxPayParams>> getWxPayParamsCallback;

    public PayViewModel(Application application) {
        super(application);
        DaggerPayViewModelComponent.builder()
                .appModule(new AppModule(application))
                .build()
                .inject(this);

        // A new order id switches to a new repository source and drops the old one; a null id
        // gives AbsentLiveData.create() and the repository is not called.
        getWxPayParamsCallback = Transformations.switchMap(getWxPayParamsArgs, input -> {
            if (input == null) {
                return AbsentLiveData.create();
            }
            return payRepository.getWxPayParams(input);
        });
    }

    public LiveData<Resource<WxPayParams>> getWxPayParams() {
        return getWxPayParamsCallback;
    }

    /**
     * setValue must run on the main thread; the fetch happens only while getWxPayParams() is
     * observed.
     */
    public void setGetWxPayParamsArgs(String orderId) {
        getWxPayParamsArgs.setValue(orderId);
    }
}
