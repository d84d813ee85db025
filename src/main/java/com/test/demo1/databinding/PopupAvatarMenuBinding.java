/*
 * Binds layout popup_avatar_menu: a LinearLayout root holding a btnAction ConstraintLayout and a
 * deliver_post ImageButton. inflate builds the tree and calls bind. bind resolves btnAction first,
 * then deliver_post, and throws a NullPointerException naming the first one missing.
 */
package com.test.demo1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.test.demo1.R;

public final class PopupAvatarMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout btnAction;

  @NonNull
  public final ImageButton deliverPost;

  private PopupAvatarMenuBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout btnAction, @NonNull ImageButton deliverPost) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.deliverPost = deliverPost;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupAvatarMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the returned root is detached and has no container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupAvatarMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_avatar_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupAvatarMenuBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.btnAction;
      // If the btnAction id belongs to a view that is not a ConstraintLayout, this assignment
      // fails with ClassCastException rather than with the missing-view error.
      ConstraintLayout btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      // Reached only once btnAction is found; if both views are absent, id still holds btnAction's
      // id and only that one is reported.
      id = R.id.deliver_post;
      ImageButton deliverPost = ViewBindings.findChildViewById(rootView, id);
      if (deliverPost == null) {
        break missingId;
      }

      return new PopupAvatarMenuBinding((LinearLayout) rootView, btnAction, deliverPost);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
