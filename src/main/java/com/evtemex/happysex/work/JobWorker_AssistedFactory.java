/*
 * Declares JobWorker's assisted factory, whose Context and WorkerParameters arrive per call.
 */
package com.evtemex.happysex.work;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface JobWorker_AssistedFactory extends WorkerAssistedFactory<JobWorker> {
}
