/*
 * Gives typed access to the activity_single_vehicle layout: a CoordinatorLayout root holding an
 * app bar, two floating action buttons, a FrameLayout with id map_container, and an included
 * tooltip layout. inflate builds the layout and hands its root to bind. bind finds each child by
 * id in a fixed order and wraps the included layout in its own LaySingleVehicleTooltipBinding.
 * Views inside the included layout are reached through that nested binding, not through fields
 * here.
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

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import welratec.flion.R;

public final class ActivitySingleVehicleBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Holds a binding for the included layout rather than a bare view, so callers reach its children
   * through this object.
   */
  @NonNull
  public final LaySingleVehicleTooltipBinding bottomSheetSingleVehicleToolTip;

  @NonNull
  public final FloatingActionButton fabNavigation;

  @NonNull
  public final FloatingActionButton fabNavigationFindNearBy;

  @NonNull
  public final FrameLayout mapContainer;

  private ActivitySingleVehicleBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout,
      @NonNull LaySingleVehicleTooltipBinding bottomSheetSingleVehicleToolTip,
      @NonNull FloatingActionButton fabNavigation,
      @NonNull FloatingActionButton fabNavigationFindNearBy, @NonNull FrameLayout mapContainer) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.bottomSheetSingleVehicleToolTip = bottomSheetSingleVehicleToolTip;
    this.fabNavigation = fabNavigation;
    this.fabNavigationFindNearBy = fabNavigationFindNearBy;
    this.mapContainer = mapContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySingleVehicleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySingleVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the layout root and not the parent.
    // The parent is passed only to supply layout parameters.
    View root = inflater.inflate(R.layout.activity_single_vehicle, parent, false);
    // Attaching requires a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySingleVehicleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.bottomSheetSingleVehicleToolTip;
      // Fetched as a plain View because its concrete type is set by the included layout's own
      // root. It must be found here before the nested bind can run.
      View bottomSheetSingleVehicleToolTip = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetSingleVehicleToolTip == null) {
        break missingId;
      }
      // LaySingleVehicleTooltipBinding.bind resolves the included layout's children. A missing
      // view inside it is reported from that method, not by this method's error path.
      LaySingleVehicleTooltipBinding binding_bottomSheetSingleVehicleToolTip = LaySingleVehicleTooltipBinding.bind(bottomSheetSingleVehicleToolTip);

      id = R.id.fabNavigation;
      FloatingActionButton fabNavigation = ViewBindings.findChildViewById(rootView, id);
      if (fabNavigation == null) {
        break missingId;
      }

      id = R.id.fabNavigationFindNearBy;
      FloatingActionButton fabNavigationFindNearBy = ViewBindings.findChildViewById(rootView, id);
      if (fabNavigationFindNearBy == null) {
        break missingId;
      }

      // The field mapContainer is bound to the id map_container, so a failure here is reported as
      // map_container.
      id = R.id.map_container;
      FrameLayout mapContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a CoordinatorLayout.
      return new ActivitySingleVehicleBinding((CoordinatorLayout) rootView, appBarLayout,
          binding_bottomSheetSingleVehicleToolTip, fabNavigation, fabNavigationFindNearBy,
          mapContainer);
    }
    // id still holds the lookup that failed, and its resource name goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
