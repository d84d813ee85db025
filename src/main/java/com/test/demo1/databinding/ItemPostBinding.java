/*
 * Holds typed references to the views of one post row from layout item_post, so callers reach its
 * header, avatar, picture slots and text views without repeated id searches. Either inflate
 * overload builds the view tree and hands the root to bind. bind looks up each required child,
 * stops at the first absent one with an error, and otherwise wraps them all in one immutable
 * instance. The root doubles as postView, so both fields point to the same ConstraintLayout.
 */
package com.test.demo1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.test.demo1.R;

public final class ItemPostBinding implements ViewBinding {
  /**
   * Returned by getRoot and is the same object as postView.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clPics;

  @NonNull
  public final Guideline glCenter;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final ImageView ivBottom;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final LinearLayout llHeader;

  /**
   * Not found by id: bind fills it by casting the root itself, so it always equals getRoot().
   */
  @NonNull
  public final ConstraintLayout postView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvNick;

  @NonNull
  public final TextView tvStut;

  /**
   * Private so that bind is the only way to build an instance, which ensures every field has been
   * looked up and is non-null.
   */
  private ItemPostBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clPics,
      @NonNull Guideline glCenter, @NonNull ShapeableImageView ivAvatar,
      @NonNull ImageView ivBottom, @NonNull ImageView ivLeft, @NonNull ImageView ivTop,
      @NonNull LinearLayout llHeader, @NonNull ConstraintLayout postView,
      @NonNull TextView tvContent, @NonNull TextView tvNick, @NonNull TextView tvStut) {
    this.rootView = rootView;
    this.clPics = clPics;
    this.glCenter = glCenter;
    this.ivAvatar = ivAvatar;
    this.ivBottom = ivBottom;
    this.ivLeft = ivLeft;
    this.ivTop = ivTop;
    this.llHeader = llHeader;
    this.postView = postView;
    this.tvContent = tvContent;
    this.tvNick = tvNick;
    this.tvStut = tvStut;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachment forced off lets the inflater create layout params suited to
    // parent without attaching, so the addView below is the only place the row joins parent.
    View root = inflater.inflate(R.layout.item_post, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPostBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below.
    int id;
    // Each break leaves id holding the id whose lookup just failed, so the message names the first
    // missing view in lookup order. For example, with ivAvatar and tvNick both absent, the checks
    // stop at the third lookup and the message names ivAvatar.
    missingId: {
      id = R.id.clPics;
      ConstraintLayout clPics = ViewBindings.findChildViewById(rootView, id);
      if (clPics == null) {
        break missingId;
      }

      id = R.id.glCenter;
      Guideline glCenter = ViewBindings.findChildViewById(rootView, id);
      if (glCenter == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivBottom;
      ImageView ivBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivBottom == null) {
        break missingId;
      }

      id = R.id.ivLeft;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.ivTop;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.llHeader;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      // This is a cast of the root, not a search, so it cannot break out. A root that is not a
      // ConstraintLayout throws ClassCastException here instead of the missing-view error.
      ConstraintLayout postView = (ConstraintLayout) rootView;

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvNick;
      TextView tvNick = ViewBindings.findChildViewById(rootView, id);
      if (tvNick == null) {
        break missingId;
      }

      id = R.id.tvStut;
      TextView tvStut = ViewBindings.findChildViewById(rootView, id);
      if (tvStut == null) {
        break missingId;
      }

      return new ItemPostBinding((ConstraintLayout) rootView, clPics, glCenter, ivAvatar, ivBottom,
          ivLeft, ivTop, llHeader, postView, tvContent, tvNick, tvStut);
    }
    // Reached only through a break, and turns the numeric id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
