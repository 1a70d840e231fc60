/*
 * Every step hangs off result, a MediatorLiveData. Its sources, and so the database read that
 * decides whether to work, run only while result has an active observer. loadFromDb is called
 * twice on the work path: once for the decision and once after saving, so SUCCESS shows what
 * saveCallResult wrote.
 */
package com.evtemex.happysex.repository.resources;

import android.util.Log;

import androidx.annotation.MainThread;
import androidx.annotation.WorkerThread;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.evtemex.happysex.AppExecutors;
import com.evtemex.happysex.repository.vo.Resource;

/**
 * Like NetworkBoundResource, with local work in place of the network call: start() emits LOADING,
 * reads the database, and if shouldFetch says so runs doWork() on the disk thread, saves its
 * result and emits SUCCESS with the reloaded database data. If doWork throws, ERROR is emitted
 * with the exception's message and the cached data.
 *
 * @param <ResultType>  what the database gives
 * @param <RequestType> what doWork gives
 */
public abstract class BackgroundResource<ResultType, RequestType> {

    private static final String TAG = "BackgroundResource";

    private final AppExecutors appExecutors;

    private final MediatorLiveData<Resource<ResultType>> result = new MediatorLiveData<>();

    @MainThread
    public BackgroundResource(AppExecutors appExecutors) {
        this.appExecutors = appExecutors;
    }

    @MainThread
    public BackgroundResource<ResultType, RequestType> start() {
        result.setValue(Resource.Companion.loading(null));
        LiveData<ResultType> dbSource = loadFromDb();
        result.addSource(dbSource, data -> {
            // Removing the first source before branching makes the decision once. Each branch
            // re-adds a source with a new observer for the values that follow.
            result.removeSource(dbSource);
            if (shouldFetch(data)) {
                work(dbSource);
            } else {
                // No work needed, so every later database change is emitted as SUCCESS.
                result.addSource(dbSource, newData -> result.setValue(Resource.Companion.success(newData)));
            }
        });
        return this;
    }

    private void work(final LiveData<ResultType> dbSource) {
        // doWork and saveCallResult run on the diskIO executor. result is touched only back on the
        // main thread, because addSource and setValue must run there.
        appExecutors.diskIO().execute(() -> {
            try {
                RequestType data = doWork();
                // A null from doWork skips the save but still reloads and emits SUCCESS.
                if (data != null) {
                    saveCallResult(data);
                }
                appExecutors.mainThread().execute(() ->
                        result.addSource(loadFromDb(), newData -> result.setValue(Resource.Companion.success(newData))));
            } catch (Exception e) {
                // On failure the old dbSource is re-added, so ERROR carries the cached data and is
                // emitted again on each later database change.
                Log.e(TAG, "doWork failed", e);
                appExecutors.mainThread().execute(() ->
                        result.addSource(dbSource, newData -> result.setValue(Resource.Companion.error(e.getMessage(), newData))));
            }
        });
    }

    public LiveData<Resource<ResultType>> asLiveData() {
        return result;
    }

    @WorkerThread
    protected abstract RequestType doWork();

    @WorkerThread
    protected abstract void saveCallResult(RequestType callbackData);

    @MainThread
    protected abstract boolean shouldFetch(ResultType data);

    @MainThread
    protected abstract LiveData<ResultType> loadFromDb();
}
