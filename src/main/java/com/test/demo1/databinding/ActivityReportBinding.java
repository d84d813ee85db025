/*
 * Holds typed references to the root ScrollView of activity_report and eleven of its descendants:
 * a submit button, a text field, an image view, seven radio buttons and a radio group. inflate
 * builds the tree and passes it to bind, which looks each child up by id. bind constructs the
 * object only when all eleven are present. Any gap ends bind with a NullPointerException naming
 * the first missing id.
 */
package com.test.demo1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.test.demo1.R;

public final class ActivityReportBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final EditText etDetail;

  @NonNull
  public final ImageView ivAddPic;

  @NonNull
  public final RadioButton rbAbuse;

  @NonNull
  public final RadioButton rbAd;

  @NonNull
  public final RadioButton rbCrime;

  @NonNull
  public final RadioButton rbOther;

  @NonNull
  public final RadioButton rbRight;

  @NonNull
  public final RadioButton rbSex;

  @NonNull
  public final RadioButton rbTeen;

  @NonNull
  public final RadioGroup rgReason;

  /**
   * Private, so only bind calls it, after every child has been checked.
   */
  private ActivityReportBinding(@NonNull ScrollView rootView, @NonNull MaterialButton btnSubmit,
      @NonNull EditText etDetail, @NonNull ImageView ivAddPic, @NonNull RadioButton rbAbuse,
      @NonNull RadioButton rbAd, @NonNull RadioButton rbCrime, @NonNull RadioButton rbOther,
      @NonNull RadioButton rbRight, @NonNull RadioButton rbSex, @NonNull RadioButton rbTeen,
      @NonNull RadioGroup rgReason) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etDetail = etDetail;
    this.ivAddPic = ivAddPic;
    this.rbAbuse = rbAbuse;
    this.rbAd = rbAd;
    this.rbCrime = rbCrime;
    this.rbOther = rbOther;
    this.rbRight = rbRight;
    this.rbSex = rbSex;
    this.rbTeen = rbTeen;
    this.rgReason = rgReason;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with no parent and attachToParent set to false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the inflater only uses parent for layout parameters. When attachToParent
    // is true, the next line adds the view, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends the lookup.
    int id;
    // A break from any lookup leaves this labelled block with id set to the one that failed,
    // skipping the constructor.
    missingId: {
      id = R.id.btn_submit;
      MaterialButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_detail;
      EditText etDetail = ViewBindings.findChildViewById(rootView, id);
      if (etDetail == null) {
        break missingId;
      }

      id = R.id.iv_add_pic;
      ImageView ivAddPic = ViewBindings.findChildViewById(rootView, id);
      if (ivAddPic == null) {
        break missingId;
      }

      // Lookups run in string order of the field names, so rb_abuse is checked before rb_ad; if
      // both are missing, the message names rb_abuse.
      id = R.id.rb_abuse;
      RadioButton rbAbuse = ViewBindings.findChildViewById(rootView, id);
      if (rbAbuse == null) {
        break missingId;
      }

      id = R.id.rb_ad;
      RadioButton rbAd = ViewBindings.findChildViewById(rootView, id);
      if (rbAd == null) {
        break missingId;
      }

      id = R.id.rb_crime;
      RadioButton rbCrime = ViewBindings.findChildViewById(rootView, id);
      if (rbCrime == null) {
        break missingId;
      }

      id = R.id.rb_other;
      RadioButton rbOther = ViewBindings.findChildViewById(rootView, id);
      if (rbOther == null) {
        break missingId;
      }

      id = R.id.rb_right;
      RadioButton rbRight = ViewBindings.findChildViewById(rootView, id);
      if (rbRight == null) {
        break missingId;
      }

      id = R.id.rb_sex;
      RadioButton rbSex = ViewBindings.findChildViewById(rootView, id);
      if (rbSex == null) {
        break missingId;
      }

      id = R.id.rb_teen;
      RadioButton rbTeen = ViewBindings.findChildViewById(rootView, id);
      if (rbTeen == null) {
        break missingId;
      }

      id = R.id.rg_reason;
      RadioGroup rgReason = ViewBindings.findChildViewById(rootView, id);
      if (rgReason == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the cast throws a ClassCastException unless
      // the layout's root is a ScrollView.
      return new ActivityReportBinding((ScrollView) rootView, btnSubmit, etDetail, ivAddPic,
          rbAbuse, rbAd, rbCrime, rbOther, rbRight, rbSex, rbTeen, rgReason);
    }
    // Resolves the failed numeric id to its full resource name, so the message identifies the
    // exact view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning keeps bind from ever yielding a binding with an absent child.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
