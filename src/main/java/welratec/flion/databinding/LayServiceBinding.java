/*
 * Binds the lay_service layout, a LinearLayout holding a ReportDetailEditText rdEtService and a
 * ReportDetailRadioButton rdRbServiceBasedOn. inflate builds the view tree and hands it to bind.
 * bind looks up both children by id in that order and throws a NullPointerException naming the
 * first one absent, so callers never get a binding with a null field.
 */
package welratec.flion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.report.detail.componentes.ReportDetailEditText;
import com.welratec.report.detail.componentes.ReportDetailRadioButton;

import welratec.flion.R;

public final class LayServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ReportDetailEditText rdEtService;

  @NonNull
  public final ReportDetailRadioButton rdRbServiceBasedOn;

  private LayServiceBinding(@NonNull LinearLayout rootView,
      @NonNull ReportDetailEditText rdEtService,
      @NonNull ReportDetailRadioButton rdRbServiceBasedOn) {
    this.rootView = rootView;
    this.rdEtService = rdEtService;
    this.rdRbServiceBasedOn = rdRbServiceBasedOn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. The addView below does, so parent must be non-null when
    // attachToParent is true, and the view is already added before bind can throw.
    View root = inflater.inflate(R.layout.lay_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayServiceBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.rdEtService;
      ReportDetailEditText rdEtService = ViewBindings.findChildViewById(rootView, id);
      if (rdEtService == null) {
        break missingId;
      }

      // Reached only after rdEtService was found. If both are missing, the error reports
      // rdEtService.
      id = R.id.rdRbServiceBasedOn;
      ReportDetailRadioButton rdRbServiceBasedOn = ViewBindings.findChildViewById(rootView, id);
      if (rdRbServiceBasedOn == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new LayServiceBinding((LinearLayout) rootView, rdEtService, rdRbServiceBasedOn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
