/*
 * Exposes three custom views from lay_poi_overstay through one binding with a LinearLayout root.
 * inflate loads the layout and passes its root to bind. bind resolves rdEtMinutesPoiOverStay,
 * rdTvAddPoiOverStay and rdTvPOITypeOverStay in that order and constructs the binding only when
 * all three are found.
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
import com.welratec.report.detail.componentes.ReportDetailTextView;

import welratec.flion.R;

/**
 * Binds lay_poi_overstay. All three fields are custom views from
 * com.welratec.report.detail.componentes, and the layout must declare them with exactly these
 * classes.
 */
public final class LayPoiOverstayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ReportDetailEditText rdEtMinutesPoiOverStay;

  @NonNull
  public final ReportDetailTextView rdTvAddPoiOverStay;

  @NonNull
  public final ReportDetailTextView rdTvPOITypeOverStay;

  private LayPoiOverstayBinding(@NonNull LinearLayout rootView,
      @NonNull ReportDetailEditText rdEtMinutesPoiOverStay,
      @NonNull ReportDetailTextView rdTvAddPoiOverStay,
      @NonNull ReportDetailTextView rdTvPOITypeOverStay) {
    this.rootView = rootView;
    this.rdEtMinutesPoiOverStay = rdEtMinutesPoiOverStay;
    this.rdTvAddPoiOverStay = rdTvAddPoiOverStay;
    this.rdTvPOITypeOverStay = rdTvPOITypeOverStay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayPoiOverstayBinding inflate(@NonNull LayoutInflater inflater) {
    // A root inflated without a parent carries no layout params from a container; the caller
    // attaches it wherever it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayPoiOverstayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attach false lets the parent size the root from its layout
    // attributes without changing what inflate returns; the explicit addView below then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.lay_poi_overstay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayPoiOverstayBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block gives every failed lookup one exit: id is assigned before each search, so
    // the code after the block reports the missing id, e.g. rdTvAddPoiOverStay when only the
    // minutes view is present.
    missingId: {
      id = R.id.rdEtMinutesPoiOverStay;
      ReportDetailEditText rdEtMinutesPoiOverStay = ViewBindings.findChildViewById(rootView, id);
      if (rdEtMinutesPoiOverStay == null) {
        break missingId;
      }

      id = R.id.rdTvAddPoiOverStay;
      ReportDetailTextView rdTvAddPoiOverStay = ViewBindings.findChildViewById(rootView, id);
      if (rdTvAddPoiOverStay == null) {
        break missingId;
      }

      id = R.id.rdTvPOITypeOverStay;
      ReportDetailTextView rdTvPOITypeOverStay = ViewBindings.findChildViewById(rootView, id);
      if (rdTvPOITypeOverStay == null) {
        break missingId;
      }

      // A root other than LinearLayout throws ClassCastException here, even though all three
      // children were found.
      return new LayPoiOverstayBinding((LinearLayout) rootView, rdEtMinutesPoiOverStay,
          rdTvAddPoiOverStay, rdTvPOITypeOverStay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
