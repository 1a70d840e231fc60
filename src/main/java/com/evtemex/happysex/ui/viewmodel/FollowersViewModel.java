/*
 * Builds a Dagger component with an AppModule for the application and injects itself in the
 * constructor, which fills userRepository before any method uses it. loadFollowers returns the
 * repository's LiveData directly. Each call goes to the repository again, and nothing is cached
 * here.
 */
package com.evtemex.happysex.ui.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.evtemex.happysex.db.entity.FollowerItemEntity;
import com.evtemex.happysex.di.DaggerFollowersViewModelComponent;
import com.evtemex.happysex.di.modules.AppModule;
import com.evtemex.happysex.repository.UserRepository;
import com.evtemex.happysex.vo.Resource;

import java.util.List;

import javax.inject.Inject;

public class FollowersViewModel extends AndroidViewModel {

    @Inject
    public UserRepository userRepository;

    public FollowersViewModel(Application application) {
        super(application);

        DaggerFollowersViewModelComponent.builder().appModule(new AppModule(application)).build().inject(this);

    }


    public LiveData<Resource<List<FollowerItemEntity>>> loadFollowers() {
        return userRepository.loadFollowers();
    }

}
