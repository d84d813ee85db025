/*
 * Holds typed references to the root LinearLayout of activity_recharge and nine of its
 * descendants: four buttons, two radio buttons, a radio group and two text views. inflate builds
 * the tree and hands it to bind. bind looks up each child by id in turn and constructs the object
 * only when all nine are found; otherwise it throws and names the first missing id.
 */
package com.test.demo1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.test.demo1.R;

public final class ActivityRechargeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnRecharge10;

  @NonNull
  public final Button btnRecharge100;

  @NonNull
  public final Button btnRecharge30;

  @NonNull
  public final Button btnRecharge50;

  @NonNull
  public final RadioButton rbAlipay;

  @NonNull
  public final RadioButton rbWechat;

  @NonNull
  public final RadioGroup rgChannels;

  @NonNull
  public final TextView tvCoins;

  @NonNull
  public final TextView tvPoints;

  private ActivityRechargeBinding(@NonNull LinearLayout rootView, @NonNull Button btnRecharge10,
      @NonNull Button btnRecharge100, @NonNull Button btnRecharge30, @NonNull Button btnRecharge50,
      @NonNull RadioButton rbAlipay, @NonNull RadioButton rbWechat, @NonNull RadioGroup rgChannels,
      @NonNull TextView tvCoins, @NonNull TextView tvPoints) {
    this.rootView = rootView;
    this.btnRecharge10 = btnRecharge10;
    this.btnRecharge100 = btnRecharge100;
    this.btnRecharge30 = btnRecharge30;
    this.btnRecharge50 = btnRecharge50;
    this.rbAlipay = rbAlipay;
    this.rbWechat = rbWechat;
    this.rgChannels = rgChannels;
    this.tvCoins = tvCoins;
    this.tvPoints = tvPoints;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes the layout parameters. Attaching happens separately below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRechargeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends the lookup.
    int id;
    // Breaking out of this labelled block skips the constructor and falls through to the error
    // path, with id left at the lookup that failed.
    missingId: {
      // Lookups run in string order of the field names, so btn_recharge_100 is tried before
      // btn_recharge_30; if both are missing, btn_recharge_100 is the one reported.
      id = R.id.btn_recharge_10;
      Button btnRecharge10 = ViewBindings.findChildViewById(rootView, id);
      if (btnRecharge10 == null) {
        break missingId;
      }

      id = R.id.btn_recharge_100;
      Button btnRecharge100 = ViewBindings.findChildViewById(rootView, id);
      if (btnRecharge100 == null) {
        break missingId;
      }

      id = R.id.btn_recharge_30;
      Button btnRecharge30 = ViewBindings.findChildViewById(rootView, id);
      if (btnRecharge30 == null) {
        break missingId;
      }

      id = R.id.btn_recharge_50;
      Button btnRecharge50 = ViewBindings.findChildViewById(rootView, id);
      if (btnRecharge50 == null) {
        break missingId;
      }

      id = R.id.rb_alipay;
      RadioButton rbAlipay = ViewBindings.findChildViewById(rootView, id);
      if (rbAlipay == null) {
        break missingId;
      }

      id = R.id.rb_wechat;
      RadioButton rbWechat = ViewBindings.findChildViewById(rootView, id);
      if (rbWechat == null) {
        break missingId;
      }

      id = R.id.rg_channels;
      RadioGroup rgChannels = ViewBindings.findChildViewById(rootView, id);
      if (rgChannels == null) {
        break missingId;
      }

      id = R.id.tv_coins;
      TextView tvCoins = ViewBindings.findChildViewById(rootView, id);
      if (tvCoins == null) {
        break missingId;
      }

      id = R.id.tv_points;
      TextView tvPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvPoints == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; a root that is not a LinearLayout throws a
      // ClassCastException on the cast.
      return new ActivityRechargeBinding((LinearLayout) rootView, btnRecharge10, btnRecharge100,
          btnRecharge30, btnRecharge50, rbAlipay, rbWechat, rgChannels, tvCoins, tvPoints);
    }
    // getResourceName gives the full package-qualified name, so the message points at the exact
    // entry in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no caller ever gets a binding with an absent child.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
