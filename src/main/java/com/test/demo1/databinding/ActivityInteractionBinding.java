/*
 * Wraps the activity_interaction layout, whose top view is a RecyclerView, in a binding. inflate
 * builds the tree and bind casts the root, with no child lookups.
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

public final class ActivityInteractionBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView interactionRecycleView;

  private ActivityInteractionBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView interactionRecycleView) {
    this.rootView = rootView;
    this.interactionRecycleView = interactionRecycleView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInteractionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInteractionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the parent to supplying layout parameters, and the explicit addView handles
    // attaching.
    View root = inflater.inflate(R.layout.activity_interaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInteractionBinding bind(@NonNull View rootView) {
    // With no children to look up, bind checks the root itself and throws a NullPointerException
    // with the message rootView when it is null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The same RecyclerView fills both fields, and a root of another type fails this cast with
    // ClassCastException.
    RecyclerView interactionRecycleView = (RecyclerView) rootView;

    return new ActivityInteractionBinding((RecyclerView) rootView, interactionRecycleView);
  }
}
