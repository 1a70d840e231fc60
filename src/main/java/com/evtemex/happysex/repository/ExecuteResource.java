/*
 * Abstract base for a background job: execute, meant for the main thread, queues process on the
 * disk-I/O executor from AppExecutors, and a subclass puts its work in process, which then runs on
 * that executor's thread.
 */
package com.evtemex.happysex.repository;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.evtemex.happysex.AppExecutors;

public abstract class ExecuteResource {

    @NonNull
    private final AppExecutors appExecutors;

    ExecuteResource(@NonNull final AppExecutors appExecutors) {
        this.appExecutors = appExecutors;
    }

    @MainThread
    protected void execute(){
        this.appExecutors.diskIO().execute(this::process);

    }

    @WorkerThread
    protected abstract void process();

}
