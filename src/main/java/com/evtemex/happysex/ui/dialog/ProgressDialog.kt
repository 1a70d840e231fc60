/*
 * Shows a dialog with a message that follows a Resource's status: LOADING shows it, SUCCESS closes
 * it and passes the data on, and ERROR closes it, shows the error text and reports it through
 * ReportHelper. Every constructor calls init, so the binding exists right after construction.
 * setMessage writes to the view at once. The setMessages, setProgressMessage and errorLabel
 * setters only store text for later show(resource) calls. All setters return this for chaining.
 */
package com.evtemex.happysex.ui.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import com.evtemex.happysex.R
import com.evtemex.happysex.content.ReportHelper
import com.evtemex.happysex.databinding.ProgressDialogBinding
import com.evtemex.happysex.kotlin.showText
import com.evtemex.happysex.repository.vo.Resource
import com.evtemex.happysex.repository.vo.Status

open class ProgressDialog : Dialog {

    private var mProgressMessage: String? = null
    private var mErrorLabel: String? = null

    private lateinit var viewBinding: ProgressDialogBinding

    constructor(context: Context) : super(context, R.style.progress_dialog) {
        init()
    }

    constructor(context: Context, message: String?) : super(context, R.style.progress_dialog) {
        mProgressMessage = message
        init()
    }

    /**
     * Unlike the public constructors, this one uses the default dialog theme and takes its cancel
     * settings from the caller.
     */
    protected constructor(context: Context, cancelable: Boolean, cancelListener: DialogInterface.OnCancelListener?) : super(
        context,
        cancelable,
        cancelListener
    ) {
        init()
    }

    constructor(context: Context, themeResId: Int) : super(context, themeResId) {
        init()
    }

    private fun init() {
        viewBinding = ProgressDialogBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        // Only the message constructor sets the text before init, so the others start with an
        // empty message.
        viewBinding.message.text = mProgressMessage
    }

    /**
     * The Int is a string resource id.
     */
    fun setMessage(message: Int): ProgressDialog {
        viewBinding.message.setText(message)
        return this
    }

    fun setMessage(message: String?): ProgressDialog {
        viewBinding.message.text = message
        return this
    }

    fun setMessages(message: Int, errorLabel: Int): ProgressDialog {
        mProgressMessage = context.getString(message)
        mErrorLabel = context.getString(errorLabel)
        return this
    }

    fun setMessages(message: Int, errorLabel: String): ProgressDialog {
        mProgressMessage = context.getString(message)
        mErrorLabel = errorLabel
        return this
    }

    fun setMessageLoading(errorLabel: String): ProgressDialog {
        mProgressMessage = context.getString(R.string.progress_message_loading)
        mErrorLabel = errorLabel
        return this
    }

    fun setMessages(message: String, errorLabel: String): ProgressDialog {
        mProgressMessage = message
        mErrorLabel = errorLabel
        return this
    }

    fun setProgressMessage(message: Int): ProgressDialog {
        mProgressMessage = context.getString(message)
        return this
    }

    fun setProgressMessage(message: String?): ProgressDialog {
        mProgressMessage = message
        return this
    }

    fun errorLabel(label: String): ProgressDialog {
        mErrorLabel = label
        return this
    }

    fun <T> show(resource: Resource<T>) {
        show(resource, null)
    }

    fun <T> show(resource: Resource<T>, success: ((data: T) -> Unit)?) {
        when (resource.status) {
            Status.SUCCESS -> {
                this.dismiss()
                @Suppress("UNCHECKED_CAST")
                success?.invoke(resource.data as T)
            }

            Status.LOADING -> {
                // Each LOADING update resets the view to the stored progress message; for example,
                // setMessage("A") followed by setProgressMessage("B") shows B, and no stored
                // message shows an empty line.
                setMessage(mProgressMessage)
                // Repeated LOADING updates keep a single showing dialog.
                if (!isShowing) show()
            }

            Status.ERROR -> {
                this.dismiss()
                val errorLabel = mErrorLabel
                // Without an error label, only the resource's message is shown; with one, the
                // label and the message are both passed to showText.
                if (errorLabel == null) {
                    showText(context, resource.message)
                } else {
                    showText(context, errorLabel, resource.message)
                }
                ReportHelper.reportException(resource.message)
            }

            else -> {}
        }
    }
}
