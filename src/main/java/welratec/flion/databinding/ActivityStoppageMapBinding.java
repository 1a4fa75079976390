/*
 * Gives typed access to the activity_stoppage_map layout: a RelativeLayout root holding a
 * FrameLayout mapContainer, an AppBarLayout panel_top and a Spinner spinnerMapType. Either inflate
 * method builds the layout and passes its root to bind. bind finds the three children by id in
 * that order and creates the binding only if all are present. Otherwise it throws with the first
 * missing id's name.
 */
package welratec.flion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import welratec.flion.R;

public final class ActivityStoppageMapBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout mapContainer;

  @NonNull
  public final AppBarLayout panelTop;

  @NonNull
  public final Spinner spinnerMapType;

  /**
   * Private, so every instance comes from bind, which guarantees three non-null children.
   */
  private ActivityStoppageMapBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout mapContainer, @NonNull AppBarLayout panelTop,
      @NonNull Spinner spinnerMapType) {
    this.rootView = rootView;
    this.mapContainer = mapContainer;
    this.panelTop = panelTop;
    this.spinnerMapType = spinnerMapType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoppageMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoppageMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root, not the parent, reaches bind. The parent still
    // shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_stoppage_map, parent, false);
    // Attaching needs a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoppageMapBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.mapContainer;
      FrameLayout mapContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }

      // The field panelTop is bound to the id panel_top, so a failure here is reported under that
      // name.
      id = R.id.panel_top;
      AppBarLayout panelTop = ViewBindings.findChildViewById(rootView, id);
      if (panelTop == null) {
        break missingId;
      }

      id = R.id.spinnerMapType;
      Spinner spinnerMapType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerMapType == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. The cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new ActivityStoppageMapBinding((RelativeLayout) rootView, mapContainer, panelTop,
          spinnerMapType);
    }
    // Turns the failed numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
