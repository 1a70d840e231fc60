/*
 * Forwards every progress-dialog call to the host activity, so each overload behaves as the
 * activity's own method with the same signature. The host is looked up anew on each call instead
 * of being kept.
 */
package com.evtemex.happysex.ui.base

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import com.evtemex.happysex.repository.vo.Resource
import com.evtemex.happysex.ui.dialog.ProgressDialog

/**
 * Base for fragments hosted by a [BaseActivity]. The progress dialog is the host activity's, so a
 * fragment and its activity share one dialog; calling these while detached throws.
 */
abstract class BaseFragment : Fragment() {

  /**
   * The cast throws ClassCastException when the host activity is not a BaseActivity.
   */
  private val baseActivity: BaseActivity
    get() = requireActivity() as BaseActivity

  fun progressDialog(): ProgressDialog = baseActivity.progressDialog()

  fun <T> showProgressDialog(message: String, resource: Resource<T>, success: (T) -> Unit) =
    baseActivity.showProgressDialog(message, resource, success)

  fun <T> showProgressDialog(message: String, resource: Resource<T>) =
    baseActivity.showProgressDialog(message, resource)

  /**
   * These overloads take a string resource id and pass it on unresolved.
   */
  fun <T> showProgressDialog(@StringRes message: Int, resource: Resource<T>, success: (T) -> Unit) =
    baseActivity.showProgressDialog(message, resource, success)

  fun <T> showProgressDialog(@StringRes message: Int, resource: Resource<T>) =
    baseActivity.showProgressDialog(message, resource)
}
