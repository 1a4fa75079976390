/*
 * Binds a layout made of a single ReportDetailEditText: the root is the minutes field, so bind
 * does no lookups and passes the one view as both rootView and rdEtMinutes. inflate creates it
 * without attaching and adds it to parent by hand when asked.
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
 * Over-stay alert: the minutes a vehicle may stand still.
 */
public final class LayOverStayBinding implements ViewBinding {
  @NonNull
  private final ReportDetailEditText rootView;

  @NonNull
  public final ReportDetailEditText rdEtMinutes;

  private LayOverStayBinding(@NonNull ReportDetailEditText rootView,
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
  public static LayOverStayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayOverStayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.lay_over_stay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayOverStayBinding bind(@NonNull View rootView) {
    // The only guard in bind; a root of any other type fails with a ClassCastException on the cast
    // that follows.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ReportDetailEditText rdEtMinutes = (ReportDetailEditText) rootView;

    return new LayOverStayBinding((ReportDetailEditText) rootView, rdEtMinutes);
  }
}
