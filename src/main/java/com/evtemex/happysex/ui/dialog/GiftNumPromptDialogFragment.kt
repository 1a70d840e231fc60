/*
 * Asks the user for a gift count and reports it to the hosting activity. open packs the gift id,
 * name and image URL into arguments, which onCreate copies into fields; onAttach requires the host
 * context to implement GiftNumPromptDialogListener and holds it until onDetach. onCreateView seeds
 * the count at 1, wires plus and minus buttons that step it between 1 and 99, and lets OK or
 * Cancel pass the gift fields and current count to the listener before dismissing. onStart sizes
 * the window to 80% of the display width.
 */
package com.evtemex.happysex.ui.dialog

import android.content.Context
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import com.evtemex.happysex.databinding.DialogGiftNumPromptBinding
import com.evtemex.happysex.ui.base.BaseActivity
import com.evtemex.happysex.ui.listeners.GiftNumPromptDialogListener
import com.evtemex.kotlin.text.stringToInt

class GiftNumPromptDialogFragment : DialogFragment() {

    companion object {
        private const val TAG = "GiftNumPromptDialogFragment"

        fun open(activity: BaseActivity, giftId: String, name: String, imgUrl: String) {
            val fragment = GiftNumPromptDialogFragment()

            val bundle = Bundle()
            bundle.putString("giftId", giftId)
            bundle.putString("name", name)
            bundle.putString("imgUrl", imgUrl)

            fragment.arguments = bundle

            fragment.show(activity.supportFragmentManager, TAG)
        }
    }

    private var _viewBinding: DialogGiftNumPromptBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView; reading it outside that span throws a
     * NullPointerException.
     */
    private val viewBinding get() = _viewBinding!!

    private var mListener: GiftNumPromptDialogListener? = null
    private lateinit var mGiftId: String
    private lateinit var mName: String
    private lateinit var mImgUrl: String

    override fun onAttach(context: Context) {
        super.onAttach(context)

        if (context is GiftNumPromptDialogListener) {
            mListener = context
        } else {
            // Throwing here makes a host that lacks the callback fail as soon as the dialog
            // attaches.
            throw RuntimeException("$context must implement GiftNumPromptDialogListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        mListener = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // toString turns a missing key into the text "null" instead of failing, so these lateinit
        // fields are always set after onCreate.
        mGiftId = requireArguments().getString("giftId").toString()
        mName = requireArguments().getString("name").toString()
        mImgUrl = requireArguments().getString("imgUrl").toString()
    }

    override fun onStart() {
        super.onStart()

        // Tapping outside the dialog does not close it.
        dialog?.setCanceledOnTouchOutside(false)

        dialog?.window?.let { window ->
            val displayMetrics = DisplayMetrics()
            requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
            // Example: a display 1080 pixels wide gives a dialog 864 pixels wide; the height
            // follows the content.
            val width = (displayMetrics.widthPixels * 0.8).toInt()

            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _viewBinding = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        _viewBinding = DialogGiftNumPromptBinding.inflate(inflater, container, false)

        // Requested before the dialog's content is set, since a window feature has to be requested
        // before that point.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)

        viewBinding.etNum.setText("1")
        // Puts the cursor after the last digit; each programmatic setText below repeats this.
        viewBinding.etNum.setSelection(viewBinding.etNum.text.length)

        viewBinding.ibAdd.setOnClickListener {
            val originNum = viewBinding.etNum.text.toString().stringToInt()
            // Upper bound is 99: at 98 a tap gives 99, at 99 the tap does nothing.
            if (originNum < 99) {
                viewBinding.etNum.setText((originNum + 1).toString())
                viewBinding.etNum.setSelection(viewBinding.etNum.text.length)
            }
        }

        viewBinding.ibMinus.setOnClickListener {
            val originNum = viewBinding.etNum.text.toString().stringToInt()
            // Lower bound is 1: at 2 a tap gives 1, at 1 nothing changes.
            if (1 < originNum) {
                viewBinding.etNum.setText((originNum - 1).toString())
                viewBinding.etNum.setSelection(viewBinding.etNum.text.length)
            }
        }

        viewBinding.buttonOk.setOnClickListener {
            val num = viewBinding.etNum.text.toString().stringToInt()
            mListener?.onGiftNumPromptPositiveClick(mGiftId, mName, mImgUrl, num)
            // The listener is called first, while the fragment is still attached and mListener is
            // set.
            dismiss()
        }

        viewBinding.buttonCancel.setOnClickListener {
            // Cancel reports the same gift fields and current count as OK, so the listener can
            // tell them apart only by which method is called.
            val num = viewBinding.etNum.text.toString().stringToInt()
            mListener?.onGiftNumPromptNegativeClick(mGiftId, mName, mImgUrl, num)
            dismiss()
        }

        return viewBinding.root
    }
}
