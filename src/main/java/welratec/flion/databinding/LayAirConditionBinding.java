/*
 * Holds the one view of the lay_air_condition layout, whose root is itself the
 * ReportDetailRadioButton, so getRoot and rdRbAirCondition return the same object. Either inflate
 * the layout, which passes the new view to bind, or call bind on an existing view. bind does no
 * child lookup and only casts, so a null view throws NullPointerException and any other view type
 * throws ClassCastException.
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

public final class LayAirConditionBinding implements ViewBinding {
  @NonNull
  private final ReportDetailRadioButton rootView;

  @NonNull
  public final ReportDetailRadioButton rdRbAirCondition;

  private LayAirConditionBinding(@NonNull ReportDetailRadioButton rootView,
      @NonNull ReportDetailRadioButton rdRbAirCondition) {
    this.rootView = rootView;
    this.rdRbAirCondition = rdRbAirCondition;
  }

  @Override
  @NonNull
  public ReportDetailRadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static LayAirConditionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayAirConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the inflater build layout params that suit that
    // parent. The view is added only when attachToParent is true, and in that case a null parent
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.lay_air_condition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayAirConditionBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ReportDetailRadioButton rdRbAirCondition = (ReportDetailRadioButton) rootView;

    return new LayAirConditionBinding((ReportDetailRadioButton) rootView, rdRbAirCondition);
  }
}
