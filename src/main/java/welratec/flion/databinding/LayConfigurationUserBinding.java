/*
 * Binds the views of the lay_configuration_user layout to typed, final fields. Either inflate
 * overload builds the view tree and hands its root to bind. bind looks up each required child by
 * id, in a fixed order, and passes them all to the private constructor. The root must be a
 * LinearLayout and also serves as layUser. Instances come only from bind, so every field is set
 * once and is never null. If the layout lacks any looked-up id, bind throws instead of returning a
 * partial binding.
 */
package welratec.flion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.flion.R;
import welratec.flion.widget.AsteriskTextView;
import welratec.flion.widget.PasswordEditText;

public final class LayConfigurationUserBinding implements ViewBinding {
  /**
   * Holds the view passed to bind and is exposed through getRoot. It is the same object as
   * layUser.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PasswordEditText edEmail;

  @NonNull
  public final PasswordEditText edPassword;

  @NonNull
  public final PasswordEditText edRetypePassword;

  @NonNull
  public final PasswordEditText edUserMobileNumber;

  @NonNull
  public final PasswordEditText edUserName;

  /**
   * Not a looked-up child: bind fills it by casting the root, so it always refers to the same view
   * as getRoot().
   */
  @NonNull
  public final LinearLayout layUser;

  @NonNull
  public final LinearLayout panelGroup;

  @NonNull
  public final LinearLayout panelLanguage;

  @NonNull
  public final LinearLayout panelTimeZone;

  @NonNull
  public final LinearLayout panelVehicle;

  @NonNull
  public final AppCompatSpinner spGroup;

  @NonNull
  public final AppCompatSpinner spLanguage;

  @NonNull
  public final AppCompatSpinner spTimezone;

  @NonNull
  public final AppCompatSpinner spVehicle;

  @NonNull
  public final TextView tvGroup;

  @NonNull
  public final AsteriskTextView tvPassword;

  @NonNull
  public final AsteriskTextView tvRetypePassword;

