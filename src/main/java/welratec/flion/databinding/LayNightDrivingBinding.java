/*
 * Binds the night driving layout, a LinearLayout root with two ReportDetailTextView children for
 * the end and start time. bind looks up rdTvEndTime first and rdTvStartTime second, stopping with
 * a NullPointerException that names the first missing id; only when both exist does it call the
 * private constructor. inflate creates the tree unattached, attaches it by hand when requested,
 * and then binds it.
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

import com.welratec.report.detail.componentes.ReportDetailTextView;

import welratec.flion.R;

/**
 * Night driving alert: the start and end of the night period.
 */
public final class LayNightDrivingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The end time comes before the start time both as a field and in the lookup order of bind.
   */
  @NonNull
  public final ReportDetailTextView rdTvEndTime;

  @NonNull
  public final ReportDetailTextView rdTvStartTime;

  private LayNightDrivingBinding(@NonNull LinearLayout rootView,
      @NonNull ReportDetailTextView rdTvEndTime, @NonNull ReportDetailTextView rdTvStartTime) {
    this.rootView = rootView;
    this.rdTvEndTime = rdTvEndTime;
    this.rdTvStartTime = rdTvStartTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayNightDrivingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayNightDrivingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater, so bind receives the layout root; with
    // attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.lay_night_driving, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayNightDrivingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id`.
    int id;
    missingId: {
      id = R.id.rdTvEndTime;
      ReportDetailTextView rdTvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (rdTvEndTime == null) {
        break missingId;
      }

      id = R.id.rdTvStartTime;
      ReportDetailTextView rdTvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (rdTvStartTime == null) {
        break missingId;
      }

      // The LinearLayout cast holds only for the root of lay_night_driving.
      return new LayNightDrivingBinding((LinearLayout) rootView, rdTvEndTime, rdTvStartTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
