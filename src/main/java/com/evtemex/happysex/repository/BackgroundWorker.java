/*
 * Runs one supplied task off the calling thread: execute queues process on the disk-I/O executor
 * from AppExecutors, and process then calls the WorkerExecutor callback that was given to the
 * constructor.
 */
package com.evtemex.happysex.repository;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;

import com.evtemex.happysex.AppExecutors;

public class BackgroundWorker {

    interface WorkerExecutor {
        /**
         * 执行任务
         */
        void execute();
    }

    @NonNull
    private final AppExecutors appExecutors;
    @NonNull
    private final WorkerExecutor workerExecutor;

    BackgroundWorker(@NonNull final AppExecutors appExecutors, @NonNull final WorkerExecutor executor) {
        this.appExecutors = appExecutors;
        this.workerExecutor = executor;
    }

    /**
     * Returns at once; the callback's result or any exception it throws is not reported back to
     * the caller.
     */
    @MainThread
    protected void execute(){
        this.appExecutors.diskIO().execute(this::process);

    }

    private void process(){
        workerExecutor.execute();
    }

}
