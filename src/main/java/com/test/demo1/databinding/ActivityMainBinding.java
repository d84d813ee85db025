/*
 * Binds the activity_main layout: a CoordinatorLayout root with a bottom app bar, a bottom
 * navigation view, a centre button and a FrameLayout named content. inflate creates the tree and
 * bind looks up the four children in order. It stops at the first missing one with a
 * NullPointerException that names its id.
 */
package com.test.demo1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.button.MaterialButton;
import com.test.demo1.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final BottomAppBar bottomAppBar;

  @NonNull
  public final BottomNavigationView bottomview;

  @NonNull
  public final MaterialButton btnCenter;

  @NonNull
  public final FrameLayout content;

  private ActivityMainBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BottomAppBar bottomAppBar, @NonNull BottomNavigationView bottomview,
      @NonNull MaterialButton btnCenter, @NonNull FrameLayout content) {
    this.rootView = rootView;
    this.bottomAppBar = bottomAppBar;
    this.bottomview = bottomview;
    this.btnCenter = btnCenter;
    this.content = content;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here. Attaching is left to the explicit
    // addView, so bind always receives the inflated root itself.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Control leaves this labeled block either by returning a complete binding or by a break that
    // carries the missing view's id in id.
    missingId: {
      id = R.id.bottomAppBar;
      BottomAppBar bottomAppBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomAppBar == null) {
        break missingId;
      }

      id = R.id.bottomview;
      BottomNavigationView bottomview = ViewBindings.findChildViewById(rootView, id);
      if (bottomview == null) {
        break missingId;
      }

      id = R.id.btnCenter;
      MaterialButton btnCenter = ViewBindings.findChildViewById(rootView, id);
      if (btnCenter == null) {
        break missingId;
      }

      id = R.id.content;
      // content is looked up like the other children and checked for null. A view with this id
      // that is not a FrameLayout fails the assignment with ClassCastException.
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // The root cast happens last, and a top view that is not a CoordinatorLayout throws
      // ClassCastException here.
      return new ActivityMainBinding((CoordinatorLayout) rootView, bottomAppBar, bottomview,
          btnCenter, content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
