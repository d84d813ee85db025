/*
 * Wraps layout item_post_image, whose root is itself the only bound view, an ImageView. inflate
 * builds the view and bind casts it, so ivSingle and getRoot return the same object.
 */
package com.test.demo1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.test.demo1.R;

public final class ItemPostImageBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView ivSingle;

  private ItemPostImageBinding(@NonNull ImageView rootView, @NonNull ImageView ivSingle) {
    this.rootView = rootView;
    this.ivSingle = ivSingle;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPostImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPostImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_post_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPostImageBinding bind(@NonNull View rootView) {
    // No child lookup can fail here, so the only checks are this explicit null test and the cast
    // below. The cast throws ClassCastException when the root is not an ImageView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ImageView ivSingle = (ImageView) rootView;

    return new ItemPostImageBinding((ImageView) rootView, ivSingle);
  }
}
