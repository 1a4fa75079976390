/*
 * Binds the dialog_change_password layout, giving callers two buttons, a checkbox, three
 * PasswordEditText fields and a View named lineBottom. inflate creates the view tree under its
 * LinearLayout root and passes it to bind. bind checks the seven ids in order and fails on the
 * first one it cannot find. The private constructor sets the fields once, and they never change.
 */
package welratec.flion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.flion.R;
import welratec.flion.widget.PasswordEditText;

public final class DialogChangePasswordBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final Button btnCancelPass;

  public final Button btnSavePass;

  public final AppCompatCheckBox chPassword;

  public final PasswordEditText etNewPassword;

  public final PasswordEditText etOldPassword;

  public final PasswordEditText etReTypePassword;

  /**
   * Typed as plain View, so bind accepts any view class under lineBottom.
   */
  public final View lineBottom;

  private DialogChangePasswordBinding(LinearLayout rootView, Button btnCancelPass,
      Button btnSavePass, AppCompatCheckBox chPassword, PasswordEditText etNewPassword,
      PasswordEditText etOldPassword, PasswordEditText etReTypePassword, View lineBottom) {
    this.rootView = rootView;
    this.btnCancelPass = btnCancelPass;
    this.btnSavePass = btnSavePass;
    this.chPassword = chPassword;
    this.etNewPassword = etNewPassword;
    this.etOldPassword = etOldPassword;
    this.etReTypePassword = etReTypePassword;
    this.lineBottom = lineBottom;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogChangePasswordBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogChangePasswordBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root instead of parent; bind
    // needs that root for its cast and child searches.
    View root = inflater.inflate(R.layout.dialog_change_password, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogChangePasswordBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_cancel_pass;
      Button btnCancelPass = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelPass == null) {
        break missingId;
      }

      id = R.id.btn_save_pass;
      Button btnSavePass = ViewBindings.findChildViewById(rootView, id);
      if (btnSavePass == null) {
        break missingId;
      }

      id = R.id.ch_password;
      AppCompatCheckBox chPassword = ViewBindings.findChildViewById(rootView, id);
      if (chPassword == null) {
        break missingId;
      }

      id = R.id.et_new_password;
      // The lookup is generic, so the view with id et_new_password must be a PasswordEditText. Any
      // other type throws ClassCastException at this assignment instead of being reported as
      // missing.
      PasswordEditText etNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (etNewPassword == null) {
        break missingId;
      }

      id = R.id.et_old_password;
      PasswordEditText etOldPassword = ViewBindings.findChildViewById(rootView, id);
      if (etOldPassword == null) {
        break missingId;
      }

      id = R.id.et_re_type_password;
      PasswordEditText etReTypePassword = ViewBindings.findChildViewById(rootView, id);
      if (etReTypePassword == null) {
        break missingId;
      }

      // The lookup order decides which id is reported: if both et_re_type_password and lineBottom
      // are absent, the message names et_re_type_password.
      id = R.id.lineBottom;
      View lineBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all seven lookups
      // have succeeded.
      return new DialogChangePasswordBinding((LinearLayout) rootView, btnCancelPass, btnSavePass,
          chPassword, etNewPassword, etOldPassword, etReTypePassword, lineBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
