/*
 * Binds a layout consisting of one ReportDetailTextView, reachable both as the root and as
 * rdTvEnterInGeofence. inflate creates the view and passes it to bind, which performs no id
 * lookup, only a null check and a cast.
 */
package welratec.flion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welratec.report.detail.componentes.ReportDetailTextView;

import welratec.flion.R;

public final class LayEnterInGeofenceBinding implements ViewBinding {
  @NonNull
  private final ReportDetailTextView rootView;

  @NonNull
  public final ReportDetailTextView rdTvEnterInGeofence;

  private LayEnterInGeofenceBinding(@NonNull ReportDetailTextView rootView,
      @NonNull ReportDetailTextView rdTvEnterInGeofence) {
    this.rootView = rootView;
    this.rdTvEnterInGeofence = rdTvEnterInGeofence;
  }

  @Override
  @NonNull
  public ReportDetailTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayEnterInGeofenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayEnterInGeofenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent only for layout params; the view joins parent below only if
    // attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.lay_enter_in_geofence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayEnterInGeofenceBinding bind(@NonNull View rootView) {
    // A null view is rejected here with the message rootView before any cast is attempted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // rdTvEnterInGeofence is the root itself; a root of another type fails this cast with
    // ClassCastException.
    ReportDetailTextView rdTvEnterInGeofence = (ReportDetailTextView) rootView;
    
    return new LayEnterInGeofenceBinding((ReportDetailTextView) rootView, rdTvEnterInGeofence);
  }
}
