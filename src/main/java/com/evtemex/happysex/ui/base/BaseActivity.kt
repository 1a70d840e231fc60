/*
 * Base activity that reports each creation to the Umeng push agent and offers helpers for a shared
 * toolbar layout: a back button, a title, up to two text menus and a more button, each found by a
 * fixed view id. Every helper looks its view up on each call and does nothing when the current
 * layout lacks that id, so the helpers only work after setContentView. It also keeps one lazily
 * created progress dialog per activity, which the showProgressDialog overloads reuse to show a
 * message together with a Resource.
 */
package com.evtemex.happysex.ui.base

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.evtemex.happysex.R
import com.evtemex.happysex.repository.vo.Resource
import com.evtemex.happysex.ui.dialog.ProgressDialog
import com.evtemex.happysex.utils.UIHelper
import com.umeng.message.PushAgent

abstract class BaseActivity : AppCompatActivity() {

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Runs in every subclass's onCreate, so subclasses must call super.onCreate for this push
    // agent call to happen.
    val pushAgent = PushAgent.getInstance(applicationContext)
    pushAgent.onAppStart()
  }

  /**
   * Lets subclasses pass a binding directly; only its root view becomes the content.
   */
  fun <T : ViewBinding> setContentView(viewBinding: T) {
    setContentView(viewBinding.root)
  }

  protected fun setupBackButton() {
    findViewById<View>(R.id.action_back)
      ?.setOnClickListener { onBackPressed() }
  }

  /**
   * Sets the back icon first; if either view is missing from the layout, that step is skipped.
   */
  protected fun setupBackButton(@DrawableRes icon: Int) {
    findViewById<ImageView>(R.id.action_back_icon)
      ?.also { it.setImageResource(icon) }
    findViewById<View>(R.id.action_back)
      ?.setOnClickListener { onBackPressed() }
  }

  /**
   * Replaces the default back navigation; passing null leaves the button with no click action.
   */
  protected fun setupBackButton(onClickListener: View.OnClickListener?) {
    findViewById<View>(R.id.action_back)
      ?.setOnClickListener(onClickListener)
  }

  protected fun setupBackButton(
    @DrawableRes icon: Int,
    onClickListener: View.OnClickListener?
  ) {
    findViewById<ImageView>(R.id.action_back_icon)
      ?.also { it.setImageResource(icon) }
    findViewById<View>(R.id.action_back)
      ?.setOnClickListener(onClickListener)
  }

  /**
   * Defaults to the activity's own title; returns the title view, or null when the layout has
   * none.
   */
  protected fun setupTitle(title: CharSequence? = getTitle()): TextView? =
    findViewById<TextView>(R.id.action_title)
      ?.also {
        it.text = title
      }

  protected val titleView: TextView?
    get() = findViewById(R.id.action_title)

  /**
   * Resolves the string resource and delegates to the String overload, so both overloads share the
   * same bind-and-show behaviour.
   */
  protected fun setMenu1Text(
    @StringRes title: Int,
    onClickListener: View.OnClickListener?
  ): TextView? =
    setMenu1Text(getString(title), onClickListener)

  protected fun setMenu1Text(title: String, onClickListener: View.OnClickListener?): TextView? =
    findViewById<TextView>(R.id.action_text_menu_1)
      ?.also {
        it.text = title
        it.setOnClickListener(onClickListener)
        // The menu is shown here and no helper hides it again.
        it.visibility = View.VISIBLE
      }


  protected fun setMenu2Text(
    @StringRes title: Int,
    onClickListener: View.OnClickListener?
  ): TextView? =
    setMenu2Text(getString(title), onClickListener)

  protected fun setMenu2Text(title: String, onClickListener: View.OnClickListener?): TextView? =
    findViewById<TextView>(R.id.action_text_menu_2)
      ?.also { textView ->
        textView.text = title
        textView.setOnClickListener(onClickListener)
        textView.visibility = View.VISIBLE
      }

  protected fun setMenuMore(onClickListener: View.OnClickListener?) {
    findViewById<View>(R.id.action_menu_more)
      ?.also {
        it.visibility = View.VISIBLE
        it.setOnClickListener(onClickListener)
      }
  }


  private var progressDialog: ProgressDialog? = null

  /**
   * Creates the dialog on first use and caches it for the activity's lifetime, so later calls,
   * including those from the showProgressDialog overloads, reuse one instance. The lock on the
   * activity keeps two concurrent callers from creating two dialogs.
   */
  @Synchronized
  fun progressDialog(): ProgressDialog =
    progressDialog.let {
      if (it == null) {
        val pd = UIHelper.progressDialog(this)
        progressDialog = pd
        pd
      } else {
        it
      }
    }

  /**
   * Sets the message on the shared dialog, then hands it the resource and the callback to run with
   * its data. The other three overloads differ only in taking a string resource id or no callback.
   */
  fun <T> showProgressDialog(
    message: String,
    resource: Resource<T>,
    success: (T) -> Unit
  ) =
    progressDialog().setProgressMessage(message).show(resource, success)

  fun <T> showProgressDialog(
    message: String,
    resource: Resource<T>
  ) =
    progressDialog().setProgressMessage(message).show(resource)

  fun <T> showProgressDialog(
    @StringRes message: Int,
    resource: Resource<T>,
    success: (T) -> Unit
  ) =
    progressDialog().setProgressMessage(message).show(resource, success)

  fun <T> showProgressDialog(
    @StringRes message: Int,
    resource: Resource<T>
  ) =
    progressDialog().setProgressMessage(message).show(resource)
}
