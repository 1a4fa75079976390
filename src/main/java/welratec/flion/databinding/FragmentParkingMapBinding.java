/*
 * Binds the fragment_parking_map layout, whose views are an app bar, a map FrameLayout, a bottom
 * sheet, a guideline, a BaseRecyclerView list and a no-data panel with its text. Each inflate
 * overload builds the tree and passes its root to bind. bind resolves the seven children by id in
 * a fixed order and hands them, with the root, to the private constructor. Any missing child stops
 * binding with an exception that names it.
 */
package welratec.flion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import welratec.flion.R;
import welratec.flion.widget.BaseRecyclerView;

public final class FragmentParkingMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout10;

  @NonNull
  public final FrameLayout bottomSheet;

  /**
   * A Guideline is a view in ConstraintLayout's tree even though it draws nothing, so bind finds
   * and checks it like the other children.
   */
  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final FrameLayout mapParking;

  @NonNull
  public final RelativeLayout noDataView;

  @NonNull
  public final BaseRecyclerView rvObject;

  /**
   * Found from the root, not from noDataView, so this binding does not need it to sit inside that
   * panel.
   */
  @NonNull
  public final TextView tvNoData;

  private FragmentParkingMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout10, @NonNull FrameLayout bottomSheet,
      @NonNull Guideline guideLine, @NonNull FrameLayout mapParking,
      @NonNull RelativeLayout noDataView, @NonNull BaseRecyclerView rvObject,
      @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.appBarLayout10 = appBarLayout10;
    this.bottomSheet = bottomSheet;
    this.guideLine = guideLine;
    this.mapParking = mapParking;
    this.noDataView = noDataView;
    this.rvObject = rvObject;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentParkingMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentParkingMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then calling addView lets parent supply layout
    // parameters while this method controls the attach step; attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_parking_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentParkingMapBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing view is reported by its name.
    int id;
    missingId: {
      id = R.id.appBarLayout10;
      AppBarLayout appBarLayout10 = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout10 == null) {
        break missingId;
      }

      id = R.id.bottom_sheet;
      FrameLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.guideLine;
      // Because findChildViewById searches each child's subtree, these ids may sit at any depth
      // below the root, but never on the root itself.
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.map_parking;
      FrameLayout mapParking = ViewBindings.findChildViewById(rootView, id);
      if (mapParking == null) {
        break missingId;
      }

      id = R.id.no_data_view;
      RelativeLayout noDataView = ViewBindings.findChildViewById(rootView, id);
      if (noDataView == null) {
        break missingId;
      }

      id = R.id.rvObject;
      BaseRecyclerView rvObject = ViewBindings.findChildViewById(rootView, id);
      if (rvObject == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups succeed, so a root that is not a
      // ConstraintLayout throws ClassCastException instead of the missing-view exception.
      return new FragmentParkingMapBinding((ConstraintLayout) rootView, appBarLayout10, bottomSheet,
          guideLine, mapParking, noDataView, rvObject, tvNoData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
