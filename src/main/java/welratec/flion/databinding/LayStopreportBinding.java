/*
 * Binds the lay_stopreport layout, a CardView holding one ImageView and ten TextViews, to public
 * final fields so a row can be filled without repeated lookups. Both inflate overloads end in
 * bind, the only path to an instance because the constructor is private. bind searches the root
 * for each child in the order the fields are declared and throws on the first missing id, so a
 * returned binding never holds a null view.
 */
package welratec.flion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.flion.R;

/**
 * Holds the views of R.layout.lay_stopreport, one row of the stoppage summary.
 */
public final class LayStopreportBinding implements ViewBinding {
  /**
   * The inflated root that getRoot returns; it is the same view object bind received.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imgVehicle;

  @NonNull
  public final TextView tvAlertValue;

  @NonNull
  public final TextView tvAvgValue;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvDistanceValue;

  @NonNull
  public final TextView tvIdleValue;

  @NonNull
  public final TextView tvMaxValue;

  @NonNull
  public final TextView tvRunningValue;

  @NonNull
  public final TextView tvStopValue;

  @NonNull
  public final TextView tvTotalStop;

  @NonNull
  public final TextView tvVehicle;

  /**
   * Only bind calls this, and only after every child lookup has succeeded.
   */
  private LayStopreportBinding(@NonNull CardView rootView, @NonNull ImageView imgVehicle,
      @NonNull TextView tvAlertValue, @NonNull TextView tvAvgValue, @NonNull TextView tvCompany,
      @NonNull TextView tvDistanceValue, @NonNull TextView tvIdleValue,
      @NonNull TextView tvMaxValue, @NonNull TextView tvRunningValue, @NonNull TextView tvStopValue,
      @NonNull TextView tvTotalStop, @NonNull TextView tvVehicle) {
    this.rootView = rootView;
    this.imgVehicle = imgVehicle;
    this.tvAlertValue = tvAlertValue;
    this.tvAvgValue = tvAvgValue;
    this.tvCompany = tvCompany;
    this.tvDistanceValue = tvDistanceValue;
    this.tvIdleValue = tvIdleValue;
    this.tvMaxValue = tvMaxValue;
    this.tvRunningValue = tvRunningValue;
    this.tvStopValue = tvStopValue;
    this.tvTotalStop = tvTotalStop;
    this.tvVehicle = tvVehicle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayStopreportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayStopreportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater, so the CardView root itself comes back and
    // goes to bind.
    View root = inflater.inflate(R.layout.lay_stopreport, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; parent must then be non-null, because addView is
      // called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayStopreportBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id`.
    int id;
    // Each lookup stores its id in `id` before searching, so a break leaves the id of the first
    // missing view. For example, if tv_idleValue is absent, the five lookups before it succeed,
    // the exception names tv_idleValue, and tv_maxValue and the views after it are never searched.
    missingId: {
      id = R.id.imgVehicle;
      ImageView imgVehicle = ViewBindings.findChildViewById(rootView, id);
      if (imgVehicle == null) {
        break missingId;
      }

      id = R.id.tv_alertValue;
      TextView tvAlertValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertValue == null) {
        break missingId;
      }

      id = R.id.tv_avgValue;
      TextView tvAvgValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgValue == null) {
        break missingId;
      }

      id = R.id.tv_company;
      TextView tvCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tv_distanceValue;
      TextView tvDistanceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceValue == null) {
        break missingId;
      }

      id = R.id.tv_idleValue;
      TextView tvIdleValue = ViewBindings.findChildViewById(rootView, id);
      if (tvIdleValue == null) {
        break missingId;
      }

      id = R.id.tv_maxValue;
      TextView tvMaxValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxValue == null) {
        break missingId;
      }

      id = R.id.tv_runningValue;
      TextView tvRunningValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRunningValue == null) {
        break missingId;
      }

      id = R.id.tv_stopValue;
      TextView tvStopValue = ViewBindings.findChildViewById(rootView, id);
      if (tvStopValue == null) {
        break missingId;
      }

      id = R.id.tv_total_stop;
      TextView tvTotalStop = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalStop == null) {
        break missingId;
      }

      id = R.id.tv_vehicle;
      TextView tvVehicle = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicle == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a CardView, otherwise a
      // ClassCastException is thrown.
      return new LayStopreportBinding((CardView) rootView, imgVehicle, tvAlertValue, tvAvgValue,
          tvCompany, tvDistanceValue, tvIdleValue, tvMaxValue, tvRunningValue, tvStopValue,
          tvTotalStop, tvVehicle);
    }
    // Only reached through a break, so `id` holds the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
