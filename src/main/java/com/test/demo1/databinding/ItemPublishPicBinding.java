/*
 * Binds the three image views of one picture entry in layout item_publish_pic, whose root is a
 * LinearLayout. inflate creates the views and calls bind. bind looks up iv_del, iv_pic and iv_play
 * in that order and throws a NullPointerException naming the first one that is absent.
 */
package com.test.demo1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.test.demo1.R;

public final class ItemPublishPicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final ImageView ivPlay;

  private ItemPublishPicBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDel,
      @NonNull ImageView ivPic, @NonNull ImageView ivPlay) {
    this.rootView = rootView;
    this.ivDel = ivDel;
    this.ivPic = ivPic;
    this.ivPlay = ivPlay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPublishPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPublishPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_publish_pic, parent, false);
    // With attachToParent true, parent must be non-null, and because the inflater itself never
    // attaches, this is the only place the entry joins parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPublishPicBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below.
    int id;
    // If iv_del is present but iv_pic is absent, id still holds iv_pic's id at the break, so the
    // message reports iv_pic and never reaches iv_play.
    missingId: {
      id = R.id.iv_del;
      ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new ItemPublishPicBinding((LinearLayout) rootView, ivDel, ivPic, ivPlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
