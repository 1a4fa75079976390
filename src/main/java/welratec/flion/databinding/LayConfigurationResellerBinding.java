/*
 * Gives typed access to the twenty views of the lay_configuration_reseller layout through one
 * object whose fields never change. The two inflate methods build the view tree from that layout
 * and pass its root to bind, and bind can also be called on a tree created elsewhere. bind checks
 * each required id in turn under the root and stops at the first one that is absent, throwing a
 * NullPointerException with that id's name. Only when every view is present does it call the
 * private constructor.
 */
package welratec.flion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.flion.R;
import welratec.flion.widget.AsteriskTextView;
import welratec.flion.widget.PasswordEditText;

/**
 * All fields are final and assigned once in the constructor, so one binding object stays tied to
 * one view tree for its whole life.
 */
public final class LayConfigurationResellerBinding implements ViewBinding {
  /**
   * Kept private; callers reach it through getRoot. It is the same object bind received, after its
   * cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * None of the public fields can be null here, because bind returns an instance only after every
   * lookup found its view.
   */
  @NonNull
  public final PasswordEditText edCity;

  @NonNull
  public final PasswordEditText edContactPerson;

  @NonNull
  public final PasswordEditText edHelpdeskEmail;

  @NonNull
  public final AppCompatEditText edHelpdeskTelephone;

  @NonNull
  public final AppCompatEditText edMaxVehicle;

  @NonNull
  public final PasswordEditText edName;

  @NonNull
  public final PasswordEditText edStreet1;

  @NonNull
  public final PasswordEditText edStreet2;

  @NonNull
  public final LinearLayout panelCountry;

  @NonNull
  public final LinearLayout panelState;

  @NonNull
  public final AppCompatSpinner spCountry;

  @NonNull
  public final AppCompatSpinner spState;

  @NonNull
  public final AppCompatTextView tvCity;

  @NonNull
  public final AsteriskTextView tvContactPerson;

  @NonNull
  public final AppCompatTextView tvHelpdeskEmail;

  @NonNull
  public final AsteriskTextView tvHelpdeskTelephoneNum;

  @NonNull
  public final AsteriskTextView tvMaxVehicle;

  @NonNull
  public final AsteriskTextView tvName;

  @NonNull
  public final AppCompatTextView tvStreet1;

  @NonNull
  public final AppCompatTextView tvStreet2;

  /**
   * Only bind calls this. Several parameters share a type, such as the six PasswordEditText ones,
   * so a swapped argument would still compile; the order in the call in bind must match the order
   * here.
   */
  private LayConfigurationResellerBinding(@NonNull ConstraintLayout rootView,
      @NonNull PasswordEditText edCity, @NonNull PasswordEditText edContactPerson,
      @NonNull PasswordEditText edHelpdeskEmail, @NonNull AppCompatEditText edHelpdeskTelephone,
      @NonNull AppCompatEditText edMaxVehicle, @NonNull PasswordEditText edName,
      @NonNull PasswordEditText edStreet1, @NonNull PasswordEditText edStreet2,
      @NonNull LinearLayout panelCountry, @NonNull LinearLayout panelState,
      @NonNull AppCompatSpinner spCountry, @NonNull AppCompatSpinner spState,
      @NonNull AppCompatTextView tvCity, @NonNull AsteriskTextView tvContactPerson,
      @NonNull AppCompatTextView tvHelpdeskEmail, @NonNull AsteriskTextView tvHelpdeskTelephoneNum,
      @NonNull AsteriskTextView tvMaxVehicle, @NonNull AsteriskTextView tvName,
      @NonNull AppCompatTextView tvStreet1, @NonNull AppCompatTextView tvStreet2) {
    this.rootView = rootView;
    this.edCity = edCity;
    this.edContactPerson = edContactPerson;
    this.edHelpdeskEmail = edHelpdeskEmail;
    this.edHelpdeskTelephone = edHelpdeskTelephone;
    this.edMaxVehicle = edMaxVehicle;
    this.edName = edName;
    this.edStreet1 = edStreet1;
    this.edStreet2 = edStreet2;
    this.panelCountry = panelCountry;
    this.panelState = panelState;
    this.spCountry = spCountry;
    this.spState = spState;
    this.tvCity = tvCity;
    this.tvContactPerson = tvContactPerson;
    this.tvHelpdeskEmail = tvHelpdeskEmail;
    this.tvHelpdeskTelephoneNum = tvHelpdeskTelephoneNum;
    this.tvMaxVehicle = tvMaxVehicle;
    this.tvName = tvName;
    this.tvStreet1 = tvStreet1;
    this.tvStreet2 = tvStreet2;
  }

