/*
 * Binds layout userdata, a ConstraintLayout holding an avatar image, four text views and the
 * btn_updata button. inflate builds the tree and calls bind. bind looks up six children by id in a
 * fixed order and stops at the first absent one, throwing a NullPointerException with its resource
 * name. The root is also exposed as the field root, so root and getRoot return the same layout.
 */
package com.test.demo1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.test.demo1.R;

public final class UserdataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnUpdata;

  @NonNull
  public final ImageView ivUserAvatar;

  /**
   * Filled by casting the bound root, never by an id lookup.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvUserAge;

  @NonNull
  public final TextView tvUserGender;

  @NonNull
  public final TextView tvUserIconLabel;

  @NonNull
  public final TextView tvUserName;

  private UserdataBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnUpdata,
      @NonNull ImageView ivUserAvatar, @NonNull ConstraintLayout root, @NonNull TextView tvUserAge,
      @NonNull TextView tvUserGender, @NonNull TextView tvUserIconLabel,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.btnUpdata = btnUpdata;
    this.ivUserAvatar = ivUserAvatar;
    this.root = root;
    this.tvUserAge = tvUserAge;
    this.tvUserGender = tvUserGender;
    this.tvUserIconLabel = tvUserIconLabel;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserdataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserdataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given parent only for layout params. Attaching happens below, only when
    // attachToParent is true, and that case then requires a non-null parent.
    View root = inflater.inflate(R.layout.userdata, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserdataBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below.
    int id;
    // Lookup order is btn_updata, iv_user_avatar, tv_user_age, tv_user_gender, tv_user_icon_label,
    // tv_user_name. With tv_user_age and tv_user_name both absent, the third break fires first and
    // the message names tv_user_age.
    missingId: {
      id = R.id.btn_updata;
      MaterialButton btnUpdata = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdata == null) {
        break missingId;
      }

      id = R.id.iv_user_avatar;
      ImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      // Sits between lookups but cannot fail the missing-view check; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tv_user_age;
      TextView tvUserAge = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAge == null) {
        break missingId;
      }

      id = R.id.tv_user_gender;
      TextView tvUserGender = ViewBindings.findChildViewById(rootView, id);
      if (tvUserGender == null) {
        break missingId;
      }

      id = R.id.tv_user_icon_label;
      TextView tvUserIconLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvUserIconLabel == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      return new UserdataBinding((ConstraintLayout) rootView, btnUpdata, ivUserAvatar, root,
          tvUserAge, tvUserGender, tvUserIconLabel, tvUserName);
    }
    // getResourceName converts the failing id into its package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
