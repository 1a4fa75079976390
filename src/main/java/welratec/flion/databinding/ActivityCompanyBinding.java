/*
 * Holds direct references to the views of the company form layout, so callers can read and fill
 * its fields without repeated ID lookups. The constructor is private, so an instance comes only
 * from the static inflate overloads or from bind. inflate builds the view tree from
 * R.layout.activity_company and hands its root to bind. bind looks up each required child and
 * either builds the binding or throws. Every field is final and set once, so the references stay
 * tied to the one view tree they came from, and a new tree needs a new inflate or bind call.
 */
package welratec.flion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import welratec.flion.R;
import welratec.flion.widget.AsteriskTextView;
import welratec.flion.widget.PasswordEditText;

/**
 * Implements ViewBinding so generic code can reach the layout root through getRoot. Each public
 * field is a named child and is never null, because bind refuses to construct an instance when any
 * child is absent.
 */
public final class ActivityCompanyBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same object that was passed to bind,
   * cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final PasswordEditText edCity;

  @NonNull
  public final PasswordEditText edContactPerson;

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
  public final LinearLayout panelReseller;

  @NonNull
  public final CardView panelSave;

  @NonNull
  public final LinearLayout panelState;

  @NonNull
  public final AppCompatSpinner spCountry;

  @NonNull
  public final AppCompatSpinner spReseller;

  @NonNull
  public final AppCompatSpinner spState;

  @NonNull
  public final AppCompatTextView tvCity;

  @NonNull
  public final AsteriskTextView tvContactPerson;

  @NonNull
  public final AsteriskTextView tvHelpdeskTelephoneNum;

  @NonNull
  public final AsteriskTextView tvMaxVehicle;

  @NonNull
  public final AsteriskTextView tvName;

  @NonNull
  public final TextView tvReseller;

  @NonNull
  public final AppCompatTextView tvStreet1;

  @NonNull
  public final AppCompatTextView tvStreet2;

  /**
   * Only stores its arguments, with all checking done in bind, its sole caller. The parameter
   * order here must match the order in which bind passes the found views.
   */
  private ActivityCompanyBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull Button btnCancel, @NonNull Button btnSave, @NonNull PasswordEditText edCity,
      @NonNull PasswordEditText edContactPerson, @NonNull AppCompatEditText edHelpdeskTelephone,
      @NonNull AppCompatEditText edMaxVehicle, @NonNull PasswordEditText edName,
      @NonNull PasswordEditText edStreet1, @NonNull PasswordEditText edStreet2,
      @NonNull LinearLayout panelCountry, @NonNull LinearLayout panelReseller,
      @NonNull CardView panelSave, @NonNull LinearLayout panelState,
      @NonNull AppCompatSpinner spCountry, @NonNull AppCompatSpinner spReseller,
      @NonNull AppCompatSpinner spState, @NonNull AppCompatTextView tvCity,
      @NonNull AsteriskTextView tvContactPerson, @NonNull AsteriskTextView tvHelpdeskTelephoneNum,
      @NonNull AsteriskTextView tvMaxVehicle, @NonNull AsteriskTextView tvName,
      @NonNull TextView tvReseller, @NonNull AppCompatTextView tvStreet1,
      @NonNull AppCompatTextView tvStreet2) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.edCity = edCity;
    this.edContactPerson = edContactPerson;
    this.edHelpdeskTelephone = edHelpdeskTelephone;
    this.edMaxVehicle = edMaxVehicle;
    this.edName = edName;
    this.edStreet1 = edStreet1;
    this.edStreet2 = edStreet2;
    this.panelCountry = panelCountry;
    this.panelReseller = panelReseller;
    this.panelSave = panelSave;
    this.panelState = panelState;
    this.spCountry = spCountry;
    this.spReseller = spReseller;
    this.spState = spState;
    this.tvCity = tvCity;
    this.tvContactPerson = tvContactPerson;
    this.tvHelpdeskTelephoneNum = tvHelpdeskTelephoneNum;
    this.tvMaxVehicle = tvMaxVehicle;
    this.tvName = tvName;
    this.tvReseller = tvReseller;
    this.tvStreet1 = tvStreet1;
    this.tvStreet2 = tvStreet2;
  }

  /**
   * Returns the top of the layout, the view a caller attaches to a window or container, not any of
   * the child fields.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_width and layout_height attributes cannot be turned into
   * LayoutParams at inflation time. The caller therefore attaches the returned root itself, for
   * example as an activity's content view.
   */
  @NonNull
  public static ActivityCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the inflater build LayoutParams that
    // suit that parent without adding the view yet. Attachment is done separately below, so bind
    // always receives the layout's own root rather than the parent that the inflater would return
    // if attachToRoot were true.
    View root = inflater.inflate(R.layout.activity_company, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is then called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree already built from this layout, not only one made by inflate. Lookups
   * run in field order and stop at the first absent view, so only that one is reported even if
   * several are missing. For example, if both btn_save and tvName are absent, the message names
   * btn_save, since its lookup comes first.
   */
  @NonNull
  public static ActivityCompanyBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be reported by name below.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the throw, with id
    // still holding the ID whose lookup returned null.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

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

      id = R.id.panelReseller;
      LinearLayout panelReseller = ViewBindings.findChildViewById(rootView, id);
      if (panelReseller == null) {
        break missingId;
      }

      id = R.id.panelSave;
      CardView panelSave = ViewBindings.findChildViewById(rootView, id);
      if (panelSave == null) {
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

      id = R.id.spReseller;
      AppCompatSpinner spReseller = ViewBindings.findChildViewById(rootView, id);
      if (spReseller == null) {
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

      id = R.id.tvReseller;
      TextView tvReseller = ViewBindings.findChildViewById(rootView, id);
      if (tvReseller == null) {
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

      // The cast to LinearLayout runs only after every child has been found. A root of another
      // type therefore fails with ClassCastException here, and only when no child is missing;
      // otherwise the missing-view error comes first.
      return new ActivityCompanyBinding((LinearLayout) rootView, appBarLayout, btnCancel, btnSave,
          edCity, edContactPerson, edHelpdeskTelephone, edMaxVehicle, edName, edStreet1, edStreet2,
          panelCountry, panelReseller, panelSave, panelState, spCountry, spReseller, spState,
          tvCity, tvContactPerson, tvHelpdeskTelephoneNum, tvMaxVehicle, tvName, tvReseller,
          tvStreet1, tvStreet2);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so the message
    // names the layout entry rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing at once means no caller ever holds a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
