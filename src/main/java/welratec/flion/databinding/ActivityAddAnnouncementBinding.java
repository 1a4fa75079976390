/*
 * Wraps the views of the activity_add_announcement layout in typed final fields, so callers reach
 * them without repeated lookups. Both inflate overloads inflate the layout and hand its root to
 * bind. bind finds eighteen child views by id in a fixed order and builds an instance only when
 * every one is present; otherwise it throws, naming the first id it failed on. The constructor is
 * private, so bind is the only way to get an instance, and every field is non-null once one
 * exists.
 */
package welratec.flion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.welratec.report.detail.componentes.ReportDetailCheckBox;
import com.welratec.report.detail.componentes.ReportDetailEditText;
import com.welratec.report.detail.componentes.ReportDetailRadioButton;
import com.welratec.report.detail.componentes.ReportDetailTextView;

import welratec.flion.R;

public final class ActivityAddAnnouncementBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and reached only through getRoot. Its type is
   * NestedScrollView because bind casts the given view to that class.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Each public field below holds the child view that bind found for the matching id. Each is
   * fixed at construction, and its declared type must match the class the layout uses for that id.
   */
  @NonNull
  public final AppBarLayout appBarLayout10;

  @NonNull
  public final ReportDetailCheckBox rdChkVia;

  @NonNull
  public final ReportDetailEditText rdEtMessage;

  @NonNull
  public final ReportDetailRadioButton rdRbPriority;

  @NonNull
  public final ReportDetailTextView rdTvAdmin;

  @NonNull
  public final ReportDetailTextView rdTvAdminSubUser;

  @NonNull
  public final ReportDetailTextView rdTvAnnouncementFor;

  @NonNull
  public final ReportDetailTextView rdTvAttachment;

  @NonNull
  public final ReportDetailTextView rdTvCompany;

  @NonNull
  public final ReportDetailTextView rdTvCompanySubUser;

  @NonNull
  public final ReportDetailTextView rdTvDriverNew;

  @NonNull
  public final ReportDetailTextView rdTvEndDate;

  @NonNull
  public final ReportDetailTextView rdTvReseller;

  @NonNull
  public final ReportDetailTextView rdTvResellerSubUser;

  @NonNull
  public final ReportDetailTextView rdTvSchedule;

  @NonNull
  public final ReportDetailTextView rdTvScheduleDays;

  @NonNull
  public final ReportDetailTextView rdTvStartDate;

  @NonNull
  public final ReportDetailTextView rdTvSubLevel;

  /**
   * Only stores the references. Callers that get here have already passed every lookup in bind, so
   * no argument is null.
   */
  private ActivityAddAnnouncementBinding(@NonNull NestedScrollView rootView,
      @NonNull AppBarLayout appBarLayout10, @NonNull ReportDetailCheckBox rdChkVia,
      @NonNull ReportDetailEditText rdEtMessage, @NonNull ReportDetailRadioButton rdRbPriority,
      @NonNull ReportDetailTextView rdTvAdmin, @NonNull ReportDetailTextView rdTvAdminSubUser,
      @NonNull ReportDetailTextView rdTvAnnouncementFor,
      @NonNull ReportDetailTextView rdTvAttachment, @NonNull ReportDetailTextView rdTvCompany,
      @NonNull ReportDetailTextView rdTvCompanySubUser,
      @NonNull ReportDetailTextView rdTvDriverNew, @NonNull ReportDetailTextView rdTvEndDate,
      @NonNull ReportDetailTextView rdTvReseller,
      @NonNull ReportDetailTextView rdTvResellerSubUser, @NonNull ReportDetailTextView rdTvSchedule,
      @NonNull ReportDetailTextView rdTvScheduleDays, @NonNull ReportDetailTextView rdTvStartDate,
      @NonNull ReportDetailTextView rdTvSubLevel) {
    this.rootView = rootView;
    this.appBarLayout10 = appBarLayout10;
    this.rdChkVia = rdChkVia;
    this.rdEtMessage = rdEtMessage;
    this.rdRbPriority = rdRbPriority;
    this.rdTvAdmin = rdTvAdmin;
    this.rdTvAdminSubUser = rdTvAdminSubUser;
    this.rdTvAnnouncementFor = rdTvAnnouncementFor;
    this.rdTvAttachment = rdTvAttachment;
    this.rdTvCompany = rdTvCompany;
    this.rdTvCompanySubUser = rdTvCompanySubUser;
    this.rdTvDriverNew = rdTvDriverNew;
    this.rdTvEndDate = rdTvEndDate;
    this.rdTvReseller = rdTvReseller;
    this.rdTvResellerSubUser = rdTvResellerSubUser;
    this.rdTvSchedule = rdTvSchedule;
    this.rdTvScheduleDays = rdTvScheduleDays;
    this.rdTvStartDate = rdTvStartDate;
    this.rdTvSubLevel = rdTvSubLevel;
  }

  /**
   * Returns the same view object that was passed to bind, for example to hand to setContentView.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddAnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; a non-null parent only supplies layout params for the
    // root. Attaching is done separately, so bind always receives the layout's own root and not
    // the parent.
    View root = inflater.inflate(R.layout.activity_add_announcement, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a view is missing the root stays added to parent even
    // though an exception escapes.
    return bind(root);
  }

  @NonNull
  public static ActivityAddAnnouncementBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so the first missing view can be named in the exception.
    int id;
    // Labeled block: any null lookup breaks out to the throw after the block and skips the
    // constructor. Completing every lookup returns from inside the block.
    missingId: {
      id = R.id.appBarLayout10;
      // Returns null when no view beneath rootView has this id. If the found view is not an
      // AppBarLayout, the assignment throws ClassCastException instead of taking the null path.
      AppBarLayout appBarLayout10 = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout10 == null) {
        break missingId;
      }

      id = R.id.rdChkVia;
      ReportDetailCheckBox rdChkVia = ViewBindings.findChildViewById(rootView, id);
      if (rdChkVia == null) {
        break missingId;
      }

      id = R.id.rdEtMessage;
      ReportDetailEditText rdEtMessage = ViewBindings.findChildViewById(rootView, id);
      if (rdEtMessage == null) {
        break missingId;
      }

      id = R.id.rdRbPriority;
      ReportDetailRadioButton rdRbPriority = ViewBindings.findChildViewById(rootView, id);
      if (rdRbPriority == null) {
        break missingId;
      }

      id = R.id.rdTvAdmin;
      ReportDetailTextView rdTvAdmin = ViewBindings.findChildViewById(rootView, id);
      if (rdTvAdmin == null) {
        break missingId;
      }

      id = R.id.rdTvAdminSubUser;
      ReportDetailTextView rdTvAdminSubUser = ViewBindings.findChildViewById(rootView, id);
      if (rdTvAdminSubUser == null) {
        break missingId;
      }

      id = R.id.rdTvAnnouncementFor;
      ReportDetailTextView rdTvAnnouncementFor = ViewBindings.findChildViewById(rootView, id);
      if (rdTvAnnouncementFor == null) {
        break missingId;
      }

      id = R.id.rdTvAttachment;
      ReportDetailTextView rdTvAttachment = ViewBindings.findChildViewById(rootView, id);
      if (rdTvAttachment == null) {
        break missingId;
      }

      id = R.id.rdTvCompany;
      ReportDetailTextView rdTvCompany = ViewBindings.findChildViewById(rootView, id);
      if (rdTvCompany == null) {
        break missingId;
      }

      id = R.id.rdTvCompanySubUser;
      ReportDetailTextView rdTvCompanySubUser = ViewBindings.findChildViewById(rootView, id);
      if (rdTvCompanySubUser == null) {
        break missingId;
      }

      id = R.id.rdTvDriverNew;
      ReportDetailTextView rdTvDriverNew = ViewBindings.findChildViewById(rootView, id);
      if (rdTvDriverNew == null) {
        break missingId;
      }

      id = R.id.rdTvEndDate;
      ReportDetailTextView rdTvEndDate = ViewBindings.findChildViewById(rootView, id);
      if (rdTvEndDate == null) {
        break missingId;
      }

      id = R.id.rdTvReseller;
      ReportDetailTextView rdTvReseller = ViewBindings.findChildViewById(rootView, id);
      if (rdTvReseller == null) {
        break missingId;
      }

      id = R.id.rdTvResellerSubUser;
      ReportDetailTextView rdTvResellerSubUser = ViewBindings.findChildViewById(rootView, id);
      if (rdTvResellerSubUser == null) {
        break missingId;
      }

      id = R.id.rdTvSchedule;
      ReportDetailTextView rdTvSchedule = ViewBindings.findChildViewById(rootView, id);
      if (rdTvSchedule == null) {
        break missingId;
      }

      id = R.id.rdTvScheduleDays;
      ReportDetailTextView rdTvScheduleDays = ViewBindings.findChildViewById(rootView, id);
      if (rdTvScheduleDays == null) {
        break missingId;
      }

      id = R.id.rdTvStartDate;
      ReportDetailTextView rdTvStartDate = ViewBindings.findChildViewById(rootView, id);
      if (rdTvStartDate == null) {
        break missingId;
      }

      id = R.id.rdTvSubLevel;
      ReportDetailTextView rdTvSubLevel = ViewBindings.findChildViewById(rootView, id);
      if (rdTvSubLevel == null) {
        break missingId;
      }

      // This cast runs only after all eighteen lookups have passed. A root of any class other than
      // NestedScrollView throws ClassCastException.
      return new ActivityAddAnnouncementBinding((NestedScrollView) rootView, appBarLayout10,
          rdChkVia, rdEtMessage, rdRbPriority, rdTvAdmin, rdTvAdminSubUser, rdTvAnnouncementFor,
          rdTvAttachment, rdTvCompany, rdTvCompanySubUser, rdTvDriverNew, rdTvEndDate,
          rdTvReseller, rdTvResellerSubUser, rdTvSchedule, rdTvScheduleDays, rdTvStartDate,
          rdTvSubLevel);
    }
    // Reached only through a break. For a missing rdTvSubLevel the message reads "Missing required
    // view with ID: welratec.flion:id/rdTvSubLevel". An id unknown to the resources throws
    // Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never receives a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
