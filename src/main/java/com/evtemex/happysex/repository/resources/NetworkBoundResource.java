/*
 * The database read, the decision and the call all hang off result. They run only while result has
 * an active observer, and with LiveDataCallAdapter the request is enqueued only then. setValue
 * drops values equal to the current one, so a database re-emission of the same data does not
 * notify observers twice.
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
 * A resource cached in the database and refreshed from the network. start() emits LOADING, reads
 * the database, and if shouldFetch says so calls the network (LOADING with the cached data),
 * saves the body and emits SUCCESS with the reloaded database data; a failed call emits ERROR
 * with the response's message and the cached data. start() must run before asLiveData() gives
 * any value.
 *
 * @param <ResultType>  what the database gives
 * @param <RequestType> what the network call gives
 */
public abstract class NetworkBoundResource<ResultType, RequestType> {

    private final AppExecutors appExecutors;

    private final MediatorLiveData<Resource<ResultType>> result = new MediatorLiveData<>();

    @MainThread
    public NetworkBoundResource(AppExecutors appExecutors) {
        this.appExecutors = appExecutors;
    }

    @MainThread
    public NetworkBoundResource<ResultType, RequestType> start() {
        // The first value is LOADING with no data, before the database answers.
        setValue(Resource.Companion.loading(null));
        LiveData<ResultType> dbSource = loadFromDb();
        result.addSource(dbSource, data -> {
            // Removed first so shouldFetch sees only the first database value; later values come
            // through the source re-added in either branch.
            result.removeSource(dbSource);
            if (shouldFetch(data)) {
                fetchFromNetwork(dbSource);
            } else {
                result.addSource(dbSource, newData -> setValue(Resource.Companion.success(newData)));
            }
        });
        return this;
    }

    @MainThread
    private void setValue(Resource<ResultType> newValue) {
        // Equality comes from Resource.equals, so an unchanged status with equal data is skipped.
        if (result.getValue() == null || !result.getValue().equals(newValue)) {
            result.setValue(newValue);
        }
    }

    private void fetchFromNetwork(final LiveData<ResultType> dbSource) {
        LiveData<ApiResponse<RequestType>> apiResponse = createCall();
        // While the call runs, each database value is shown as LOADING with that data. The current
        // value arrives as soon as the source is re-added.
        result.addSource(dbSource, newData -> setValue(Resource.Companion.loading(newData)));
        result.addSource(apiResponse, response -> {
            // Both sources go before handling the response, so LOADING stops following the
            // database and the call's LiveData is no longer observed.
            result.removeSource(apiResponse);
            result.removeSource(dbSource);
            if (response.isSuccessful()) {
                // Saving runs on diskIO. The reload after it is posted to the main thread because
                // addSource must be called there.
                appExecutors.diskIO().execute(() -> {
                    RequestType body = response.getBody();
                    // A null body skips the save but still leads to a reload and SUCCESS.
                    if (body != null) {
                        saveCallResult(body);
                    }
                    appExecutors.mainThread().execute(() ->
                            result.addSource(loadFromDb(), newData -> setValue(Resource.Companion.success(newData))));
                });
            } else {
                // The hook runs before the ERROR value is emitted.
                onFetchFailed();
                // ERROR carries the cached data and is emitted again on each later database
                // change.
                result.addSource(dbSource, newData -> setValue(Resource.Companion.error(response.getMsg(), newData)));
            }
        });
    }

    /**
     * Does nothing by default.
     */
    protected void onFetchFailed() {
    }

    public LiveData<Resource<ResultType>> asLiveData() {
        return result;
    }

    @WorkerThread
    protected abstract void saveCallResult(RequestType callbackData);

    @MainThread
    protected abstract boolean shouldFetch(ResultType data);

    @MainThread
    protected abstract LiveData<ResultType> loadFromDb();

    @MainThread
    protected abstract LiveData<ApiResponse<RequestType>> createCall();
}
