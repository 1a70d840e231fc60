/*
 * Adds JobWorker's assisted factory to an application-wide map under the worker's class name, so a
 * lookup by that name during worker creation finds it.
 */
package com.evtemex.happysex.work;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
@InstallIn(SingletonComponent.class)
public interface JobWorker_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.evtemex.happysex.work.JobWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(JobWorker_AssistedFactory factory);
}
