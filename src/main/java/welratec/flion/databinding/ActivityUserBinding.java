/*
 * Binds the views of the activity_user layout to typed, final fields so callers can reach them
 * without doing their own lookups. Callers get an instance from one of the two inflate methods,
 * which inflate the layout and pass its root to bind. They can also call bind directly on a view
 * tree that already holds the layout. bind looks up every child id in a fixed order and either
 * builds the instance from all of them or throws, naming the first id it could not find. Once
 * built, the object only holds references, and getRoot hands back the layout's outer LinearLayout.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import welratec.flion.R;
import welratec.flion.widget.AsteriskTextView;
import welratec.flion.widget.MultiSelectionSpinner;
import welratec.flion.widget.PasswordEditText;

/**
 * Instances exist only through bind, because the constructor is private, so every public field
 * always refers to a view that was found under the root.
 */
public final class ActivityUserBinding implements ViewBinding {
  /**
   * Outer view of the layout; kept private and exposed only through getRoot, which the ViewBinding
   * interface requires.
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
  public final PasswordEditText edEmail;

  @NonNull
  public final PasswordEditText edOldPassword;

  @NonNull
  public final PasswordEditText edPassword;

  @NonNull
  public final PasswordEditText edRetypePassword;

  @NonNull
  public final PasswordEditText edUserMobileNumber;

  @NonNull
  public final PasswordEditText edUserName;

  /**
   * Declared types here must match the element types in the layout. panelSave is a CardView while
   * the other panels are LinearLayout, and a mismatch makes bind fail with a ClassCastException
   * rather than a missing-view error.
   */
  @NonNull
  public final LinearLayout panelBranch;

  @NonNull
  public final LinearLayout panelCompany;

  @NonNull
  public final LinearLayout panelGroup;

  @NonNull
  public final LinearLayout panelLanguage;

  @NonNull
  public final LinearLayout panelReseller;

  @NonNull
  public final CardView panelSave;

  @NonNull
  public final LinearLayout panelTimeZone;

  @NonNull
  public final LinearLayout panelVehicle;

  @NonNull
  public final AppCompatSpinner spBranch;

  @NonNull
  public final AppCompatSpinner spCompany;

  @NonNull
  public final AppCompatSpinner spGroup;

  @NonNull
  public final AppCompatSpinner spLanguage;

  @NonNull
  public final AppCompatSpinner spReseller;

  @NonNull
  public final AppCompatSpinner spTimezone;

  /**
   * Only spVehicle is a MultiSelectionSpinner; every other selection field is an AppCompatSpinner,
   * so reading this one's selection goes through its own type.
   */
  @NonNull
  public final MultiSelectionSpinner spVehicle;

  @NonNull
  public final TextView tvBranch;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvGroup;

  /**
   * The three password labels are AsteriskTextView while the other labels are plain TextView; the
   * layout must declare matching types for bind to succeed.
   */
  @NonNull
  public final AsteriskTextView tvOldPassword;

  @NonNull
  public final AsteriskTextView tvPassword;

  @NonNull
  public final TextView tvReseller;

  @NonNull
  public final AsteriskTextView tvRetypePassword;

