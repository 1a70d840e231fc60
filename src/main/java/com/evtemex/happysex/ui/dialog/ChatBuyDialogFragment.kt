/*
 * Purchase prompt shown in chat, offering a VIP button, a second buy button and a close control.
 * Each of the three actions dismisses the dialog and then reports the choice to the host activity,
 * which must implement ChatBuyDialogListener or attaching throws.
 */
package com.evtemex.happysex.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.evtemex.happysex.databinding.DialogViewChatBuyBinding
import com.evtemex.happysex.ui.listeners.ChatBuyDialogListener

class ChatBuyDialogFragment : DialogFragment() {
  private var mListener: ChatBuyDialogListener? = null

  override fun onAttach(context: Context) {
    super.onAttach(context)

    mListener = when (context) {
      is ChatBuyDialogListener -> context
      else -> throw RuntimeException("$context must implement ChatBuyDialogListener")
    }
  }

  override fun onDetach() {
    super.onDetach()
    mListener = null
  }

  private var _viewBinding: DialogViewChatBuyBinding? = null
  private val viewBinding get() = _viewBinding!!

  override fun onDestroyView() {
    super.onDestroyView()
    _viewBinding = null
  }
  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    _viewBinding = DialogViewChatBuyBinding.inflate(inflater, container, false)

    // DialogFragment creates its dialog before onCreateView, so the dialog is available here to
    // block dismissal by touching outside.
    dialog?.setCanceledOnTouchOutside(false)

    viewBinding.dialogClose.setOnClickListener { onClickDialogClose() }
    viewBinding.dialogButton1.setOnClickListener { onClickBuyVipBtn() }
    viewBinding.dialogButton2.setOnClickListener { onClickBuyBKBtn() }

    return viewBinding.root
  }

  /**
   * Closing also notifies the host, so the host can tell an explicit close apart from a purchase
   * choice.
   */
  private fun onClickDialogClose() {
    dismiss()
    mListener?.onClickCloseChatBuyDialog()
  }

  private fun onClickBuyVipBtn() {
    dismiss()
    mListener?.onClickBuyVipButton()
  }

  private fun onClickBuyBKBtn() {
    dismiss()
    mListener?.onClickBuyBK()
  }
}
