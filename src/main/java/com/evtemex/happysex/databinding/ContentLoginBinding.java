/*
 * Collects the twelve child views of content_login into final fields. Both inflate overloads
 * inflate the layout and pass the result to bind. bind looks up every view in alphabetical id
 * order, from btn_login_qq through tv_agreement_text, and stops at the first one missing with a
 * NullPointerException naming it. The binding only finds views. Input state such as the agreement
 * check box or the typed account and password is never read here.
 */
package com.evtemex.happysex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtemex.happysex.R;

/**
 * Binding for content_login: account and password inputs with their clear icons, the agreement
 * check box and text, and the login, QQ, WeChat and forgot-password controls.
 */
public final class ContentLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLoginQq;

  @NonNull
  public final Button btnLoginWx;

  @NonNull
  public final Button buttonLogin;

  @NonNull
  public final CheckBox cbAgreement;

  @NonNull
  public final EditText etAccount;

  @NonNull
  public final EditText etPassword;

  /**
   * itemAccount and itemPassword are bound as LinearLayouts separately from the EditTexts. Callers
   * can therefore style or hide a whole row without touching the text field.
   */
  @NonNull
  public final LinearLayout itemAccount;

  /**
   * Unlike the other two item fields, this one is a TextView. bind casts the found view to
   * TextView, so the XML element must be a TextView or a subclass of it.
   */
  @NonNull
  public final TextView itemForgotPassword;

  @NonNull
  public final LinearLayout itemPassword;

  @NonNull
  public final ImageView ivAccountClear;

  @NonNull
  public final ImageView ivPasswordClear;

  @NonNull
  public final TextView tvAgreementText;

  private ContentLoginBinding(@NonNull LinearLayout rootView, @NonNull Button btnLoginQq,
      @NonNull Button btnLoginWx, @NonNull Button buttonLogin, @NonNull CheckBox cbAgreement,
      @NonNull EditText etAccount, @NonNull EditText etPassword, @NonNull LinearLayout itemAccount,
      @NonNull TextView itemForgotPassword, @NonNull LinearLayout itemPassword,
      @NonNull ImageView ivAccountClear, @NonNull ImageView ivPasswordClear,
      @NonNull TextView tvAgreementText) {
    this.rootView = rootView;
    this.btnLoginQq = btnLoginQq;
    this.btnLoginWx = btnLoginWx;
    this.buttonLogin = buttonLogin;
    this.cbAgreement = cbAgreement;
    this.etAccount = etAccount;
    this.etPassword = etPassword;
    this.itemAccount = itemAccount;
    this.itemForgotPassword = itemForgotPassword;
    this.itemPassword = itemPassword;
    this.ivAccountClear = ivAccountClear;
    this.ivPasswordClear = ivPasswordClear;
    this.tvAgreementText = tvAgreementText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching. With attachToParent true, the parent must be
    // non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.content_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentLoginBinding bind(@NonNull View rootView) {
    int id;
    // The twelve lookups share one id variable, and each break leaves it pointing at the failed
    // lookup. For example, if et_password and iv_password_clear are both absent, the message names
    // et_password, because it is checked earlier.
    missingId: {
      id = R.id.btn_login_qq;
      Button btnLoginQq = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginQq == null) {
        break missingId;
      }

      id = R.id.btn_login_wx;
      Button btnLoginWx = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginWx == null) {
        break missingId;
      }

      id = R.id.button_login;
      Button buttonLogin = ViewBindings.findChildViewById(rootView, id);
      if (buttonLogin == null) {
        break missingId;
      }

      id = R.id.cb_agreement;
      // The CheckBox is only located. Its checked state is neither read nor set during binding.
      CheckBox cbAgreement = ViewBindings.findChildViewById(rootView, id);
      if (cbAgreement == null) {
        break missingId;
      }

      id = R.id.et_account;
      EditText etAccount = ViewBindings.findChildViewById(rootView, id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.item_account;
      LinearLayout itemAccount = ViewBindings.findChildViewById(rootView, id);
      if (itemAccount == null) {
        break missingId;
      }

      id = R.id.item_forgot_password;
      TextView itemForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (itemForgotPassword == null) {
        break missingId;
      }

      id = R.id.item_password;
      LinearLayout itemPassword = ViewBindings.findChildViewById(rootView, id);
      if (itemPassword == null) {
        break missingId;
      }

      id = R.id.iv_account_clear;
      ImageView ivAccountClear = ViewBindings.findChildViewById(rootView, id);
      if (ivAccountClear == null) {
        break missingId;
      }

      id = R.id.iv_password_clear;
      ImageView ivPasswordClear = ViewBindings.findChildViewById(rootView, id);
      if (ivPasswordClear == null) {
        break missingId;
      }

      id = R.id.tv_agreement_text;
      TextView tvAgreementText = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreementText == null) {
        break missingId;
      }

      // Several parameters share a type: three Buttons, two EditTexts, two LinearLayouts, two
      // ImageViews and two TextViews. The compiler would not catch a swapped argument, so this
      // order must match the constructor's parameter list exactly.
      return new ContentLoginBinding((LinearLayout) rootView, btnLoginQq, btnLoginWx, buttonLogin,
          cbAgreement, etAccount, etPassword, itemAccount, itemForgotPassword, itemPassword,
          ivAccountClear, ivPasswordClear, tvAgreementText);
    }
    // At this point id holds whichever of the twelve ids failed first. getResourceName turns it
    // into a package:type/entry string, for example one ending in id/cb_agreement.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
