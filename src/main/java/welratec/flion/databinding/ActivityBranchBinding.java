/*
 * Binds the activity_branch layout, whose root is a LinearLayout, to typed fields. These are an
 * app bar, cancel and save buttons, six PasswordEditText inputs, three spinners, four panels and
 * seven labels of several text-view types. Callers get an instance from either inflate overload,
 * both of which end in bind, or by calling bind on an already inflated view. bind looks up
 * twenty-three children in a fixed order and builds the binding only when every lookup succeeds;
 * otherwise it throws, naming the first id it failed on.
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
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import welratec.flion.R;
import welratec.flion.widget.AsteriskTextView;
import welratec.flion.widget.PasswordEditText;

public final class ActivityBranchBinding implements ViewBinding {
  /**
   * Private root, reached through getRoot and filled by the cast in bind.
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
  public final PasswordEditText edMobileNumber;

  @NonNull
  public final PasswordEditText edName;

  @NonNull
  public final PasswordEditText edStreet1;

  @NonNull
  public final PasswordEditText edStreet2;

  @NonNull
  public final LinearLayout panelCompany;

  @NonNull
  public final LinearLayout panelCountry;

  @NonNull
  public final CardView panelSave;

  @NonNull
  public final LinearLayout panelState;

  @NonNull
  public final AppCompatSpinner spCompany;

  @NonNull
  public final AppCompatSpinner spCountry;

  @NonNull
  public final AppCompatSpinner spState;

  @NonNull
  public final AppCompatTextView tvCity;

  /**
   * The label fields mix plain TextView, AppCompatTextView and AsteriskTextView. Each field type
   * must match the class the layout uses for that id, or bind throws ClassCastException.
   */
  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final AsteriskTextView tvContactPerson;

  @NonNull
  public final AsteriskTextView tvMobileNumber;

  @NonNull
  public final AsteriskTextView tvName;

  @NonNull
  public final AppCompatTextView tvStreet1;

  @NonNull
  public final AppCompatTextView tvStreet2;

  /**
   * Private, so every instance comes from bind with all twenty-three references non-null.
   */
  private ActivityBranchBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Button btnCancel, @NonNull Button btnSave,
      @NonNull PasswordEditText edCity, @NonNull PasswordEditText edContactPerson,
      @NonNull PasswordEditText edMobileNumber, @NonNull PasswordEditText edName,
      @NonNull PasswordEditText edStreet1, @NonNull PasswordEditText edStreet2,
      @NonNull LinearLayout panelCompany, @NonNull LinearLayout panelCountry,
      @NonNull CardView panelSave, @NonNull LinearLayout panelState,
      @NonNull AppCompatSpinner spCompany, @NonNull AppCompatSpinner spCountry,
      @NonNull AppCompatSpinner spState, @NonNull AppCompatTextView tvCity,
      @NonNull TextView tvCompany, @NonNull AsteriskTextView tvContactPerson,
      @NonNull AsteriskTextView tvMobileNumber, @NonNull AsteriskTextView tvName,
      @NonNull AppCompatTextView tvStreet1, @NonNull AppCompatTextView tvStreet2) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.edCity = edCity;
    this.edContactPerson = edContactPerson;
    this.edMobileNumber = edMobileNumber;
    this.edName = edName;
    this.edStreet1 = edStreet1;
    this.edStreet2 = edStreet2;
    this.panelCompany = panelCompany;
    this.panelCountry = panelCountry;
    this.panelSave = panelSave;
    this.panelState = panelState;
    this.spCompany = spCompany;
    this.spCountry = spCountry;
    this.spState = spState;
    this.tvCity = tvCity;
    this.tvCompany = tvCompany;
    this.tvContactPerson = tvContactPerson;
    this.tvMobileNumber = tvMobileNumber;
    this.tvName = tvName;
    this.tvStreet1 = tvStreet1;
    this.tvStreet2 = tvStreet2;
  }

  /**
   * Returns the view that was passed to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBranchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBranchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a non-null parent only supplies layout params, so bind receives
    // the layout root and not the parent.
    View root = inflater.inflate(R.layout.activity_branch, parent, false);
    // Requires a non-null parent when attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws here, a root attached just above stays in parent.
    return bind(root);
  }

  @NonNull
  public static ActivityBranchBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so the first missing view can be named in the exception.
    int id;
    // Labeled block: a null lookup breaks to the throw after it, while full success returns from
    // inside.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // These lookups use the snake-case ids btn_cancel and btn_save, while the fields are camel
      // case. Renaming an id in the layout means changing the R.id reference here as well.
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
      // A view under this id that is not a PasswordEditText throws ClassCastException here rather
      // than taking the null path.
      PasswordEditText edCity = ViewBindings.findChildViewById(rootView, id);
      if (edCity == null) {
        break missingId;
      }

      id = R.id.edContactPerson;
      PasswordEditText edContactPerson = ViewBindings.findChildViewById(rootView, id);
      if (edContactPerson == null) {
        break missingId;
      }

      id = R.id.edMobileNumber;
      PasswordEditText edMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (edMobileNumber == null) {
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

      id = R.id.panelCompany;
      LinearLayout panelCompany = ViewBindings.findChildViewById(rootView, id);
      if (panelCompany == null) {
        break missingId;
      }

      id = R.id.panelCountry;
      LinearLayout panelCountry = ViewBindings.findChildViewById(rootView, id);
      if (panelCountry == null) {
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

      id = R.id.spCompany;
      AppCompatSpinner spCompany = ViewBindings.findChildViewById(rootView, id);
      if (spCompany == null) {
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

      id = R.id.tvCompany;
      TextView tvCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tvContactPerson;
      AsteriskTextView tvContactPerson = ViewBindings.findChildViewById(rootView, id);
      if (tvContactPerson == null) {
        break missingId;
      }

      id = R.id.tvMobileNumber;
      AsteriskTextView tvMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileNumber == null) {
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

      // Runs only after all twenty-three lookups succeed. A root that is not a LinearLayout throws
      // ClassCastException.
      return new ActivityBranchBinding((LinearLayout) rootView, appBarLayout, btnCancel, btnSave,
          edCity, edContactPerson, edMobileNumber, edName, edStreet1, edStreet2, panelCompany,
          panelCountry, panelSave, panelState, spCompany, spCountry, spState, tvCity, tvCompany,
          tvContactPerson, tvMobileNumber, tvName, tvStreet1, tvStreet2);
    }
    // Only reached through a break, and names only the first missing id in lookup order. For
    // example, a missing spState gives "Missing required view with ID: welratec.flion:id/spState".
    // An id unknown to the resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps callers from ever receiving a partly bound
    // instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
