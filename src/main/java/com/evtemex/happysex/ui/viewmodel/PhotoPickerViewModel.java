/*
 * Loads the image list for a photo picker: setting an ImageFolder triggers a switchMap that
 * returns appRepository.loadImages(), which callers observe through loadImages(). A Dagger
 * component built in the constructor fills appRepository before the chain is wired.
 */
package com.evtemex.happysex.ui.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.evtemex.happysex.beans.ImageFolder;
import com.evtemex.happysex.db.entity.PickerImageItemEntity;
import com.evtemex.happysex.di.DaggerPhotoPickerViewModelComponent;
import com.evtemex.happysex.di.modules.AppModule;
import com.evtemex.happysex.repository.AppRepository;
import com.evtemex.happysex.utils.AbsentLiveData;
import com.evtemex.happysex.vo.Resource;

import java.util.List;

import javax.inject.Inject;

public class PhotoPickerViewModel extends AndroidViewModel {
    @Inject
    public AppRepository appRepository;

    private final MutableLiveData<ImageFolder> photoArgs = new MutableLiveData<>();
    private final LiveData<Resource<List<PickerImageItemEntity>>> loadPhotoItemsCallback;

    public PhotoPickerViewModel(Application application) {
        super(application);
        DaggerPhotoPickerViewModelComponent.builder()
                .appModule(new AppModule(application))
                .build()
                .inject(this);

        // The folder is only checked for null and is not passed on, so any non-null folder (for
        // example a change from one folder to another) triggers the same loadImages() call; null
        // gives AbsentLiveData.create().
        loadPhotoItemsCallback = Transformations.switchMap(photoArgs, input -> {
            if (input == null) {
                return AbsentLiveData.create();
            }
            return appRepository.loadImages();
        });
    }

    public LiveData<Resource<List<PickerImageItemEntity>>> loadImages() {
    return loadPhotoItemsCallback;
  }

    /**
     * Must be called on the main thread, as setValue requires; each new value makes switchMap drop
     * the previous load's source.
     */
    public void setPhotoArgs(ImageFolder photoArgs) {
    this.photoArgs.setValue(photoArgs);
  }
}
