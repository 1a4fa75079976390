/*
 * Binds the lay_deport_from_poi layout. inflate builds the tree and passes its root to bind. bind
 * takes the root itself as panelDeportFromPoi, then finds one ReportDetailRadioButton and two
 * ReportDetailTextView children by id. All four fields, plus the root, are final and non-null once
 * built. If a looked-up id is absent, bind throws a NullPointerException naming it, and a root
 * that is not a LinearLayout throws ClassCastException.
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

import com.welratec.report.detail.componentes.ReportDetailRadioButton;
import com.welratec.report.detail.componentes.ReportDetailTextView;

import welratec.flion.R;

public final class LayDeportFromPoiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout panelDeportFromPoi;

  @NonNull
  public final ReportDetailRadioButton rdRbTripStatus;

  @NonNull
  public final ReportDetailTextView rdTvAddPoi;

  @NonNull
  public final ReportDetailTextView rdTvPOIType;

  private LayDeportFromPoiBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout panelDeportFromPoi, @NonNull ReportDetailRadioButton rdRbTripStatus,
      @NonNull ReportDetailTextView rdTvAddPoi, @NonNull ReportDetailTextView rdTvPOIType) {
    this.rootView = rootView;
    this.panelDeportFromPoi = panelDeportFromPoi;
    this.rdRbTripStatus = rdRbTripStatus;
    this.rdTvAddPoi = rdTvAddPoi;
    this.rdTvPOIType = rdTvPOIType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayDeportFromPoiBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attaching, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayDeportFromPoiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is this layout's root even when a parent is
    // given. The parent only supplies layout params, and attaching happens in the next step.
    View root = inflater.inflate(R.layout.lay_deport_from_poi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayDeportFromPoiBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This cast runs before id is first assigned, so a ClassCastException here bypasses the
      // missing-id report entirely. It is also why panelDeportFromPoi and rootView always hold the
      // same view.
      LinearLayout panelDeportFromPoi = (LinearLayout) rootView;

      id = R.id.rdRbTripStatus;
      // The found view is cast to the report library's ReportDetailRadioButton by generic
      // inference. A view of another class under this id throws ClassCastException instead of
      // breaking out.
      ReportDetailRadioButton rdRbTripStatus = ViewBindings.findChildViewById(rootView, R.id.rdRbTripStatus);
      if (rdRbTripStatus == null) {
        break missingId;
      }

      id = R.id.rdTvAddPoi;
      ReportDetailTextView rdTvAddPoi = ViewBindings.findChildViewById(rootView, R.id.rdTvAddPoi);
      if (rdTvAddPoi == null) {
        break missingId;
      }

      // The last lookup. If it succeeds, every field below is known to be non-null.
      id = R.id.rdTvPOIType;
      ReportDetailTextView rdTvPOIType = ViewBindings.findChildViewById(rootView, R.id.rdTvPOIType);
      if (rdTvPOIType == null) {
        break missingId;
      }

      return new LayDeportFromPoiBinding((LinearLayout) rootView, panelDeportFromPoi, rdRbTripStatus,
          rdTvAddPoi, rdTvPOIType);
    }
    // id is the id of the first lookup that returned null, turned into its package:type/entry
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
