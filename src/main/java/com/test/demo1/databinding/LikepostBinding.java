/*
 * Binds layout likepost, whose root is a RecyclerView and also the only exposed view,
 * myLikeRecycleView. bind performs no id lookup, so it cannot raise the missing-view error that
 * the bindings with children use.
 */
package com.test.demo1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.test.demo1.R;

public final class LikepostBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView myLikeRecycleView;

  private LikepostBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView myLikeRecycleView) {
    this.rootView = rootView;
    this.myLikeRecycleView = myLikeRecycleView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static LikepostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LikepostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.likepost, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LikepostBinding bind(@NonNull View rootView) {
    // This explicit check takes the place of child lookups, so a null root fails here with the
    // message rootView rather than later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Same object as getRoot; the cast throws ClassCastException when the root is some other view
    // type.
    RecyclerView myLikeRecycleView = (RecyclerView) rootView;

    return new LikepostBinding((RecyclerView) rootView, myLikeRecycleView);
  }
}