  /**
   * Narrows the View return type declared by ViewBinding to ConstraintLayout, so callers get the
   * root without casting it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching; without a parent the inflater builds no layout
   * params for the root, so its parent-dependent layout attributes are dropped.
   */
  @NonNull
  public static LayConfigurationResellerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null, because parent.addView is called on it.
   */
  @NonNull
  public static LayConfigurationResellerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the call returns the inflated root itself, which is what bind needs,
    // while parent still supplies the layout params the root is given.
    View root = inflater.inflate(R.layout.lay_configuration_reseller, parent, false);
    // Attaching here rather than through the inflater keeps root, not parent, as the value handed
    // to bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The view passed in must be this layout's root: views are searched beneath it, and the final
   * cast to ConstraintLayout throws ClassCastException for any other type.
   */
  @NonNull
  public static LayConfigurationResellerBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Leaving this block through break skips the return below and reaches the throw, with id still
    // set to the view that was not found.
    missingId: {
      // The checks run in a fixed order, so only the first missing view is reported; if
      // edHelpdeskEmail and tvHelpdeskEmail were both absent, the message would name
      // edHelpdeskEmail.
      id = R.id.edCity;
      PasswordEditText edCity = ViewBindings.findChildViewById(rootView, id);
      if (edCity == null) {
        break missingId;
      }

      id = R.id.edContactPerson;
      PasswordEditText edContactPerson = ViewBindings.findChildViewById(rootView, id);
      if (edContactPerson == null) {
        break missingId;
      }

      id = R.id.edHelpdeskEmail;
      PasswordEditText edHelpdeskEmail = ViewBindings.findChildViewById(rootView, id);
      if (edHelpdeskEmail == null) {
        break missingId;
      }

      id = R.id.edHelpdeskTelephone;
      AppCompatEditText edHelpdeskTelephone = ViewBindings.findChildViewById(rootView, id);
      if (edHelpdeskTelephone == null) {
        break missingId;
      }

      id = R.id.edMaxVehicle;
      AppCompatEditText edMaxVehicle = ViewBindings.findChildViewById(rootView, id);
      if (edMaxVehicle == null) {
        break missingId;
      }

      id = R.id.edName;
      PasswordEditText edName = ViewBindings.findChildViewById(rootView, id);
      if (edName == null) {
        break missingId;
      }

      id = R.id.edStreet1;
      PasswordEditText edStreet1 = ViewBindings.findChildViewById(rootView, id);
      if (edStreet1 == null) {
        break missingId;
      }

      id = R.id.edStreet2;
      PasswordEditText edStreet2 = ViewBindings.findChildViewById(rootView, id);
      if (edStreet2 == null) {
        break missingId;
      }

      id = R.id.panelCountry;
      LinearLayout panelCountry = ViewBindings.findChildViewById(rootView, id);
      if (panelCountry == null) {
        break missingId;
      }

      id = R.id.panelState;
      LinearLayout panelState = ViewBindings.findChildViewById(rootView, id);
      if (panelState == null) {
        break missingId;
      }

      id = R.id.spCountry;
      AppCompatSpinner spCountry = ViewBindings.findChildViewById(rootView, id);
      if (spCountry == null) {
        break missingId;
      }

      id = R.id.spState;
      AppCompatSpinner spState = ViewBindings.findChildViewById(rootView, id);
      if (spState == null) {
        break missingId;
      }

      id = R.id.tvCity;
      AppCompatTextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tvContactPerson;
      AsteriskTextView tvContactPerson = ViewBindings.findChildViewById(rootView, id);
      if (tvContactPerson == null) {
        break missingId;
      }

      id = R.id.tvHelpdeskEmail;
      AppCompatTextView tvHelpdeskEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvHelpdeskEmail == null) {
        break missingId;
      }

      id = R.id.tvHelpdeskTelephoneNum;
      AsteriskTextView tvHelpdeskTelephoneNum = ViewBindings.findChildViewById(rootView, id);
      if (tvHelpdeskTelephoneNum == null) {
        break missingId;
      }

      id = R.id.tvMaxVehicle;
      AsteriskTextView tvMaxVehicle = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxVehicle == null) {
        break missingId;
      }

      id = R.id.tvName;
      AsteriskTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvStreet1;
      AppCompatTextView tvStreet1 = ViewBindings.findChildViewById(rootView, id);
      if (tvStreet1 == null) {
        break missingId;
      }

      id = R.id.tvStreet2;
      AppCompatTextView tvStreet2 = ViewBindings.findChildViewById(rootView, id);
      if (tvStreet2 == null) {
        break missingId;
      }

      // Only reached once all twenty views were found.
      return new LayConfigurationResellerBinding((ConstraintLayout) rootView, edCity,
          edContactPerson, edHelpdeskEmail, edHelpdeskTelephone, edMaxVehicle, edName, edStreet1,
          edStreet2, panelCountry, panelState, spCountry, spState, tvCity, tvContactPerson,
          tvHelpdeskEmail, tvHelpdeskTelephoneNum, tvMaxVehicle, tvName, tvStreet1, tvStreet2);
    }
    // id is left at the first lookup that returned null. getResourceName gives its
    // package:type/entry name, for example "welratec.flion:id/edHelpdeskEmail".
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so neither bind nor inflate declares it; the message is
    // the fixed prefix joined to the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
