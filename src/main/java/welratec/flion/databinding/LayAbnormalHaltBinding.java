/*
 * Wraps a layout whose root is itself the single ReportDetailEditText, so the binding holds that
 * one view under two names, rootView and rdEtMinutes. Inflate builds the layout and passes the
 * root to bind, which checks it for null and casts it, with no child lookups.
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

public final class LayAbnormalHaltBinding implements ViewBinding {
  @NonNull
  private final ReportDetailEditText rootView;

  /**
   * The same object as rootView; reading either field gives the one edit view.
   */
  @NonNull
  public final ReportDetailEditText rdEtMinutes;

  private LayAbnormalHaltBinding(@NonNull ReportDetailEditText rootView,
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
  public static LayAbnormalHaltBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayAbnormalHaltBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lay_abnormal_halt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Unlike the other bindings, this one searches for no child views, so it cannot fail with a
   * missing-id message.
   */
  @NonNull
  public static LayAbnormalHaltBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView, before the cast is attempted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    ReportDetailEditText rdEtMinutes = (ReportDetailEditText) rootView;

    return new LayAbnormalHaltBinding((ReportDetailEditText) rootView, rdEtMinutes);
  }
}
