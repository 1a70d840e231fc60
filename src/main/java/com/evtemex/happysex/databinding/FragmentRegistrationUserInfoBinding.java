/*
 * Binds the fragment_registration_user_info layout to typed fields: a Button, two EditTexts, four
 * LinearLayouts, an ImageView, two ImageButtons, two RadioButtons, a RadioGroup and two TextViews,
 * all under a NestedScrollView root. Both inflate overloads build the tree and delegate to bind,
 * which is also the entry point for a tree that already exists. bind searches for all fifteen
 * children by id in a fixed order and constructs the binding only after every one is found. A
 * single absent child aborts the binding with an exception naming that child's id, so callers
 * never receive a partially filled binding.
 */
package com.evtemex.happysex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtemex.happysex.R;

/**
 * Keeps final, public references to the fifteen children, while the root stays private behind
 * getRoot. One instance maps to exactly one inflated tree.
 */
public final class FragmentRegistrationUserInfoBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final EditText etBodyHeight;

  @NonNull
  public final EditText etNickname;

  @NonNull
  public final LinearLayout itemBirthday;

  @NonNull
  public final LinearLayout itemBodyHeight;

  @NonNull
  public final LinearLayout itemGender;

  @NonNull
  public final LinearLayout itemNickname;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageButton ivClearBodyHeight;

  @NonNull
  public final ImageButton ivClearNickname;

  @NonNull
  public final RadioButton rbFemale;

  @NonNull
  public final RadioButton rbMale;

  @NonNull
  public final RadioGroup rgGender;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView tvBirthday;

  private FragmentRegistrationUserInfoBinding(@NonNull NestedScrollView rootView,
      @NonNull Button button, @NonNull EditText etBodyHeight, @NonNull EditText etNickname,
      @NonNull LinearLayout itemBirthday, @NonNull LinearLayout itemBodyHeight,
      @NonNull LinearLayout itemGender, @NonNull LinearLayout itemNickname,
      @NonNull ImageView ivAvatar, @NonNull ImageButton ivClearBodyHeight,
      @NonNull ImageButton ivClearNickname, @NonNull RadioButton rbFemale,
      @NonNull RadioButton rbMale, @NonNull RadioGroup rgGender, @NonNull TextView textView10,
      @NonNull TextView tvBirthday) {
    this.rootView = rootView;
    this.button = button;
    this.etBodyHeight = etBodyHeight;
    this.etNickname = etNickname;
    this.itemBirthday = itemBirthday;
    this.itemBodyHeight = itemBodyHeight;
    this.itemGender = itemGender;
    this.itemNickname = itemNickname;
    this.ivAvatar = ivAvatar;
    this.ivClearBodyHeight = ivClearBodyHeight;
    this.ivClearNickname = ivClearNickname;
    this.rbFemale = rbFemale;
    this.rbMale = rbMale;
    this.rgGender = rgGender;
    this.textView10 = textView10;
    this.tvBirthday = tvBirthday;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegistrationUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the root detached and without parent-generated layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegistrationUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying the parent lets the inflater create layout params for the root, while attach is
    // kept false. The explicit addView below then attaches it, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_registration_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegistrationUserInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // R.id values are shared across layouts, so the same R.id.button is also used by the mobile
    // registration binding. There is no clash, because each lookup only searches the tree passed
    // in. Lookups stop at the first miss; for example, if rb_male and tv_birthday are both absent,
    // the message names rb_male.
    missingId: {
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.et_body_height;
      EditText etBodyHeight = ViewBindings.findChildViewById(rootView, id);
      if (etBodyHeight == null) {
        break missingId;
      }

      id = R.id.et_nickname;
      EditText etNickname = ViewBindings.findChildViewById(rootView, id);
      if (etNickname == null) {
        break missingId;
      }

      id = R.id.item_birthday;
      LinearLayout itemBirthday = ViewBindings.findChildViewById(rootView, id);
      if (itemBirthday == null) {
        break missingId;
      }

      id = R.id.item_body_height;
      LinearLayout itemBodyHeight = ViewBindings.findChildViewById(rootView, id);
      if (itemBodyHeight == null) {
        break missingId;
      }

      id = R.id.item_gender;
      LinearLayout itemGender = ViewBindings.findChildViewById(rootView, id);
      if (itemGender == null) {
        break missingId;
      }

      id = R.id.item_nickname;
      LinearLayout itemNickname = ViewBindings.findChildViewById(rootView, id);
      if (itemNickname == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_clear_body_height;
      ImageButton ivClearBodyHeight = ViewBindings.findChildViewById(rootView, id);
      if (ivClearBodyHeight == null) {
        break missingId;
      }

      id = R.id.iv_clear_nickname;
      ImageButton ivClearNickname = ViewBindings.findChildViewById(rootView, id);
      if (ivClearNickname == null) {
        break missingId;
      }

      // The radio buttons are fetched from the root directly rather than through rgGender, and
      // both lookups happen before the group's own lookup.
      id = R.id.rb_female;
      RadioButton rbFemale = ViewBindings.findChildViewById(rootView, id);
      if (rbFemale == null) {
        break missingId;
      }

      id = R.id.rb_male;
      RadioButton rbMale = ViewBindings.findChildViewById(rootView, id);
      if (rbMale == null) {
        break missingId;
      }

      id = R.id.rg_gender;
      RadioGroup rgGender = ViewBindings.findChildViewById(rootView, id);
      if (rgGender == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.tv_birthday;
      TextView tvBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthday == null) {
        break missingId;
      }

      // At this point all fifteen lookups succeeded. The cast requires the layout's top-level view
      // to be a NestedScrollView, and any other root type throws ClassCastException here.
      return new FragmentRegistrationUserInfoBinding((NestedScrollView) rootView, button,
          etBodyHeight, etNickname, itemBirthday, itemBodyHeight, itemGender, itemNickname, ivAvatar,
          ivClearBodyHeight, ivClearNickname, rbFemale, rbMale, rgGender, textView10, tvBirthday);
    }
    // The id still holds whichever lookup failed, and getResourceName renders it as
    // package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
