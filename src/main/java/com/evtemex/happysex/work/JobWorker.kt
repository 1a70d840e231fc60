/*
 * Runs queued background actions through WorkManager. The companion's startAction overloads put an
 * action string, plus up to two string parameters or a string array, into input Data and enqueue a
 * one-time request for this worker. When WorkManager runs the worker, doWork reads the action
 * string, passes it to WorkerAction.valueOf, and hands the result and the whole input Data to
 * WorkActionHandler, which reads its own parameters. The worker is built by assisted injection:
 * WorkManager supplies the context and parameters, and the DI graph supplies the handler. A
 * missing or unknown action, or any exception from the handler, ends the work with Result.failure,
 * which WorkManager does not retry.
 */
package com.evtemex.happysex.work

import android.content.Context
import android.util.Log

import androidx.work.Constraints
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters

import com.evtemex.happysex.ui.modules.chat.msg.MsgObject
import com.evtemex.kotlin.text.blankToNull
import com.evtemex.happysex.kotlin.jsonString

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

class JobWorker @AssistedInject constructor(
        @Assisted context: Context,
        @Assisted workerParams: WorkerParameters,
        private val workActionHandler: WorkActionHandler
) : Worker(context, workerParams) {

    /**
     * Returns null for a missing or blank action string, or for one that valueOf rejects. Each
     * case is logged here, so doWork only has to fail.
     */
    private fun getAction(inputData: Data): WorkerAction? {
        val action = inputData.getString(PARAM_ACTION).blankToNull()
        if (action == null) {
            Log.e(TAG, "PARAM_ACTION为空")
            return null
        }

        Log.d(TAG, "PARAM_ACTION VALUE: $action")
        return try {
            WorkerAction.valueOf(action)
        } catch (e: Exception) {
            Log.e(TAG, "error", e)
            null
        }
    }

    override fun doWork(): Result {
        Log.d(TAG, "---------- doWork -----------")
        val inputData = inputData
        // The return inside run exits doWork itself, not just the run block.
        val action = getAction(inputData) ?: run {
            Log.e(TAG, "ACTION为空")
            return Result.failure()
        }

        // handle declares NameNotFoundException. Catching Exception turns that and any other
        // handler error into a failed result instead of letting it escape the worker.
        try {
            workActionHandler.handle(action, inputData)
        } catch (e: Exception) {
            Log.e(TAG, "handle work exception", e)
            return Result.failure()
        }
        return Result.success()
    }


    /**
     * Lets each startAction overload add its own parameters to the shared builder before
     * submitWork adds the action key.
     */
    interface ActionDataBuilder {
        fun setActionParams(dataBuilder: Data.Builder)
    }

    companion object {
        private const val TAG = "JobWorker"

        const val PARAM_ACTION = "PARAM_ACTION"
        const val PARAM_1 = "PARAM_1"
        const val PARAM_2 = "PARAM_2"

        /**
         * The action key is put after the caller's parameters, so it would overwrite any parameter
         * stored under PARAM_ACTION. Constraints.NONE lets the request run as soon as WorkManager
         * schedules it.
         */
        private fun submitWork(context: Context, action: WorkerAction, actionDataBuilder: ActionDataBuilder) {
            val dataBuilder = Data.Builder()
            dataBuilder
                    .apply {
                        actionDataBuilder.setActionParams(this)
                    }
                    .putString(PARAM_ACTION, action.action)
                    .build()
            val constraints = Constraints.NONE
            val request = OneTimeWorkRequest.Builder(JobWorker::class.java)
                    .setInputData(dataBuilder.build())
                    .setConstraints(constraints)
                    .build()
            WorkManager.getInstance(context).enqueue(request)
        }

        fun startAction(context: Context, action: WorkerAction) {
            submitWork(context, action,
                    object : ActionDataBuilder {
                        override fun setActionParams(dataBuilder: Data.Builder) {}
                    }
            )
        }

        /**
         * ParamKey.PARAM_1.name is the string "PARAM_1", the same key as the PARAM_1 constant, so
         * the handler reads this value with getString(PARAM_1).
         */
        fun startAction(context: Context, action: WorkerAction, param1: String) {
            submitWork(context, action,
                    object : ActionDataBuilder {
                        override fun setActionParams(dataBuilder: Data.Builder) {
                            dataBuilder
                                    .putString(ParamKey.PARAM_1.name, param1)
                        }
                    }
            )
        }

        fun startAction(context: Context, action: WorkerAction, param1: String, param2: String) {
            submitWork(context, action,
                    object : ActionDataBuilder {
                        override fun setActionParams(dataBuilder: Data.Builder) {
                            dataBuilder
                                    .putString(PARAM_1, param1)
                                    .putString(PARAM_2, param2)
                        }
                    }
            )
        }

        /**
         * The message type goes under PARAM_1 and the message object, serialized by jsonString,
         * under PARAM_2. This is the order the ACTION_CHAT_SEND_MSG branch of the handler reads
         * them in. Data.Builder.build throws if the data exceeds Data.MAX_DATA_BYTES, so a very
         * large message fails here, before anything is enqueued.
         */
        fun <T : MsgObject> startActionSendChatMsg(context: Context, msgType: String, msgObject: T) {
            submitWork(context, WorkerAction.ACTION_CHAT_SEND_MSG,
                    object : ActionDataBuilder {
                        override fun setActionParams(dataBuilder: Data.Builder) {
                            dataBuilder
                                    .putString(PARAM_1, msgType)
                                    .putString(PARAM_2, msgObject.jsonString())
                        }
                    }
            )
        }

        /**
         * Kotlin prefers the non-vararg overloads, so calls with zero, one or two separate strings
         * go there. This overload, which stores a string array under PARAM_1, runs only for three
         * or more strings or a spread array.
         */
        fun startAction(context: Context, action: WorkerAction, vararg params: String) {
            submitWork(context, action,
                    object : ActionDataBuilder {
                        override fun setActionParams(dataBuilder: Data.Builder) {
                            dataBuilder
                                    .putStringArray(PARAM_1, params)
                        }
                    }
            )
        }
    }
}
