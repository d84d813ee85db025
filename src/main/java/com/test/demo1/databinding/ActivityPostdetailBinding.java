/*
 * Holds typed references to the root ConstraintLayout of activity_postdetail and fifteen of its
 * descendants, so callers reach them without repeated id lookups. Both inflate overloads create
 * the view tree and pass it to bind. bind finds every required child by id and builds the object
 * only once all of them are present. A missing child or a root of another type stops construction
 * with an exception, so each child field of a finished instance is non-null.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.test.demo1.R;

public final class ActivityPostdetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout appbar;

  @NonNull
  public final ConstraintLayout bottomStatusBar;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivReport;

  @NonNull
  public final ShapeableImageView postAvatar;

  @NonNull
  public final ImageView postDetailBack;

  @NonNull
  public final RecyclerView postDetailRecycleView;

  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvFavCount;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvNick;

  @NonNull
  public final TextView tvReport;

  /**
   * Private, so bind is the only caller, and every child it passes has already been checked
   * against null.
   */
  private ActivityPostdetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout appbar, @NonNull ConstraintLayout bottomStatusBar,
      @NonNull ImageView ivCollect, @NonNull ImageView ivComment, @NonNull ImageView ivLike,
      @NonNull ImageView ivReport, @NonNull ShapeableImageView postAvatar,
      @NonNull ImageView postDetailBack, @NonNull RecyclerView postDetailRecycleView,
      @NonNull TextView tvCommentCount, @NonNull TextView tvDetail, @NonNull TextView tvFavCount,
      @NonNull TextView tvLikeCount, @NonNull TextView tvNick, @NonNull TextView tvReport) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.bottomStatusBar = bottomStatusBar;
    this.ivCollect = ivCollect;
    this.ivComment = ivComment;
    this.ivLike = ivLike;
    this.ivReport = ivReport;
    this.postAvatar = postAvatar;
    this.postDetailBack = postDetailBack;
    this.postDetailRecycleView = postDetailRecycleView;
    this.tvCommentCount = tvCommentCount;
    this.tvDetail = tvDetail;
    this.tvFavCount = tvFavCount;
    this.tvLikeCount = tvLikeCount;
    this.tvNick = tvNick;
    this.tvReport = tvReport;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind received and cast.
    return rootView;
  }

  @NonNull
  public static ActivityPostdetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPostdetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout parameters that match
    // the parent's type, while insertion is left to the next step; a true attachToParent therefore
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_postdetail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPostdetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends the lookup.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path below, while id
    // still holds the identifier that failed.
    missingId: {
      id = R.id.appbar;
      // findChildViewById searches under rootView and yields null when no view has the id, and the
      // check below turns that into a jump to the error path.
      ConstraintLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.bottom_status_bar;
      ConstraintLayout bottomStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomStatusBar == null) {
        break missingId;
      }

      id = R.id.iv_collect;
      ImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.iv_comment;
      ImageView ivComment = ViewBindings.findChildViewById(rootView, id);
      if (ivComment == null) {
        break missingId;
      }

      id = R.id.iv_like;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.iv_report;
      ImageView ivReport = ViewBindings.findChildViewById(rootView, id);
      if (ivReport == null) {
        break missingId;
      }

      id = R.id.post_avatar;
      // The generic result is cast to the variable's type, so a view with this id that is not a
      // ShapeableImageView fails with a ClassCastException.
      ShapeableImageView postAvatar = ViewBindings.findChildViewById(rootView, id);
      if (postAvatar == null) {
        break missingId;
      }

      id = R.id.post_detail_back;
      ImageView postDetailBack = ViewBindings.findChildViewById(rootView, id);
      if (postDetailBack == null) {
        break missingId;
      }

      id = R.id.post_detailRecycleView;
      RecyclerView postDetailRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (postDetailRecycleView == null) {
        break missingId;
      }

      id = R.id.tv_comment_count;
      TextView tvCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentCount == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_fav_count;
      TextView tvFavCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFavCount == null) {
        break missingId;
      }

      id = R.id.tv_like_count;
      TextView tvLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeCount == null) {
        break missingId;
      }

      id = R.id.tv_nick;
      TextView tvNick = ViewBindings.findChildViewById(rootView, id);
      if (tvNick == null) {
        break missingId;
      }

      id = R.id.tv_report;
      TextView tvReport = ViewBindings.findChildViewById(rootView, id);
      if (tvReport == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the cast throws a ClassCastException if
      // the layout's root is not a ConstraintLayout.
      return new ActivityPostdetailBinding((ConstraintLayout) rootView, appbar, bottomStatusBar,
          ivCollect, ivComment, ivLike, ivReport, postAvatar, postDetailBack,
          postDetailRecycleView, tvCommentCount, tvDetail, tvFavCount, tvLikeCount, tvNick,
          tvReport);
    }
    // Turns the numeric id into its full resource name for the message. For example, if both
    // tv_nick and tv_report are absent, tv_nick is reported because it is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
