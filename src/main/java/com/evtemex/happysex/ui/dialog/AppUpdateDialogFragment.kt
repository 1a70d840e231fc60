/*
 * Update prompt built from a version, a change log and a file size passed as arguments. onCreate
 * reads those values, onViewCreated builds the title and body text from them, and onStart sets the
 * window to 80% of the screen height and blocks dismissal by touching outside. With forceUpdate
 * set, the close control is hidden and back sends the user to the home screen instead of closing
 * the dialog. The confirm button dismisses the dialog and hands the upgrade info to the host,
 * which must implement AppUpdateDialogListener.
 */
package com.evtemex.happysex.ui.dialog

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import com.evtemex.happysex.R
import com.evtemex.happysex.databinding.DialogViewAppUpdateBinding
import com.evtemex.happysex.ui.listeners.AppUpdateDialogListener
import com.evtemex.happysex.ui.modules.home.AppUpgradeInfo
import com.evtemex.happysex.utils.UIHelper
import com.evtemex.happysex.utils.update.DrawableUtil
import com.evtemex.kotlin.text.nullToEmpty

/**
 * 版本更新确认对话框。
 *
 */
class AppUpdateDialogFragment : DialogFragment(), View.OnClickListener {
  /**
   * 更新信息。
   */
  private lateinit var appUpgradeInfo: AppUpgradeInfo
  /**
   * When true, the user cannot close the dialog: back leaves the app and the close row is hidden.
   */
  private var mForceUpdate: Boolean = false
  /**
   * 更新版本号。
   */
  private var updateVersion: String? = null
  /**
   * 更新日志。
   */
  private var updateLog: String? = null
  /**
   * 文件大小。
   */
  private var updateFileSize: String? = null

  private var _viewBinding: DialogViewAppUpdateBinding? = null
  private val viewBinding get() = _viewBinding!!

  private var mListener: AppUpdateDialogListener? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setStyle(STYLE_NO_TITLE, R.style.UpdateAppDialog)

    this.appUpgradeInfo = arguments?.getParcelable<AppUpgradeInfo?>("data")!!
    this.mForceUpdate = requireArguments().getBoolean("forceUpdate", false)
    this.updateVersion = requireArguments().getString("updateVersion")
    this.updateLog = requireArguments().getString("updateLog")
    this.updateFileSize = requireArguments().getString("updateFileSize")
  }

  override fun onStart() {
    super.onStart()
    // Window settings are applied here because the dialog and its window exist only after
    // creation, and they are re-applied on each start.
    dialog?.let {
      it.setCanceledOnTouchOutside(false)

      // Returning true consumes back so the dialog stays up. Any other key, or back without a
      // forced update, falls through to the default handling.
      it.setOnKeyListener { _, keyCode, _ ->
        if (keyCode == KeyEvent.KEYCODE_BACK && mForceUpdate) {
          startActivity(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME))
          return@setOnKeyListener true
        }
        return@setOnKeyListener false
      }

      val window: Window = it.window ?: return
      window.setGravity(Gravity.CENTER)

      val layoutParams = window.attributes
      // For example, a 2000 px tall screen gives a 1600 px dialog.
      layoutParams.height = (resources.displayMetrics.heightPixels * 0.8f).toInt()
      window.attributes = layoutParams
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
    _viewBinding = null
  }

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // Inflate the layout for this fragment
    _viewBinding = DialogViewAppUpdateBinding.inflate(inflater, container, false)
    return viewBinding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    viewBinding.btnOk.setBackgroundDrawable(
      DrawableUtil.getDrawable(
        UIHelper.dip2px(4, requireActivity()),
        Color.parseColor("#FFE94339")
      )
    )

    // Joins size and log with a blank line between them: size "12MB" and log "fixes" give the size
    // line, two newlines, then "fixes". A blank log leaves only the size line, a blank size leaves
    // only the log, and both blank give null.
    val size = if (!updateFileSize.isNullOrBlank()) "新版本大小：$updateFileSize\n\n" else null
    val info = if (!updateLog.isNullOrBlank()) {
      if (size != null) "$size$updateLog" else updateLog
    } else size

    // nullToEmpty handles the case where both size and log were blank.
    viewBinding.tvUpdateInfo.text = info.nullToEmpty()
    viewBinding.tvTitle.text = String.format("是否升级到%s版本？", updateVersion)

    // Hides the whole close row, not just its icon, so no tap can dismiss a forced update.
    if (mForceUpdate) {
      viewBinding.llClose.visibility = View.GONE
    }
    viewBinding.btnOk.setOnClickListener(this)

    viewBinding.ivClose.setOnClickListener(this)
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    mListener = if (context is AppUpdateDialogListener) {
      context
    } else {
      throw RuntimeException("$context must implement AppUpdateDialogListener")
    }
  }

  override fun onDetach() {
    super.onDetach()
    mListener = null
  }

  /**
   * Both buttons close the dialog first. The listener stays set until onDetach, so the confirm
   * callback still reaches the host.
   */
  override fun onClick(view: View) {
    when (view.id) {
      R.id.btn_ok -> {
        dismiss()
        mListener?.onClickAppUpdate(appUpgradeInfo)
      }

      R.id.iv_close -> dismiss()
      else -> {}
    }
  }

  companion object {
    const val TIPS: String = "请授权访问存储空间权限，否则App无法更新"

    /**
     * Every value goes into the arguments bundle so that it survives re-creation of the fragment.
     */
    fun newInstance(
      forceUpdate: Boolean,
      updateVersion: String?,
      updateLog: String?,
      updateFileSize: String?
    ): AppUpdateDialogFragment =
      AppUpdateDialogFragment().apply {
        arguments = Bundle().apply {
          putBoolean("forceUpdate", forceUpdate)
          putString("updateVersion", updateVersion)
          putString("updateLog", updateLog)
          putString("updateFileSize", updateFileSize)
        }
      }
  }
}
