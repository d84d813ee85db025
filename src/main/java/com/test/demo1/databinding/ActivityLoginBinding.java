/*
 * Gives typed access to the login screen's views: a ConstraintLayout root holding a login button,
 * a remember checkbox, user and password input layouts with their edit texts, a progress bar and
 * four text views. inflate builds the activity_login tree and forwards its root to bind, which
 * resolves all eleven children by id in a fixed order and returns a binding only if none is
 * missing. Callers reach the top view through getRoot and the children through the public final
 * fields.
 */
package com.test.demo1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Kept private so the top view is exposed only through getRoot, as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnLogin;

  @NonNull
  public final CheckBox cbRemember;

  @NonNull
  public final TextInputEditText etPwd;

  @NonNull
  public final TextInputEditText etUser;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextInputLayout tilPwd;

  @NonNull
  public final TextInputLayout tilUser;

  @NonNull
  public final TextView tvHey;

  @NonNull
  public final TextView tvReg;

  @NonNull
  public final TextView tvSub1;

  @NonNull
  public final TextView tvSub2;

  private ActivityLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnLogin, @NonNull CheckBox cbRemember,
      @NonNull TextInputEditText etPwd, @NonNull TextInputEditText etUser,
      @NonNull ProgressBar progressBar, @NonNull TextInputLayout tilPwd,
      @NonNull TextInputLayout tilUser, @NonNull TextView tvHey, @NonNull TextView tvReg,
      @NonNull TextView tvSub1, @NonNull TextView tvSub2) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.cbRemember = cbRemember;
    this.etPwd = etPwd;
    this.etUser = etUser;
    this.progressBar = progressBar;
    this.tilPwd = tilPwd;
    this.tilUser = tilUser;
    this.tvHey = tvHey;
    this.tvReg = tvReg;
    this.tvSub1 = tvSub1;
    this.tvSub2 = tvSub2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false lets the parent shape layout parameters without attaching. addView then
    // attaches only when asked, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before searching, so breaking out of this labeled block on the first
    // null leaves id pointing at that missing view. Views after it are not searched.
    missingId: {
      id = R.id.btnLogin;
      // findChildViewById is generic, so a view found under this id but of another class fails
      // with ClassCastException on assignment instead of returning null.
      MaterialButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.cbRemember;
      CheckBox cbRemember = ViewBindings.findChildViewById(rootView, id);
      if (cbRemember == null) {
        break missingId;
      }

      id = R.id.etPwd;
      TextInputEditText etPwd = ViewBindings.findChildViewById(rootView, id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.etUser;
      TextInputEditText etUser = ViewBindings.findChildViewById(rootView, id);
      if (etUser == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tilPwd;
      TextInputLayout tilPwd = ViewBindings.findChildViewById(rootView, id);
      if (tilPwd == null) {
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

      id = R.id.tvReg;
      TextView tvReg = ViewBindings.findChildViewById(rootView, id);
      if (tvReg == null) {
        break missingId;
      }

      id = R.id.tvSub1;
      TextView tvSub1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSub1 == null) {
        break missingId;
      }

      id = R.id.tvSub2;
      TextView tvSub2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSub2 == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all children are found, so a missing child
      // is reported before a wrong root type.
      return new ActivityLoginBinding((ConstraintLayout) rootView, btnLogin, cbRemember, etPwd,
          etUser, progressBar, tilPwd, tilUser, tvHey, tvReg, tvSub1, tvSub2);
    }
    // getResourceName turns the numeric id into its package:type/name form, so when tvReg is
    // absent the message ends in id/tvReg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
