/*
 * Builds JobWorker objects from two run-time arguments plus one injected dependency. On each call,
 * get takes a WorkActionHandler from the provider and passes all three values to newInstance. It
 * does not implement the no-argument Factory interface, because Context and WorkerParameters are
 * only supplied at creation time.
 */
package com.evtemex.happysex.work;

import android.content.Context;

import androidx.work.WorkerParameters;

import javax.inject.Provider;

public final class JobWorker_Factory {
  private final Provider<WorkActionHandler> workActionHandlerProvider;

  public JobWorker_Factory(Provider<WorkActionHandler> workActionHandlerProvider) {
    this.workActionHandlerProvider = workActionHandlerProvider;
  }

  public JobWorker get(Context context, WorkerParameters params) {
    return newInstance(context, params, workActionHandlerProvider.get());
  }

  /**
   * Only stores the provider; nothing is resolved until get is called.
   */
  public static JobWorker_Factory create(Provider<WorkActionHandler> workActionHandlerProvider) {
    return new JobWorker_Factory(workActionHandlerProvider);
  }

  public static JobWorker newInstance(Context context, WorkerParameters params,
      WorkActionHandler workActionHandler) {
    return new JobWorker(context, params, workActionHandler);
  }
}
