/*
 * Gives typed access to the activity_trip_detail_map layout: a CoordinatorLayout root holding an
 * included tooltip layout and a FrameLayout mapContainer. inflate builds the layout and hands its
 * root to bind. bind finds the included layout first, wraps it in a LayTripVehicleTooltipBinding,
 * then finds mapContainer. It throws with the missing id's name if either lookup fails.
 */
package welratec.flion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.flion.R;

public final class ActivityTripDetailMapBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * A nested binding for the included layout, so its children are reached through this field
   * rather than looked up again.
   */
  @NonNull
  public final LayTripVehicleTooltipBinding bottomSheetToolTip;

  @NonNull
  public final FrameLayout mapContainer;

  private ActivityTripDetailMapBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LayTripVehicleTooltipBinding bottomSheetToolTip,
      @NonNull FrameLayout mapContainer) {
    this.rootView = rootView;
    this.bottomSheetToolTip = bottomSheetToolTip;
    this.mapContainer = mapContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTripDetailMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTripDetailMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind gets the layout root and not the parent. The parent
    // still supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_trip_detail_map, parent, false);
    // A null parent with attachToParent true makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTripDetailMapBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bottomSheetToolTip;
      // Fetched as a plain View because the included layout decides its root type. It must be
      // found before the nested bind can run.
      View bottomSheetToolTip = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetToolTip == null) {
        break missingId;
      }
      // LayTripVehicleTooltipBinding.bind resolves the included layout's own children and reports
      // any that are missing itself.
      LayTripVehicleTooltipBinding binding_bottomSheetToolTip = LayTripVehicleTooltipBinding.bind(bottomSheetToolTip);

      id = R.id.mapContainer;
      FrameLayout mapContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a CoordinatorLayout.
      return new ActivityTripDetailMapBinding((CoordinatorLayout) rootView,
          binding_bottomSheetToolTip, mapContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