  /**
   * Private, so bind is the only way to create a binding, and bind calls it only after every
   * lookup has succeeded.
   */
  private LayConfigurationUserBinding(@NonNull LinearLayout rootView,
      @NonNull PasswordEditText edEmail, @NonNull PasswordEditText edPassword,
      @NonNull PasswordEditText edRetypePassword, @NonNull PasswordEditText edUserMobileNumber,
      @NonNull PasswordEditText edUserName, @NonNull LinearLayout layUser,
      @NonNull LinearLayout panelGroup, @NonNull LinearLayout panelLanguage,
      @NonNull LinearLayout panelTimeZone, @NonNull LinearLayout panelVehicle,
      @NonNull AppCompatSpinner spGroup, @NonNull AppCompatSpinner spLanguage,
      @NonNull AppCompatSpinner spTimezone, @NonNull AppCompatSpinner spVehicle,
      @NonNull TextView tvGroup, @NonNull AsteriskTextView tvPassword,
      @NonNull AsteriskTextView tvRetypePassword) {
    this.rootView = rootView;
    this.edEmail = edEmail;
    this.edPassword = edPassword;
    this.edRetypePassword = edRetypePassword;
    this.edUserMobileNumber = edUserMobileNumber;
    this.edUserName = edUserName;
    this.layUser = layUser;
    this.panelGroup = panelGroup;
    this.panelLanguage = panelLanguage;
    this.panelTimeZone = panelTimeZone;
    this.panelVehicle = panelVehicle;
    this.spGroup = spGroup;
    this.spLanguage = spLanguage;
    this.spTimezone = spTimezone;
    this.spVehicle = spVehicle;
    this.tvGroup = tvGroup;
    this.tvPassword = tvPassword;
    this.tvRetypePassword = tvRetypePassword;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers can use LinearLayout methods
   * on the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no container layout params and is attached nowhere.
   * The caller must add it to a view hierarchy itself.
   */
  @NonNull
  public static LayConfigurationUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayConfigurationUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // the parent, and bind always receives that root. The parent only supplies layout params.
    View root = inflater.inflate(R.layout.lay_configuration_user, parent, false);
    // Passing true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayConfigurationUserBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it holding the id of the view that was not
    // found, and the code after the block reports it. Example: if edEmail is found but edPassword
    // is not, id is R.id.edPassword at the break and later lookups never run. Only the first
    // missing view in this order is reported.
    missingId: {
      id = R.id.edEmail;
      // findChildViewById returns null when nothing below rootView has this id. The result is cast
      // to PasswordEditText by generic inference, so a view of another class under this id throws
      // ClassCastException rather than yielding null.
      PasswordEditText edEmail = ViewBindings.findChildViewById(rootView, R.id.edEmail);
      if (edEmail == null) {
        break missingId;
      }

      id = R.id.edPassword;
      PasswordEditText edPassword = ViewBindings.findChildViewById(rootView, R.id.edPassword);
      if (edPassword == null) {
        break missingId;
      }

      id = R.id.edRetypePassword;
      PasswordEditText edRetypePassword = ViewBindings.findChildViewById(rootView, R.id.edRetypePassword);
      if (edRetypePassword == null) {
        break missingId;
      }

      id = R.id.edUserMobileNumber;
      PasswordEditText edUserMobileNumber = ViewBindings.findChildViewById(rootView, R.id.edUserMobileNumber);
      if (edUserMobileNumber == null) {
        break missingId;
      }

      id = R.id.edUserName;
      PasswordEditText edUserName = ViewBindings.findChildViewById(rootView, R.id.edUserName);
      if (edUserName == null) {
        break missingId;
      }

      // Taken from the root, with no lookup and no null check. A root that is not a LinearLayout
      // throws ClassCastException here, not the missing-view exception.
      LinearLayout layUser = (LinearLayout) rootView;

      id = R.id.panelGroup;
      LinearLayout panelGroup = ViewBindings.findChildViewById(rootView, R.id.panelGroup);
      if (panelGroup == null) {
        break missingId;
      }

      id = R.id.panelLanguage;
      LinearLayout panelLanguage = ViewBindings.findChildViewById(rootView, R.id.panelLanguage);
      if (panelLanguage == null) {
        break missingId;
      }

      id = R.id.panelTimeZone;
      LinearLayout panelTimeZone = ViewBindings.findChildViewById(rootView, R.id.panelTimeZone);
      if (panelTimeZone == null) {
        break missingId;
      }

      id = R.id.panelVehicle;
      LinearLayout panelVehicle = ViewBindings.findChildViewById(rootView, R.id.panelVehicle);
      if (panelVehicle == null) {
        break missingId;
      }

      id = R.id.spGroup;
      AppCompatSpinner spGroup = ViewBindings.findChildViewById(rootView, R.id.spGroup);
      if (spGroup == null) {
        break missingId;
      }

      id = R.id.spLanguage;
      AppCompatSpinner spLanguage = ViewBindings.findChildViewById(rootView, R.id.spLanguage);
      if (spLanguage == null) {
        break missingId;
      }

      id = R.id.spTimezone;
      AppCompatSpinner spTimezone = ViewBindings.findChildViewById(rootView, R.id.spTimezone);
      if (spTimezone == null) {
        break missingId;
      }

      id = R.id.spVehicle;
      AppCompatSpinner spVehicle = ViewBindings.findChildViewById(rootView, R.id.spVehicle);
      if (spVehicle == null) {
        break missingId;
      }

      id = R.id.tvGroup;
      TextView tvGroup = ViewBindings.findChildViewById(rootView, R.id.tvGroup);
      if (tvGroup == null) {
        break missingId;
      }

      id = R.id.tvPassword;
      AsteriskTextView tvPassword = ViewBindings.findChildViewById(rootView, R.id.tvPassword);
      if (tvPassword == null) {
        break missingId;
      }

      id = R.id.tvRetypePassword;
      AsteriskTextView tvRetypePassword = ViewBindings.findChildViewById(rootView, R.id.tvRetypePassword);
      if (tvRetypePassword == null) {
        break missingId;
      }

      // The root is cast again for the rootView field, so rootView and layUser end up as the same
      // object.
      return new LayConfigurationUserBinding((LinearLayout) rootView, edEmail, edPassword,
          edRetypePassword, edUserMobileNumber, edUserName, layUser, panelGroup, panelLanguage,
          panelTimeZone, panelVehicle, spGroup, spLanguage, spTimezone, spVehicle, tvGroup,
          tvPassword, tvRetypePassword);
    }
    // getResourceName returns the full package:type/entry name of the recorded id, so the message
    // names the exact view that was absent. The exception is unchecked, so callers of inflate and
    // bind are not forced to catch it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
