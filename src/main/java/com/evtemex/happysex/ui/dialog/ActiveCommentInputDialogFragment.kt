/*
 * Dialog for typing a comment on an item identified by activeId, optionally as a reply to a user
 * shown as an @nickname hint. The three values travel in the arguments bundle from newInstance and
 * are read back in onCreate. The host activity must implement ActiveCommentInputCallback or
 * attaching throws. Pressing send checks the text and passes it to that callback.
 */
package com.evtemex.happysex.ui.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.util.Log
import androidx.fragment.app.DialogFragment
import com.evtemex.happysex.R
import com.evtemex.happysex.databinding.DialogContentActiveCommentInputBinding
import com.evtemex.happysex.kotlin.showText
import com.evtemex.happysex.ui.viewcallback.ActiveCommentInputCallback

class ActiveCommentInputDialogFragment : DialogFragment() {

  private lateinit var activeId: String
  private var atUserId: String? = null
  private var nickname: String? = null

  private var _viewBinding: DialogContentActiveCommentInputBinding? = null
  private val viewBinding get() = _viewBinding!!

  private var callback: ActiveCommentInputCallback? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    activeId = requireArguments().getString(ARG_PARAM1).toString()
    atUserId = requireArguments().getString(ARG_PARAM2)
    nickname = requireArguments().getString(ARG_PARAM3)
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)

    // Only the host activity can serve as the callback; it is dropped again in onDetach so the
    // dialog keeps no reference to it after leaving.
    callback = if (context is ActiveCommentInputCallback) {
      context
    } else {
      throw RuntimeException("$context must implement ActiveCommentInputCallback")
    }
  }

  override fun onDetach() {
    super.onDetach()
    callback = null
  }

  /**
   * The binding is created in onCreateDialog rather than onCreateView, but is still cleared here
   * with the view lifecycle.
   */
  override fun onDestroyView() {
    super.onDestroyView()
    _viewBinding = null
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    _viewBinding = DialogContentActiveCommentInputBinding.inflate(layoutInflater)

    val builder = AlertDialog.Builder(activity)

    Log.d(TAG, "atUserId - $atUserId, nickname - $nickname")

    // Shows the reply target: for example, nickname "Tom" gives the hint "@Tom". A null or blank
    // nickname keeps the layout's own hint.
    if (!nickname.isNullOrBlank()) {
      viewBinding.etText.hint = "@$nickname"
    }

    builder.setView(viewBinding.root)
      .setPositiveButton(R.string.dialog_send) { _, _ -> onSubmit() }
      .setNegativeButton(R.string.dialog_cancel) { _, _ -> }

    return builder.create()
  }

  /**
   * Runs from the send button. AlertDialog closes itself after a button click, so even the blank
   * case ends with the dialog gone.
   */
  private fun onSubmit() {
    val text = viewBinding.etText.text.toString()

    if (text.isBlank()) {
      showText("请填写评论内容")
      return
    }

    // A missing reply target is sent as an empty string rather than null.
    callback?.onSubmitActiveComment(
      activeId = activeId,
      text = text,
      atUserId = atUserId.orEmpty(),
    )

  }

  companion object {
    private const val TAG = "ActiveCommentInputDialogFragment"

    // the fragment initialization parameters
    private const val ARG_PARAM1 = "com.evtemex.happysex.extra.PARAM1"
    private const val ARG_PARAM2 = "com.evtemex.happysex.extra.PARAM2"
    private const val ARG_PARAM3 = "com.evtemex.happysex.extra.PARAM3"

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param activeId Parameter 1.
     * @param atUserId Parameter 2.
     * @return A new instance of fragment ActiveCommentInputDialogFragment.
     */
    fun newInstance(
      activeId: String,
      atUserId: String? = null,
      nickname: String? = null
    ): ActiveCommentInputDialogFragment =
      ActiveCommentInputDialogFragment().apply {
        // A null atUserId or nickname is stored as a null entry and read back as null in onCreate.
        arguments = Bundle().apply {
          putString(ARG_PARAM1, activeId)
          putString(ARG_PARAM2, atUserId)
          putString(ARG_PARAM3, nickname)
        }
      }
  }
}
