/*
 * Holds typed references to the login layout's button, show-password check box, two text inputs,
 * logo and two panels. inflate builds the tree from R.layout.activity_login and passes the root to
 * bind. bind looks up seven required children in order and constructs the binding only when all
 * are found; otherwise it throws a NullPointerException that names the first missing id.
 */
package welratec.flion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.flion.R;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Private; returned by getRoot as a CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final AppCompatCheckBox chShowPassword;

  @NonNull
  public final EditText edPassword;

  @NonNull
  public final EditText etLoginId;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final ConstraintLayout panelActivation;

  @NonNull
  public final ConstraintLayout panelLogin;

  /**
   * Two EditText and two ConstraintLayout parameters sit next to each other, so bind must pass its
   * arguments in this order. Swapping edPassword and etLoginId would compile yet bind each field
   * to the other view.
   */
  private ActivityLoginBinding(@NonNull CoordinatorLayout rootView, @NonNull Button btnLogin,
      @NonNull AppCompatCheckBox chShowPassword, @NonNull EditText edPassword,
      @NonNull EditText etLoginId, @NonNull ImageView imgLogo,
      @NonNull ConstraintLayout panelActivation, @NonNull ConstraintLayout panelLogin) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.chShowPassword = chShowPassword;
    this.edPassword = edPassword;
    this.etLoginId = etLoginId;
    this.imgLogo = imgLogo;
    this.panelActivation = panelActivation;
    this.panelLogin = panelLogin;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root, not the parent; the
    // optional attach is done by addView afterwards.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup leaves this block with id set to the id just searched; for example, if only
    // panel_login is missing, all six earlier lookups succeed and the message names panel_login.
    missingId: {
      id = R.id.btn_login;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.ch_show_password;
      AppCompatCheckBox chShowPassword = ViewBindings.findChildViewById(rootView, id);
      if (chShowPassword == null) {
        break missingId;
      }

      id = R.id.ed_password;
      EditText edPassword = ViewBindings.findChildViewById(rootView, id);
      if (edPassword == null) {
        break missingId;
      }

      id = R.id.et_login_id;
      EditText etLoginId = ViewBindings.findChildViewById(rootView, id);
      if (etLoginId == null) {
        break missingId;
      }

      id = R.id.img_logo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.panel_activation;
      ConstraintLayout panelActivation = ViewBindings.findChildViewById(rootView, id);
      if (panelActivation == null) {
        break missingId;
      }

      id = R.id.panel_login;
      ConstraintLayout panelLogin = ViewBindings.findChildViewById(rootView, id);
      if (panelLogin == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout for this cast; any other root type throws
      // ClassCastException.
      return new ActivityLoginBinding((CoordinatorLayout) rootView, btnLogin, chShowPassword,
          edPassword, etLoginId, imgLogo, panelActivation, panelLogin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
