/*
 * Nothing is read from the database. The single response decides between SUCCESS with the body and
 * ERROR with null data. The call is created in start() and, with LiveDataCallAdapter, enqueued
 * only once result has an active observer.
 */
package com.evtemex.happysex.repository.resources;

import androidx.annotation.MainThread;
import androidx.annotation.WorkerThread;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.evtemex.happysex.AppExecutors;
import com.evtemex.happysex.repository.api.ApiResponse;
import com.evtemex.happysex.repository.vo.Resource;

/**
 * A network-only resource. start() emits LOADING and makes the call; a successful body is handed
 * to saveCallResult on the disk thread and then emitted as SUCCESS, a failed call is emitted as
 * ERROR with the response's message. start() must run before asLiveData() gives any value.
 */
public abstract class NetworkResource<RequestType> {

    private final AppExecutors appExecutors;

    private final MediatorLiveData<Resource<RequestType>> result = new MediatorLiveData<>();

    @MainThread
    public NetworkResource(AppExecutors appExecutors) {
        this.appExecutors = appExecutors;
    }

    @MainThread
    public NetworkResource<RequestType> start() {
        result.setValue(Resource.Companion.loading(null));
        LiveData<ApiResponse<RequestType>> apiResponse = createCall();
        result.addSource(apiResponse, response -> {
            // Removed at once, so only the first response is handled.
            result.removeSource(apiResponse);
            if (response.isSuccessful()) {
                appExecutors.diskIO().execute(() -> {
                    RequestType body = response.getBody();
                    if (body != null) {
                        saveCallResult(body);
                    }
                    // SUCCESS carries the body as received, whatever saveCallResult stored. A null
                    // body gives SUCCESS with null data.
                    appExecutors.mainThread().execute(() -> result.setValue(Resource.Companion.success(body)));
                });
            } else {
                // ERROR has no data to carry, since nothing is cached.
                result.setValue(Resource.Companion.error(response.getMsg(), null));
            }
        });
        return this;
    }

    public LiveData<Resource<RequestType>> asLiveData() {
        return result;
    }

    @WorkerThread
    protected abstract void saveCallResult(RequestType callbackData);

    @MainThread
    protected abstract LiveData<ApiResponse<RequestType>> createCall();
}
