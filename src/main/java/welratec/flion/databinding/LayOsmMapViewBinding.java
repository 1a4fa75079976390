/*
 * Binds R.layout.lay_osm_map_view, a FrameLayout root holding an osmdroid MapView and a
 * MapScaleView, to typed fields. bind finds the scale view first and the map second, and throws a
 * NullPointerException naming the first id not found, so both fields are non-null once
 * constructed. inflate creates the tree unattached, adds it to parent itself when attachToParent
 * is true, then binds.
 */
package welratec.flion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.osmdroid.views.MapView;
import welratec.flion.widget.mapscaleview.MapScaleView;

import welratec.flion.R;

/**
 * Holds the views of R.layout.lay_osm_map_view: the OSM map and its scale bar.
 */
public final class LayOsmMapViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MapScaleView mapScaleView;

  @NonNull
  public final MapView mapView;

  private LayOsmMapViewBinding(@NonNull FrameLayout rootView, @NonNull MapScaleView mapScaleView,
      @NonNull MapView mapView) {
    this.rootView = rootView;
    this.mapScaleView = mapScaleView;
    this.mapView = mapView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayOsmMapViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayOsmMapViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Needs a non-null parent whenever attachToParent is true, since the root is added to it by
    // hand.
    View root = inflater.inflate(R.layout.lay_osm_map_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayOsmMapViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id`.
    int id;
    missingId: {
      // Checked before mapView, so if both are missing the message names mapScaleView.
      id = R.id.mapScaleView;
      MapScaleView mapScaleView = ViewBindings.findChildViewById(rootView, id);
      if (mapScaleView == null) {
        break missingId;
      }

      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      // The cast holds only when rootView is this layout's FrameLayout root.
      return new LayOsmMapViewBinding((FrameLayout) rootView, mapScaleView, mapView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
