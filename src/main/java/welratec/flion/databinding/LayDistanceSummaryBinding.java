/*
 * Wraps the inflated distance summary card so callers reach its three images and three text views
 * through typed fields instead of repeated lookups. Either inflate overload builds the view tree
 * and hands it to bind, and callers can also pass an already inflated view straight to bind. bind
 * resolves every child by id and either builds the binding or throws, so a returned instance holds
 * non-null references to all six views and the CardView root.
 */
package welratec.flion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.flion.R;

public final class LayDistanceSummaryBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView ivDistance;

  @NonNull
  public final AppCompatImageView ivNext;

  @NonNull
  public final AppCompatImageView ivVehicle;

  @NonNull
  public final AppCompatTextView tvKmLabel;

  @NonNull
  public final AppCompatTextView tvTotalDistance;

  @NonNull
  public final AppCompatTextView tvVehicleNo;

  private LayDistanceSummaryBinding(@NonNull CardView rootView, @NonNull AppCompatImageView ivDistance,
      @NonNull AppCompatImageView ivNext, @NonNull AppCompatImageView ivVehicle,
      @NonNull AppCompatTextView tvKmLabel, @NonNull AppCompatTextView tvTotalDistance,
      @NonNull AppCompatTextView tvVehicleNo) {
    this.rootView = rootView;
    this.ivDistance = ivDistance;
    this.ivNext = ivNext;
    this.ivVehicle = ivVehicle;
    this.tvKmLabel = tvKmLabel;
    this.tvTotalDistance = tvTotalDistance;
    this.tvVehicleNo = tvVehicleNo;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayDistanceSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root gets no parent layout params and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayDistanceSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only to derive layout params; attaching is left to the check below
    // rather than done by the inflater.
    View root = inflater.inflate(R.layout.lay_distance_summary, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayDistanceSummaryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id in id before searching, so a break leaves id naming the first
    // missing view; e.g. with ivDistance found but ivNext absent, id holds R.id.ivNext and the
    // later lookups never run.
    missingId: {
      id = R.id.ivDistance;
      AppCompatImageView ivDistance = ViewBindings.findChildViewById(rootView, id);
      if (ivDistance == null) {
        break missingId;
      }

      id = R.id.ivNext;
      AppCompatImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.ivVehicle;
      AppCompatImageView ivVehicle = ViewBindings.findChildViewById(rootView, id);
      if (ivVehicle == null) {
        break missingId;
      }

      id = R.id.tvKmLabel;
      AppCompatTextView tvKmLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvKmLabel == null) {
        break missingId;
      }

      id = R.id.tvTotalDistance;
      AppCompatTextView tvTotalDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDistance == null) {
        break missingId;
      }

      id = R.id.tvVehicleNo;
      AppCompatTextView tvVehicleNo = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleNo == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the layout's root must be a CardView, otherwise
      // this cast throws ClassCastException.
      return new LayDistanceSummaryBinding((CardView) rootView, ivDistance, ivNext, ivVehicle,
          tvKmLabel, tvTotalDistance, tvVehicleNo);
    }
    // Converts the missing id into its resource name so the exception message names the view, such
    // as one ending in ivNext.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
