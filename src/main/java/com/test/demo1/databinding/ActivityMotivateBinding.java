/*
 * Holds typed references to the activity_motivate layout: a ScrollView root containing a withdraw
 * button, an avatar image and five text views. inflate produces the tree and passes its root to
 * bind, which resolves the seven children in a fixed order. bind either builds the binding or
 * throws for the first child not found. The binding keeps only references and sets no text or
 * listeners.
 */
package com.test.demo1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.test.demo1.R;

public final class ActivityMotivateBinding implements ViewBinding {
  /**
   * Private because callers get the root through getRoot, typed as ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton btnWithdraw;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvFansCount;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvPlayCount;

  @NonNull
  public final TextView tvWithdrawAmount;

  @NonNull
  public final TextView tvWithdrawHint;

  private ActivityMotivateBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton btnWithdraw, @NonNull ImageView ivAvatar,
      @NonNull TextView tvFansCount, @NonNull TextView tvLikeCount,
      @NonNull TextView tvPlayCount, @NonNull TextView tvWithdrawAmount,
      @NonNull TextView tvWithdrawHint) {
    this.rootView = rootView;
    this.btnWithdraw = btnWithdraw;
    this.ivAvatar = ivAvatar;
    this.tvFansCount = tvFansCount;
    this.tvLikeCount = tvLikeCount;
    this.tvPlayCount = tvPlayCount;
    this.tvWithdrawAmount = tvWithdrawAmount;
    this.tvWithdrawHint = tvWithdrawHint;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMotivateBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent, so the root gets no parent-derived layout
    // parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMotivateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching. Attaching is done below only when attachToParent is
    // true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_motivate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMotivateBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned before its lookup. If tvWithdrawHint, the last one, is absent, id still
    // holds R.id.tvWithdrawHint when the block is left.
    missingId: {
      id = R.id.btnWithdraw;
      MaterialButton btnWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (btnWithdraw == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tvFansCount;
      TextView tvFansCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFansCount == null) {
        break missingId;
      }

      id = R.id.tvLikeCount;
      TextView tvLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeCount == null) {
        break missingId;
      }

      id = R.id.tvPlayCount;
      TextView tvPlayCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayCount == null) {
        break missingId;
      }

      id = R.id.tvWithdrawAmount;
      TextView tvWithdrawAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawAmount == null) {
        break missingId;
      }

      id = R.id.tvWithdrawHint;
      TextView tvWithdrawHint = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawHint == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null. The ScrollView cast fails with
      // ClassCastException for another root type.
      return new ActivityMotivateBinding((ScrollView) rootView, btnWithdraw, ivAvatar, tvFansCount,
          tvLikeCount, tvPlayCount, tvWithdrawAmount, tvWithdrawHint);
    }
    // Turns the int id back into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
