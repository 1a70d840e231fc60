/*
 * Binds a LinearLayout-rooted layout holding a title, a close image, one TextView with a button
 * id, and six numbered slots, where slot n is made of item_n, headImgn, tvAgen and tvBodyHeightn.
 * bind looks up all 27 children by id, stops at the first absent one and reports it. Only when
 * every child is found does bind pass them positionally to the private constructor. Both inflate
 * overloads build the tree and end in bind, so every instance holds non-null references for all
 * six slots.
 */
package com.evtemex.happysex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtemex.happysex.R;

public final class DialogViewHiGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogButton1;

  @NonNull
  public final ImageView dialogClose;

  @NonNull
  public final TextView dialogTitle;

  /**
   * headImg1 to headImg6 follow the slot numbers; callers reach a slot through these names, since
   * the class offers no array or list over them.
   */
  @NonNull
  public final ImageView headImg1;

  @NonNull
  public final ImageView headImg2;

  @NonNull
  public final ImageView headImg3;

  @NonNull
  public final ImageView headImg4;

  @NonNull
  public final ImageView headImg5;

  @NonNull
  public final ImageView headImg6;

  /**
   * item1 to item6 are the FrameLayout containers of the slots; their layout ids carry an
   * underscore, item_1 to item_6, unlike the field names.
   */
  @NonNull
  public final FrameLayout item1;

  @NonNull
  public final FrameLayout item2;

  @NonNull
  public final FrameLayout item3;

  @NonNull
  public final FrameLayout item4;

  @NonNull
  public final FrameLayout item5;

  @NonNull
  public final FrameLayout item6;

  /**
   * tvAge1 to tvAge6 are the per-slot age text views and use the same slot numbers as the images
   * and items.
   */
  @NonNull
  public final TextView tvAge1;

  @NonNull
  public final TextView tvAge2;

  @NonNull
  public final TextView tvAge3;

  @NonNull
  public final TextView tvAge4;

  @NonNull
  public final TextView tvAge5;

  @NonNull
  public final TextView tvAge6;

  /**
   * tvBodyHeight1 to tvBodyHeight6 complete each slot, so the class keeps four views per slot
   * across six slots.
   */
  @NonNull
  public final TextView tvBodyHeight1;

  @NonNull
  public final TextView tvBodyHeight2;

  @NonNull
  public final TextView tvBodyHeight3;

  @NonNull
  public final TextView tvBodyHeight4;

  @NonNull
  public final TextView tvBodyHeight5;

  @NonNull
  public final TextView tvBodyHeight6;

  /**
   * Parameters come in the same order as the fields, grouped by kind; many share a type, so two
   * swapped TextView or ImageView arguments in a call would still compile and would bind the wrong
   * slot.
   */
  private DialogViewHiGroupBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogButton1, @NonNull ImageView dialogClose,
      @NonNull TextView dialogTitle, @NonNull ImageView headImg1, @NonNull ImageView headImg2,
      @NonNull ImageView headImg3, @NonNull ImageView headImg4, @NonNull ImageView headImg5,
      @NonNull ImageView headImg6, @NonNull FrameLayout item1, @NonNull FrameLayout item2,
      @NonNull FrameLayout item3, @NonNull FrameLayout item4, @NonNull FrameLayout item5,
      @NonNull FrameLayout item6, @NonNull TextView tvAge1, @NonNull TextView tvAge2,
      @NonNull TextView tvAge3, @NonNull TextView tvAge4, @NonNull TextView tvAge5,
      @NonNull TextView tvAge6, @NonNull TextView tvBodyHeight1, @NonNull TextView tvBodyHeight2,
      @NonNull TextView tvBodyHeight3, @NonNull TextView tvBodyHeight4,
      @NonNull TextView tvBodyHeight5, @NonNull TextView tvBodyHeight6) {
    // Each field is final and assigned only here, so a binding's references never change after
    // bind returns; binding another view tree needs a new instance from bind.
    this.rootView = rootView;
    this.dialogButton1 = dialogButton1;
    this.dialogClose = dialogClose;
    this.dialogTitle = dialogTitle;
    this.headImg1 = headImg1;
    this.headImg2 = headImg2;
    this.headImg3 = headImg3;
    this.headImg4 = headImg4;
    this.headImg5 = headImg5;
    this.headImg6 = headImg6;
    this.item1 = item1;
    this.item2 = item2;
    this.item3 = item3;
    this.item4 = item4;
    this.item5 = item5;
    this.item6 = item6;
    this.tvAge1 = tvAge1;
    this.tvAge2 = tvAge2;
    this.tvAge3 = tvAge3;
    this.tvAge4 = tvAge4;
    this.tvAge5 = tvAge5;
    this.tvAge6 = tvAge6;
    this.tvBodyHeight1 = tvBodyHeight1;
    this.tvBodyHeight2 = tvBodyHeight2;
    this.tvBodyHeight3 = tvBodyHeight3;
    this.tvBodyHeight4 = tvBodyHeight4;
    this.tvBodyHeight5 = tvBodyHeight5;
    this.tvBodyHeight6 = tvBodyHeight6;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogViewHiGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root comes back unattached and without
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogViewHiGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; parent only supplies layout params, and when
    // attachToParent is true the addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_view_hi_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogViewHiGroupBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    // Lookups follow the constructor's order: the three dialog controls, then all images, all
    // items, all ages and all heights. With tvAge3 missing, seventeen views have been found before
    // the break, and the message names tvAge3 even if later views such as tvBodyHeight6 are
    // missing too.
    missingId: {
      id = R.id.dialog_button_1;
      TextView dialogButton1 = ViewBindings.findChildViewById(rootView, id);
      if (dialogButton1 == null) {
        break missingId;
      }

      id = R.id.dialog_close;
      ImageView dialogClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogClose == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      // All images are checked before any item, so a missing image in a high slot is reported
      // ahead of a missing item in a lower slot: with both headImg6 and item_1 absent, the message
      // names headImg6.
      id = R.id.headImg1;
      ImageView headImg1 = ViewBindings.findChildViewById(rootView, id);
      if (headImg1 == null) {
        break missingId;
      }

      id = R.id.headImg2;
      ImageView headImg2 = ViewBindings.findChildViewById(rootView, id);
      if (headImg2 == null) {
        break missingId;
      }

      id = R.id.headImg3;
      ImageView headImg3 = ViewBindings.findChildViewById(rootView, id);
      if (headImg3 == null) {
        break missingId;
      }

      id = R.id.headImg4;
      ImageView headImg4 = ViewBindings.findChildViewById(rootView, id);
      if (headImg4 == null) {
        break missingId;
      }

      id = R.id.headImg5;
      ImageView headImg5 = ViewBindings.findChildViewById(rootView, id);
      if (headImg5 == null) {
        break missingId;
      }

      id = R.id.headImg6;
      ImageView headImg6 = ViewBindings.findChildViewById(rootView, id);
      if (headImg6 == null) {
        break missingId;
      }

      id = R.id.item_1;
      FrameLayout item1 = ViewBindings.findChildViewById(rootView, id);
      if (item1 == null) {
        break missingId;
      }

      id = R.id.item_2;
      FrameLayout item2 = ViewBindings.findChildViewById(rootView, id);
      if (item2 == null) {
        break missingId;
      }

      id = R.id.item_3;
      FrameLayout item3 = ViewBindings.findChildViewById(rootView, id);
      if (item3 == null) {
        break missingId;
      }

      id = R.id.item_4;
      FrameLayout item4 = ViewBindings.findChildViewById(rootView, id);
      if (item4 == null) {
        break missingId;
      }

      id = R.id.item_5;
      FrameLayout item5 = ViewBindings.findChildViewById(rootView, id);
      if (item5 == null) {
        break missingId;
      }

      id = R.id.item_6;
      FrameLayout item6 = ViewBindings.findChildViewById(rootView, id);
      if (item6 == null) {
        break missingId;
      }

      id = R.id.tvAge1;
      TextView tvAge1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAge1 == null) {
        break missingId;
      }

      id = R.id.tvAge2;
      TextView tvAge2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAge2 == null) {
        break missingId;
      }

      id = R.id.tvAge3;
      TextView tvAge3 = ViewBindings.findChildViewById(rootView, id);
      if (tvAge3 == null) {
        break missingId;
      }

      id = R.id.tvAge4;
      TextView tvAge4 = ViewBindings.findChildViewById(rootView, id);
      if (tvAge4 == null) {
        break missingId;
      }

      id = R.id.tvAge5;
      TextView tvAge5 = ViewBindings.findChildViewById(rootView, id);
      if (tvAge5 == null) {
        break missingId;
      }

      id = R.id.tvAge6;
      TextView tvAge6 = ViewBindings.findChildViewById(rootView, id);
      if (tvAge6 == null) {
        break missingId;
      }

      id = R.id.tvBodyHeight1;
      TextView tvBodyHeight1 = ViewBindings.findChildViewById(rootView, id);
      if (tvBodyHeight1 == null) {
        break missingId;
      }

      id = R.id.tvBodyHeight2;
      TextView tvBodyHeight2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBodyHeight2 == null) {
        break missingId;
      }

      id = R.id.tvBodyHeight3;
      TextView tvBodyHeight3 = ViewBindings.findChildViewById(rootView, id);
      if (tvBodyHeight3 == null) {
        break missingId;
      }

      id = R.id.tvBodyHeight4;
      TextView tvBodyHeight4 = ViewBindings.findChildViewById(rootView, id);
      if (tvBodyHeight4 == null) {
        break missingId;
      }

      id = R.id.tvBodyHeight5;
      TextView tvBodyHeight5 = ViewBindings.findChildViewById(rootView, id);
      if (tvBodyHeight5 == null) {
        break missingId;
      }

      // tvBodyHeight6 is the last of the 27 lookups, so reaching the return below means every slot
      // is complete.
      id = R.id.tvBodyHeight6;
      TextView tvBodyHeight6 = ViewBindings.findChildViewById(rootView, id);
      if (tvBodyHeight6 == null) {
        break missingId;
      }

      // Arguments must keep the constructor's positional order; the cast throws ClassCastException
      // if the layout's root is not a LinearLayout.
      return new DialogViewHiGroupBinding((LinearLayout) rootView, dialogButton1, dialogClose,
          dialogTitle, headImg1, headImg2, headImg3, headImg4, headImg5, headImg6, item1, item2,
          item3, item4, item5, item6, tvAge1, tvAge2, tvAge3, tvAge4, tvAge5, tvAge6, tvBodyHeight1,
          tvBodyHeight2, tvBodyHeight3, tvBodyHeight4, tvBodyHeight5, tvBodyHeight6);
    }
    // id still holds the failed lookup's id, which getResourceName expands to a full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
