/*
 * Holds typed references to the root ConstraintLayout of activity_register and fifteen of its
 * descendants: two material buttons, five TextInputEditTexts, five TextInputLayouts, a progress
 * bar and two text views. Both inflate overloads create the tree and pass it to bind, which finds
 * each child by id and builds the object only after every lookup succeeds. A missing child stops
 * bind with a NullPointerException naming that id, and a root of another type fails on the cast.
 * As a result, each child field of a finished instance is non-null.
 */
package com.test.demo1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.test.demo1.R;

public final class ActivityRegisterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnGetCode;

  @NonNull
  public final MaterialButton btnRegister;

  @NonNull
  public final TextInputEditText etCode;

  @NonNull
  public final TextInputEditText etPhone;

  @NonNull
  public final TextInputEditText etPwd;

  @NonNull
  public final TextInputEditText etPwd2;

  @NonNull
  public final TextInputEditText etUser;

  @NonNull
  public final ProgressBar reprogressBar;

  @NonNull
  public final TextInputLayout tilCode;

  @NonNull
  public final TextInputLayout tilPhone;

  @NonNull
  public final TextInputLayout tilPwd;

  @NonNull
  public final TextInputLayout tilPwd2;

  @NonNull
  public final TextInputLayout tilUser;

  @NonNull
  public final TextView tvHey;

  @NonNull
  public final TextView tvSub1;

  /**
   * Private, so bind is the only caller, and it passes children already checked against null.
   */
  private ActivityRegisterBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnGetCode, @NonNull MaterialButton btnRegister,
      @NonNull TextInputEditText etCode, @NonNull TextInputEditText etPhone,
      @NonNull TextInputEditText etPwd, @NonNull TextInputEditText etPwd2,
      @NonNull TextInputEditText etUser, @NonNull ProgressBar reprogressBar,
      @NonNull TextInputLayout tilCode, @NonNull TextInputLayout tilPhone,
      @NonNull TextInputLayout tilPwd, @NonNull TextInputLayout tilPwd2,
      @NonNull TextInputLayout tilUser, @NonNull TextView tvHey, @NonNull TextView tvSub1) {
    this.rootView = rootView;
    this.btnGetCode = btnGetCode;
    this.btnRegister = btnRegister;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.etPwd = etPwd;
    this.etPwd2 = etPwd2;
    this.etUser = etUser;
    this.reprogressBar = reprogressBar;
    this.tilCode = tilCode;
    this.tilPhone = tilPhone;
    this.tilPwd = tilPwd;
    this.tilPwd2 = tilPwd2;
    this.tilUser = tilUser;
    this.tvHey = tvHey;
    this.tvSub1 = tvSub1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the root has no container layout parameters until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, the parent, when given, only lets the inflater create matching
    // layout parameters. A true attachToParent then adds the view below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends the lookup.
    int id;
    // Each failed lookup breaks out of this labelled block and skips the constructor. id keeps the
    // value of the failed lookup, which the error path below reads.
    missingId: {
      id = R.id.btnGetCode;
      // The generic result is cast to the variable's type, so a view with this id that is not a
      // MaterialButton fails with a ClassCastException instead of being stored.
      MaterialButton btnGetCode = ViewBindings.findChildViewById(rootView, id);
      if (btnGetCode == null) {
        break missingId;
      }

      id = R.id.btnRegister;
      MaterialButton btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.etCode;
      TextInputEditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.etPhone;
      TextInputEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.etPwd;
      TextInputEditText etPwd = ViewBindings.findChildViewById(rootView, id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.etPwd2;
      TextInputEditText etPwd2 = ViewBindings.findChildViewById(rootView, id);
      if (etPwd2 == null) {
        break missingId;
      }

      id = R.id.etUser;
      TextInputEditText etUser = ViewBindings.findChildViewById(rootView, id);
      if (etUser == null) {
        break missingId;
      }

      // Lookups follow string order of the field names, so etPwd2 is tried after etPwd; if both
      // are missing, etPwd is reported.
      id = R.id.reprogressBar;
      ProgressBar reprogressBar = ViewBindings.findChildViewById(rootView, id);
      if (reprogressBar == null) {
        break missingId;
      }

      id = R.id.tilCode;
      TextInputLayout tilCode = ViewBindings.findChildViewById(rootView, id);
      if (tilCode == null) {
        break missingId;
      }

      id = R.id.tilPhone;
      TextInputLayout tilPhone = ViewBindings.findChildViewById(rootView, id);
      if (tilPhone == null) {
        break missingId;
      }

      id = R.id.tilPwd;
      TextInputLayout tilPwd = ViewBindings.findChildViewById(rootView, id);
      if (tilPwd == null) {
        break missingId;
      }

      id = R.id.tilPwd2;
      TextInputLayout tilPwd2 = ViewBindings.findChildViewById(rootView, id);
      if (tilPwd2 == null) {
        break missingId;
      }

      id = R.id.tilUser;
      TextInputLayout tilUser = ViewBindings.findChildViewById(rootView, id);
      if (tilUser == null) {
        break missingId;
      }

      id = R.id.tvHey;
      TextView tvHey = ViewBindings.findChildViewById(rootView, id);
      if (tvHey == null) {
        break missingId;
      }

      id = R.id.tvSub1;
      TextView tvSub1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSub1 == null) {
        break missingId;
      }

      // Reached only when all fifteen children were found; the root must be a ConstraintLayout or
      // the cast throws.
      return new ActivityRegisterBinding((ConstraintLayout) rootView, btnGetCode, btnRegister,
          etCode, etPhone, etPwd, etPwd2, etUser, reprogressBar, tilCode, tilPhone, tilPwd, tilPwd2,
          tilUser, tvHey, tvSub1);
    }
    // Converts the failed id to its full resource name for a readable message. The resources come
    // from the root, so the name is resolved with that view's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception replaces a null return, so no caller sees a partly bound screen.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
