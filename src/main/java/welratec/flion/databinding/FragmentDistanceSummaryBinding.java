/*
 * Binds the fragment_distance_summary layout: a FrameLayout root holding a report list and a
 * no-data label. Both inflate overloads end in bind. bind resolves the two children by ID and
 * either returns a fully populated binding or throws a NullPointerException naming the missing ID.
 */
package welratec.flion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.flion.R;

public final class FragmentDistanceSummaryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvReport;

  @NonNull
  public final TextView tvNoData;

  private FragmentDistanceSummaryBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvReport, @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.rvReport = rvReport;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDistanceSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDistanceSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and attaches by hand afterwards, so bind always receives
    // the layout's own root, never parent.
    View root = inflater.inflate(R.layout.fragment_distance_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDistanceSummaryBinding bind(@NonNull View rootView) {
    int id;
    // rvReport is checked first, so if both children are absent the error names rvReport. The
    // break keeps id on whichever lookup failed.
    missingId: {
      id = R.id.rvReport;
      RecyclerView rvReport = ViewBindings.findChildViewById(rootView, id);
      if (rvReport == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // The FrameLayout cast happens only after both lookups succeed.
      return new FragmentDistanceSummaryBinding((FrameLayout) rootView, rvReport, tvNoData);
    }
    // Converts the failing ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
