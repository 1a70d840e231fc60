/*
 * Loads the followed-user list and runs follow and unfollow requests through FollowingRepository.
 * Each action has its own trigger: its setter puts a user id into a MutableLiveData, and a
 * switchMap over that calls addFollowing or cancelFollowing for the id. The Resource result comes
 * back through the matching getter. A request runs only while the getter's LiveData has an
 * observer, and a newer id replaces the previous source.
 */
package com.evtemex.happysex.ui.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.evtemex.happysex.db.entity.FollowingItemEntity;
import com.evtemex.happysex.di.DaggerFollowingViewModelComponent;
import com.evtemex.happysex.di.modules.AppModule;
import com.evtemex.happysex.repository.FollowingRepository;
import com.evtemex.happysex.utils.AbsentLiveData;
import com.evtemex.happysex.vo.Resource;

import java.util.List;

import javax.inject.Inject;

public class FollowingViewModel extends AndroidViewModel {

    @Inject
    public FollowingRepository followingRepository;

    private final MutableLiveData<String> cancelFollowingArgs = new MutableLiveData<>();
    private final MutableLiveData<String> addFollowingArg = new MutableLiveData<>();

    private final LiveData<Resource<Boolean>> cancelFollowingCallback;
    private final LiveData<Resource<Boolean>> addFollowingCallback;

    public FollowingViewModel(Application application) {
        super(application);

        // Injection in the constructor fills followingRepository before any id can reach the
        // switchMap functions that read it.
        DaggerFollowingViewModelComponent.builder().appModule(new AppModule(application)).build().inject(this);

        cancelFollowingCallback = Transformations.switchMap(cancelFollowingArgs, input -> {
            if (input == null) {
                return AbsentLiveData.create();
            }
            return followingRepository.cancelFollowing(input);
        });

        addFollowingCallback = Transformations.switchMap(addFollowingArg, input -> {
            if (input == null) {
                return AbsentLiveData.create();
            }
            return followingRepository.addFollowing(input);
        });

    }

    /**
     * Goes straight to the repository on every call; no result is cached here.
     */
    public LiveData<Resource<List<FollowingItemEntity>>> loadAttentionItems() {
        return followingRepository.loadFollowingList();
    }

    public LiveData<Resource<Boolean>> addFollowing() {
        return addFollowingCallback;
    }

    public void setAddFollowingArgs(String userId) {
        // setValue must run on the main thread. Setting the same id again still calls the
        // repository again, because switchMap applies its function to every new value.
        addFollowingArg.setValue(userId);
    }

    public LiveData<Resource<Boolean>> cancelFollowing() {
        return cancelFollowingCallback;
    }

    public void setCancelFollowingArgs(String userId) {
        cancelFollowingArgs.setValue(userId);
    }
}
