/*
 * Binds the activity_my_profile layout, a ConstraintLayout root with twenty-one required children.
 * These are an address text, an update button, a CircleImageView avatar, background and level
 * images, three LinearLayouts, a RecyclerView for posts, an experience ProgressBar and eleven more
 * text views. inflate builds the tree and hands the root to bind, which resolves each child by id
 * in the order the fields are declared. bind returns a binding only when all are present. The
 * resulting object only holds references, and this class sets no content, adapter or listener on
 * any view.
 */
package com.test.demo1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.test.demo1.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityMyProfileBinding implements ViewBinding {
  /**
   * Private, and exposed through getRoot as a ConstraintLayout, the type bind casts to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final MaterialButton btnUpdata;

  /**
   * Declared as CircleImageView, so bind's lookup of iv_avatar requires that class or a subclass.
   * A plain ImageView there throws ClassCastException.
   */
  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivLevelIcon;

  /**
   * llActions, llNumbers and llTags are held as LinearLayout containers. The binding exposes only
   * these containers, not anything inside them.
   */
  @NonNull
  public final LinearLayout llActions;

  @NonNull
  public final LinearLayout llNumbers;

  @NonNull
  public final LinearLayout llTags;

  /**
   * Only the view reference is stored, and the binding attaches no adapter or layout manager.
   */
  @NonNull
  public final RecyclerView profilePostRv;

  /**
   * progressExp is held as a ProgressBar, and its range and value are not touched by the binding.
   */
  @NonNull
  public final ProgressBar progressExp;

  @NonNull
  public final TextView tvCollections;

  @NonNull
  public final TextView tvExpDetail;

  @NonNull
  public final TextView tvFollowing;

  @NonNull
  public final TextView tvFollows;

  @NonNull
  public final TextView tvLikes;

  @NonNull
  public final TextView tvPosts;

  @NonNull
  public final TextView tvSection;

  @NonNull
  public final TextView tvShares;

  @NonNull
  public final TextView tvSign;

  @NonNull
  public final TextView tvUserAge;

  @NonNull
  public final TextView tvUserGender;

  /**
   * Private so instances come only from bind, after every lookup has succeeded. Each argument is
   * stored unchanged in the matching field.
   */
  private ActivityMyProfileBinding(@NonNull ConstraintLayout rootView, @NonNull TextView address,
      @NonNull MaterialButton btnUpdata, @NonNull CircleImageView ivAvatar,
      @NonNull ImageView ivBg, @NonNull ImageView ivLevelIcon, @NonNull LinearLayout llActions,
      @NonNull LinearLayout llNumbers, @NonNull LinearLayout llTags,
      @NonNull RecyclerView profilePostRv, @NonNull ProgressBar progressExp,
      @NonNull TextView tvCollections, @NonNull TextView tvExpDetail,
      @NonNull TextView tvFollowing, @NonNull TextView tvFollows, @NonNull TextView tvLikes,
      @NonNull TextView tvPosts, @NonNull TextView tvSection, @NonNull TextView tvShares,
      @NonNull TextView tvSign, @NonNull TextView tvUserAge, @NonNull TextView tvUserGender) {
    this.rootView = rootView;
    this.address = address;
    this.btnUpdata = btnUpdata;
    this.ivAvatar = ivAvatar;
    this.ivBg = ivBg;
    this.ivLevelIcon = ivLevelIcon;
    this.llActions = llActions;
    this.llNumbers = llNumbers;
    this.llTags = llTags;
    this.profilePostRv = profilePostRv;
    this.progressExp = progressExp;
    this.tvCollections = tvCollections;
    this.tvExpDetail = tvExpDetail;
    this.tvFollowing = tvFollowing;
    this.tvFollows = tvFollows;
    this.tvLikes = tvLikes;
    this.tvPosts = tvPosts;
    this.tvSection = tvSection;
    this.tvShares = tvShares;
    this.tvSign = tvSign;
    this.tvUserAge = tvUserAge;
    this.tvUserGender = tvUserGender;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument inflate with no parent and no attaching, leaving the returned root
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout's own root and not the parent.
    // Attaching follows only if requested, and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_my_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyProfileBinding bind(@NonNull View rootView) {
    int id;
    // The ids use snake_case names such as tv_user_age, while the fields use camelCase such as
    // tvUserAge. Each id is stored in id before its lookup, so a break reports the right one.
    missingId: {
      id = R.id.address;
      // address is the first lookup, so a layout missing every child reports address.
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.btn_updata;
      MaterialButton btnUpdata = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdata == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      // findChildViewById infers CircleImageView from the assignment target, so the type check
      // happens on this line.
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_level_icon;
      ImageView ivLevelIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLevelIcon == null) {
        break missingId;
      }

      id = R.id.ll_actions;
      LinearLayout llActions = ViewBindings.findChildViewById(rootView, id);
      if (llActions == null) {
        break missingId;
      }

      id = R.id.ll_numbers;
      LinearLayout llNumbers = ViewBindings.findChildViewById(rootView, id);
      if (llNumbers == null) {
        break missingId;
      }

      id = R.id.ll_tags;
      LinearLayout llTags = ViewBindings.findChildViewById(rootView, id);
      if (llTags == null) {
        break missingId;
      }

      id = R.id.profile_post_rv;
      RecyclerView profilePostRv = ViewBindings.findChildViewById(rootView, id);
      if (profilePostRv == null) {
        break missingId;
      }

      id = R.id.progress_exp;
      ProgressBar progressExp = ViewBindings.findChildViewById(rootView, id);
      if (progressExp == null) {
        break missingId;
      }

      id = R.id.tv_collections;
      TextView tvCollections = ViewBindings.findChildViewById(rootView, id);
      if (tvCollections == null) {
        break missingId;
      }

      id = R.id.tv_exp_detail;
      TextView tvExpDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvExpDetail == null) {
        break missingId;
      }

      id = R.id.tv_following;
      TextView tvFollowing = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowing == null) {
        break missingId;
      }

      id = R.id.tv_follows;
      TextView tvFollows = ViewBindings.findChildViewById(rootView, id);
      if (tvFollows == null) {
        break missingId;
      }

      id = R.id.tv_likes;
      TextView tvLikes = ViewBindings.findChildViewById(rootView, id);
      if (tvLikes == null) {
        break missingId;
      }

      id = R.id.tv_posts;
      TextView tvPosts = ViewBindings.findChildViewById(rootView, id);
      if (tvPosts == null) {
        break missingId;
      }

      id = R.id.tv_section;
      TextView tvSection = ViewBindings.findChildViewById(rootView, id);
      if (tvSection == null) {
        break missingId;
      }

      id = R.id.tv_shares;
      TextView tvShares = ViewBindings.findChildViewById(rootView, id);
      if (tvShares == null) {
        break missingId;
      }

      id = R.id.tv_sign;
      TextView tvSign = ViewBindings.findChildViewById(rootView, id);
      if (tvSign == null) {
        break missingId;
      }

      id = R.id.tv_user_age;
      TextView tvUserAge = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAge == null) {
        break missingId;
      }

      id = R.id.tv_user_gender;
      TextView tvUserGender = ViewBindings.findChildViewById(rootView, id);
      if (tvUserGender == null) {
        break missingId;
      }

      // Reached only if all twenty-one lookups succeeded. The root cast to ConstraintLayout is the
      // last check and throws ClassCastException for any other root type.
      return new ActivityMyProfileBinding((ConstraintLayout) rootView, address, btnUpdata, ivAvatar,
          ivBg, ivLevelIcon, llActions, llNumbers, llTags, profilePostRv, progressExp,
          tvCollections, tvExpDetail, tvFollowing, tvFollows, tvLikes, tvPosts, tvSection, tvShares,
          tvSign, tvUserAge, tvUserGender);
    }
    // Only the first missing id is named, so any later missing views surface one at a time on
    // later calls.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
