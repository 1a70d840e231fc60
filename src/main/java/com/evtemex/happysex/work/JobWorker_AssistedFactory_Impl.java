/*
 * Implements JobWorker's assisted factory by forwarding each create call to a JobWorker_Factory.
 * That factory adds its injected WorkActionHandler to the caller's Context and WorkerParameters.
 */
package com.evtemex.happysex.work;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class JobWorker_AssistedFactory_Impl implements JobWorker_AssistedFactory {
  private final JobWorker_Factory delegateFactory;

  JobWorker_AssistedFactory_Impl(JobWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public JobWorker create(Context context, WorkerParameters parameters) {
    return delegateFactory.get(context, parameters);
  }

  /**
   * Wraps one implementation in an InstanceFactory, so every get on the returned provider yields
   * that same object.
   */
  public static Provider<JobWorker_AssistedFactory> create(JobWorker_Factory delegateFactory) {
    return InstanceFactory.create(new JobWorker_AssistedFactory_Impl(delegateFactory));
  }
}
