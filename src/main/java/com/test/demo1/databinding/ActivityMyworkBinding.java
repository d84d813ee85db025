/*
 * Wraps the activity_mywork layout, whose root is itself a RecyclerView, so the same view serves
 * as both the root and myWorkRecycleView; callers get an instance through inflate or bind.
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

public final class ActivityMyworkBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView myWorkRecycleView;

  private ActivityMyworkBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView myWorkRecycleView) {
    this.rootView = rootView;
    this.myWorkRecycleView = myWorkRecycleView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters, and attaching happens on the next
    // line, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_mywork, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyworkBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not checked at run time, so a null root is rejected here by name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type fails here with a ClassCastException.
    RecyclerView myWorkRecycleView = (RecyclerView) rootView;

    return new ActivityMyworkBinding((RecyclerView) rootView, myWorkRecycleView);
  }
}