  /**
   * Only stores the references and checks nothing itself, relying on bind having already rejected
   * null for each of the 31 child views.
   */
  private ActivityUserBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull Button btnCancel, @NonNull Button btnSave, @NonNull PasswordEditText edEmail,
      @NonNull PasswordEditText edOldPassword, @NonNull PasswordEditText edPassword,
      @NonNull PasswordEditText edRetypePassword, @NonNull PasswordEditText edUserMobileNumber,
      @NonNull PasswordEditText edUserName, @NonNull LinearLayout panelBranch,
      @NonNull LinearLayout panelCompany, @NonNull LinearLayout panelGroup,
      @NonNull LinearLayout panelLanguage, @NonNull LinearLayout panelReseller,
      @NonNull CardView panelSave, @NonNull LinearLayout panelTimeZone,
      @NonNull LinearLayout panelVehicle, @NonNull AppCompatSpinner spBranch,
      @NonNull AppCompatSpinner spCompany, @NonNull AppCompatSpinner spGroup,
      @NonNull AppCompatSpinner spLanguage, @NonNull AppCompatSpinner spReseller,
      @NonNull AppCompatSpinner spTimezone, @NonNull MultiSelectionSpinner spVehicle,
      @NonNull TextView tvBranch, @NonNull TextView tvCompany, @NonNull TextView tvGroup,
      @NonNull AsteriskTextView tvOldPassword, @NonNull AsteriskTextView tvPassword,
      @NonNull TextView tvReseller, @NonNull AsteriskTextView tvRetypePassword) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.edEmail = edEmail;
    this.edOldPassword = edOldPassword;
    this.edPassword = edPassword;
    this.edRetypePassword = edRetypePassword;
    this.edUserMobileNumber = edUserMobileNumber;
    this.edUserName = edUserName;
    this.panelBranch = panelBranch;
    this.panelCompany = panelCompany;
    this.panelGroup = panelGroup;
    this.panelLanguage = panelLanguage;
    this.panelReseller = panelReseller;
    this.panelSave = panelSave;
    this.panelTimeZone = panelTimeZone;
    this.panelVehicle = panelVehicle;
    this.spBranch = spBranch;
    this.spCompany = spCompany;
    this.spGroup = spGroup;
    this.spLanguage = spLanguage;
    this.spReseller = spReseller;
    this.spTimezone = spTimezone;
    this.spVehicle = spVehicle;
    this.tvBranch = tvBranch;
    this.tvCompany = tvCompany;
    this.tvGroup = tvGroup;
    this.tvOldPassword = tvOldPassword;
    this.tvPassword = tvPassword;
    this.tvReseller = tvReseller;
    this.tvRetypePassword = tvRetypePassword;
  }

  /**
   * Returns the same LinearLayout on every call; no field of the binding is ever reassigned.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container to build the root's layout parameters
   * against, so layout attributes on the XML root element are not applied.
   */
  @NonNull
  public static ActivityUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachment off. Were true passed here, LayoutInflater would return the
    // parent instead of the layout root, and bind would then search and cast the wrong view. When
    // the parent is non-null it still supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_user, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null when attachToParent is true, or this call throws a
      // NullPointerException before any binding happens.
      parent.addView(root);
    }
    // Binding happens after attachment, so if a view is missing the exception is thrown with the
    // layout already added to the parent.
    return bind(root);
  }

  /**
   * Each lookup assigns id before searching, so on any failed lookup id names exactly the view
   * that was missing. For example, if btn_cancel and tvGroup were both absent, the block exits
   * after the second lookup with id equal to R.id.btn_cancel, and tvGroup is never checked.
   */
  @NonNull
  public static ActivityUserBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's id.
    int id;
    // The labelled block lets every failed check jump to the shared error path below with a single
    // break. The all-found path leaves through the return at its end, so the code after the block
    // runs only when a view is missing.
    missingId: {
      id = R.id.appBarLayout;
      // The result is assigned to a typed local, so a view that exists with this id but has
      // another type throws a ClassCastException here instead of being reported as missing.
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

      id = R.id.edEmail;
      PasswordEditText edEmail = ViewBindings.findChildViewById(rootView, id);
      if (edEmail == null) {
        break missingId;
      }

      id = R.id.edOldPassword;
      PasswordEditText edOldPassword = ViewBindings.findChildViewById(rootView, id);
      if (edOldPassword == null) {
        break missingId;
      }

      id = R.id.edPassword;
      PasswordEditText edPassword = ViewBindings.findChildViewById(rootView, id);
      if (edPassword == null) {
        break missingId;
      }

      id = R.id.edRetypePassword;
      PasswordEditText edRetypePassword = ViewBindings.findChildViewById(rootView, id);
      if (edRetypePassword == null) {
        break missingId;
      }

      id = R.id.edUserMobileNumber;
      PasswordEditText edUserMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (edUserMobileNumber == null) {
        break missingId;
      }

      id = R.id.edUserName;
      PasswordEditText edUserName = ViewBindings.findChildViewById(rootView, id);
      if (edUserName == null) {
        break missingId;
      }

      id = R.id.panelBranch;
      LinearLayout panelBranch = ViewBindings.findChildViewById(rootView, id);
      if (panelBranch == null) {
        break missingId;
      }

      id = R.id.panelCompany;
      LinearLayout panelCompany = ViewBindings.findChildViewById(rootView, id);
      if (panelCompany == null) {
        break missingId;
      }

      id = R.id.panelGroup;
      LinearLayout panelGroup = ViewBindings.findChildViewById(rootView, id);
      if (panelGroup == null) {
        break missingId;
      }

      id = R.id.panelLanguage;
      LinearLayout panelLanguage = ViewBindings.findChildViewById(rootView, id);
      if (panelLanguage == null) {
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

      id = R.id.panelTimeZone;
      LinearLayout panelTimeZone = ViewBindings.findChildViewById(rootView, id);
      if (panelTimeZone == null) {
        break missingId;
      }

      id = R.id.panelVehicle;
      LinearLayout panelVehicle = ViewBindings.findChildViewById(rootView, id);
      if (panelVehicle == null) {
        break missingId;
      }

      id = R.id.spBranch;
      AppCompatSpinner spBranch = ViewBindings.findChildViewById(rootView, id);
      if (spBranch == null) {
        break missingId;
      }

      id = R.id.spCompany;
      AppCompatSpinner spCompany = ViewBindings.findChildViewById(rootView, id);
      if (spCompany == null) {
        break missingId;
      }

      id = R.id.spGroup;
      AppCompatSpinner spGroup = ViewBindings.findChildViewById(rootView, id);
      if (spGroup == null) {
        break missingId;
      }

      id = R.id.spLanguage;
      AppCompatSpinner spLanguage = ViewBindings.findChildViewById(rootView, id);
      if (spLanguage == null) {
        break missingId;
      }

      id = R.id.spReseller;
      AppCompatSpinner spReseller = ViewBindings.findChildViewById(rootView, id);
      if (spReseller == null) {
        break missingId;
      }

      id = R.id.spTimezone;
      AppCompatSpinner spTimezone = ViewBindings.findChildViewById(rootView, id);
      if (spTimezone == null) {
        break missingId;
      }

      id = R.id.spVehicle;
      MultiSelectionSpinner spVehicle = ViewBindings.findChildViewById(rootView, id);
      if (spVehicle == null) {
        break missingId;
      }

      id = R.id.tvBranch;
      TextView tvBranch = ViewBindings.findChildViewById(rootView, id);
      if (tvBranch == null) {
        break missingId;
      }

      id = R.id.tvCompany;
      TextView tvCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tvGroup;
      TextView tvGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvGroup == null) {
        break missingId;
      }

      id = R.id.tvOldPassword;
      AsteriskTextView tvOldPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvOldPassword == null) {
        break missingId;
      }

      id = R.id.tvPassword;
      AsteriskTextView tvPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvPassword == null) {
        break missingId;
      }

      id = R.id.tvReseller;
      TextView tvReseller = ViewBindings.findChildViewById(rootView, id);
      if (tvReseller == null) {
        break missingId;
      }

      id = R.id.tvRetypePassword;
      AsteriskTextView tvRetypePassword = ViewBindings.findChildViewById(rootView, id);
      if (tvRetypePassword == null) {
        break missingId;
      }

      // Reached only when all 31 lookups succeeded. The cast requires the view passed to bind to
      // be a LinearLayout; any other root type throws a ClassCastException even though every child
      // was found.
      return new ActivityUserBinding((LinearLayout) rootView, appBarLayout, btnCancel, btnSave,
          edEmail, edOldPassword, edPassword, edRetypePassword, edUserMobileNumber, edUserName,
          panelBranch, panelCompany, panelGroup, panelLanguage, panelReseller, panelSave,
          panelTimeZone, panelVehicle, spBranch, spCompany, spGroup, spLanguage, spReseller,
          spTimezone, spVehicle, tvBranch, tvCompany, tvGroup, tvOldPassword, tvPassword,
          tvReseller, tvRetypePassword);
    }
    // The id comes from R, so the name resolves and reads in the "package:type/entry" form, for
    // example "welratec.flion:id/btn_save" when btn_save is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resolved resource name rather than the raw integer id, so the
    // failure shows which view the layout lacked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
