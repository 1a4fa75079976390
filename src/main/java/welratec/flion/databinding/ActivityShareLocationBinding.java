/*
 * Gives typed, final access to the views of the activity_share_location layout, so callers never
 * look them up by hand. An instance comes from inflate, which builds the layout from resources, or
 * from bind on a root that already exists. Both paths end in bind, which finds nine required
 * children by id and builds the object only if all of them are present. The root must be a
 * ConstraintLayout. No field changes after construction.
 */
package welratec.flion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.welratec.report.detail.componentes.ReportDetailEditText;
import com.welratec.report.detail.componentes.ReportDetailTextView;

import welratec.flion.R;

public final class ActivityShareLocationBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot. It is the layout's own top-level view, never a parent
   * the layout was added to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout5;

  @NonNull
  public final AppCompatButton btnShareLocation;

  /**
   * A ConstraintLayout Group passes the visibility or elevation set on it to every view it
   * references, so one call shows or hides several views at once. The same holds for groupShare.
   */
  @NonNull
  public final Group groupEmail;

  @NonNull
  public final Group groupShare;

  @NonNull
  public final ReportDetailEditText rdEtEmail;

  @NonNull
  public final ReportDetailEditText rdEtEmailBody;

  @NonNull
  public final ReportDetailEditText rdEtMobileNumber;

  @NonNull
  public final ReportDetailTextView rdTvValidity;

  @NonNull
  public final AppCompatTextView tvShareLink;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument is a
   * view found under the root.
   */
  private ActivityShareLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout5, @NonNull AppCompatButton btnShareLocation,
      @NonNull Group groupEmail, @NonNull Group groupShare, @NonNull ReportDetailEditText rdEtEmail,
      @NonNull ReportDetailEditText rdEtEmailBody, @NonNull ReportDetailEditText rdEtMobileNumber,
      @NonNull ReportDetailTextView rdTvValidity, @NonNull AppCompatTextView tvShareLink) {
    this.rootView = rootView;
    this.appBarLayout5 = appBarLayout5;
    this.btnShareLocation = btnShareLocation;
    this.groupEmail = groupEmail;
    this.groupShare = groupShare;
    this.rdEtEmail = rdEtEmail;
    this.rdEtEmailBody = rdEtEmailBody;
    this.rdEtMobileNumber = rdEtMobileNumber;
    this.rdTvValidity = rdTvValidity;
    this.tvShareLink = tvShareLink;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout parameters from a container and stays detached.
   */
  @NonNull
  public static ActivityShareLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because LayoutInflater would otherwise return
    // the parent rather than the layout root, and bind needs the layout root. The parent is still
    // passed so that the root's layout parameters suit that container.
    View root = inflater.inflate(R.layout.activity_share_location, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareLocationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in this fixed order, and the first failure leaves the block at once. For
    // example, if both btnShareLocation and rdEtEmail are missing, the error names only
    // btnShareLocation.
    missingId: {
      id = R.id.appBarLayout5;
      AppBarLayout appBarLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout5 == null) {
        break missingId;
      }

      id = R.id.btnShareLocation;
      AppCompatButton btnShareLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnShareLocation == null) {
        break missingId;
      }

      id = R.id.groupEmail;
      Group groupEmail = ViewBindings.findChildViewById(rootView, id);
      if (groupEmail == null) {
        break missingId;
      }

      id = R.id.groupShare;
      Group groupShare = ViewBindings.findChildViewById(rootView, id);
      if (groupShare == null) {
        break missingId;
      }

      id = R.id.rdEtEmail;
      ReportDetailEditText rdEtEmail = ViewBindings.findChildViewById(rootView, id);
      if (rdEtEmail == null) {
        break missingId;
      }

      id = R.id.rdEtEmailBody;
      ReportDetailEditText rdEtEmailBody = ViewBindings.findChildViewById(rootView, id);
      if (rdEtEmailBody == null) {
        break missingId;
      }

      id = R.id.rdEtMobileNumber;
      ReportDetailEditText rdEtMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (rdEtMobileNumber == null) {
        break missingId;
      }

      id = R.id.rdTvValidity;
      ReportDetailTextView rdTvValidity = ViewBindings.findChildViewById(rootView, id);
      if (rdTvValidity == null) {
        break missingId;
      }

      id = R.id.tvShareLink;
      AppCompatTextView tvShareLink = ViewBindings.findChildViewById(rootView, id);
      if (tvShareLink == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. The cast throws ClassCastException if the root
      // view is not a ConstraintLayout.
      return new ActivityShareLocationBinding((ConstraintLayout) rootView, appBarLayout5,
          btnShareLocation, groupEmail, groupShare, rdEtEmail, rdEtEmailBody, rdEtMobileNumber,
          rdTvValidity, tvShareLink);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the view from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
