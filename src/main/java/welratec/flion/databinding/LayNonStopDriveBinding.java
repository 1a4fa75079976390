/*
 * Binds a layout whose root is itself a ReportDetailEditText, so there are no children to look up:
 * bind casts the given view and stores it as both rootView and rdEtMinutes. inflate creates it
 * unattached, attaches it by hand when asked, then binds.
 */
package welratec.flion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welratec.report.detail.componentes.ReportDetailEditText;

import welratec.flion.R;

/**
 * Non-stop drive alert: the minutes of driving without a stop.
 */
public final class LayNonStopDriveBinding implements ViewBinding {
  @NonNull
  private final ReportDetailEditText rootView;

  @NonNull
  public final ReportDetailEditText rdEtMinutes;

  private LayNonStopDriveBinding(@NonNull ReportDetailEditText rootView,
      @NonNull ReportDetailEditText rdEtMinutes) {
    this.rootView = rootView;
    this.rdEtMinutes = rdEtMinutes;
  }

  @Override
  @NonNull
  public ReportDetailEditText getRoot() {
    return rootView;
  }

  @NonNull
  public static LayNonStopDriveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayNonStopDriveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lay_non_stop_drive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayNonStopDriveBinding bind(@NonNull View rootView) {
    // The only check bind makes; a view of another type fails on the cast below with a
    // ClassCastException instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Same object as rootView; the field exists so callers can reach it by name.
    ReportDetailEditText rdEtMinutes = (ReportDetailEditText) rootView;

    return new LayNonStopDriveBinding((ReportDetailEditText) rootView, rdEtMinutes);
  }
}
