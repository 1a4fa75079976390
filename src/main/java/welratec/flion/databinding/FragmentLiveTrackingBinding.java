/*
 * Ties the views of the fragment_live_tracking layout to typed final fields, so callers reach the
 * two floating buttons, the map container and the scale view without their own lookups. Either
 * inflate overload builds the view tree and hands its root to bind. bind looks up each child by id
 * and passes the results to the private constructor, and it can also wrap a tree inflated
 * elsewhere. The root must be a CoordinatorLayout, and it backs both getRoot and constraintMain.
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import welratec.flion.R;
import welratec.flion.widget.mapscaleview.MapScaleView;

public final class FragmentLiveTrackingBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Same object as the root view, because bind casts the root instead of searching for it.
   */
  @NonNull
  public final CoordinatorLayout constraintMain;

  @NonNull
  public final FloatingActionButton ivLocateMe;

  @NonNull
  public final FloatingActionButton ivMapType;

  @NonNull
  public final FrameLayout mapContainer;

  @NonNull
  public final MapScaleView mapScaleView;

  private FragmentLiveTrackingBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout constraintMain, @NonNull FloatingActionButton ivLocateMe,
      @NonNull FloatingActionButton ivMapType, @NonNull FrameLayout mapContainer,
      @NonNull MapScaleView mapScaleView) {
    this.rootView = rootView;
    this.constraintMain = constraintMain;
    this.ivLocateMe = ivLocateMe;
    this.ivMapType = ivMapType;
    this.mapContainer = mapContainer;
    this.mapScaleView = mapScaleView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveTrackingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveTrackingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root while parent still supplies layout
    // parameters. The attach is done by addView below, so the same bind path runs in both cases,
    // and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_live_tracking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveTrackingBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing view is reported by its name.
    int id;
    missingId: {
      // The root is taken by a cast because findChildViewById searches only below the root, never
      // the root itself; a root of another type throws ClassCastException here.
      CoordinatorLayout constraintMain = (CoordinatorLayout) rootView;

      id = R.id.ivLocateMe;
      FloatingActionButton ivLocateMe = ViewBindings.findChildViewById(rootView, id);
      if (ivLocateMe == null) {
        break missingId;
      }

      id = R.id.ivMapType;
      FloatingActionButton ivMapType = ViewBindings.findChildViewById(rootView, id);
      if (ivMapType == null) {
        break missingId;
      }

      id = R.id.map_container;
      FrameLayout mapContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }

      id = R.id.map_scale_view;
      MapScaleView mapScaleView = ViewBindings.findChildViewById(rootView, id);
      if (mapScaleView == null) {
        break missingId;
      }

      return new FragmentLiveTrackingBinding((CoordinatorLayout) rootView, constraintMain,
          ivLocateMe, ivMapType, mapContainer, mapScaleView);
    }
    // Reached only through a break, with id holding the first view not found; for example, if
    // ivLocateMe is present but ivMapType is missing, the message names the ivMapType resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
