/*
 * Binds the lay_temprature layout, two ReportDetailEditText fields for the maximum and minimum
 * temperature under a LinearLayout root. Both inflate overloads pass the inflated root to bind.
 * bind finds rdEtMaxTemperature and then rdEtMinTemperature by id, and throws a
 * NullPointerException naming the first one absent. The private constructor is therefore reached
 * only when both fields exist.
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

import welratec.flion.R;

/**
 * Temperature alert: the lowest and highest allowed temperature.
 */
public final class LayTempratureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ReportDetailEditText rdEtMaxTemperature;

  @NonNull
  public final ReportDetailEditText rdEtMinTemperature;

  private LayTempratureBinding(@NonNull LinearLayout rootView,
      @NonNull ReportDetailEditText rdEtMaxTemperature,
      @NonNull ReportDetailEditText rdEtMinTemperature) {
    this.rootView = rootView;
    this.rdEtMaxTemperature = rdEtMaxTemperature;
    this.rdEtMinTemperature = rdEtMinTemperature;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayTempratureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayTempratureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here and attaching is done by addView below, so the returned root is
    // the layout's own LinearLayout and not the parent.
    View root = inflater.inflate(R.layout.lay_temprature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayTempratureBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id`.
    int id;
    // The max field is searched first, so when both are missing the message names
    // rdEtMaxTemperature.
    missingId: {
      id = R.id.rdEtMaxTemperature;
      ReportDetailEditText rdEtMaxTemperature = ViewBindings.findChildViewById(rootView, id);
      if (rdEtMaxTemperature == null) {
        break missingId;
      }

      id = R.id.rdEtMinTemperature;
      ReportDetailEditText rdEtMinTemperature = ViewBindings.findChildViewById(rootView, id);
      if (rdEtMinTemperature == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout, otherwise a
      // ClassCastException is thrown.
      return new LayTempratureBinding((LinearLayout) rootView, rdEtMaxTemperature,
          rdEtMinTemperature);
    }
    // `id` still holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
