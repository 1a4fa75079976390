/*
 * Binds a layout made of a single ReportDetailRadioButton, exposed both as the root and as
 * rdRbEngine. The inflate overloads both feed the inflated view to bind, which only rejects null
 * and casts.
 */
package welratec.flion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welratec.report.detail.componentes.ReportDetailRadioButton;

import welratec.flion.R;

public final class LayEngineBinding implements ViewBinding {
  @NonNull
  private final ReportDetailRadioButton rootView;

  @NonNull
  public final ReportDetailRadioButton rdRbEngine;

  private LayEngineBinding(@NonNull ReportDetailRadioButton rootView,
      @NonNull ReportDetailRadioButton rdRbEngine) {
    this.rootView = rootView;
    this.rdRbEngine = rdRbEngine;
  }

  @Override
  @NonNull
  public ReportDetailRadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static LayEngineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayEngineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed for layout params only; attaching waits for the check below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.lay_engine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayEngineBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This is the same object as rootView; any other view type fails this cast with
    // ClassCastException.
    ReportDetailRadioButton rdRbEngine = (ReportDetailRadioButton) rootView;
    
    return new LayEngineBinding((ReportDetailRadioButton) rootView, rdRbEngine);
  }
}
