/*
 * Tracks how many activities are between start and stop by adding one on each start and
 * subtracting one on each stop; every other callback does nothing.
 */
package com.evtemex.happysex

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Counts the started activities, so MyApplication can tell whether its UI is in front.
 */
class MyActivityLifecycleCallbacks : Application.ActivityLifecycleCallbacks {
    /**
     * Activities between onStart and onStop.
     */
    var activities = 0
        /**
         * Writes happen only in the start and stop callbacks, so code outside this class can read
         * the count but never change it.
         */
        private set

    override fun onActivityStarted(activity: Activity) {
        activities++
    }

    override fun onActivityStopped(activity: Activity) {
        activities--
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
