/*
 * Binds the lay_distance_detail layout, whose root must be a CardView. inflate builds the tree and
 * passes its root to bind. bind finds two AppCompatImageView and three AppCompatTextView children
 * by id, then builds the binding with the cast root. Every field is final and non-null after
 * construction. The first absent id in lookup order makes bind throw a NullPointerException naming
 * it.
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

public final class LayDistanceDetailBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView ivDistance;

  @NonNull
  public final AppCompatImageView ivVehicle;

  @NonNull
  public final AppCompatTextView tvKmLabel;

  @NonNull
  public final AppCompatTextView tvTotalDistance;

  @NonNull
  public final AppCompatTextView tvVehicleNo;

  /**
   * Private, so bind is the only way to obtain an instance, and it calls this only after all five
   * lookups succeed.
   */
  private LayDistanceDetailBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView ivDistance, @NonNull AppCompatImageView ivVehicle,
      @NonNull AppCompatTextView tvKmLabel, @NonNull AppCompatTextView tvTotalDistance,
      @NonNull AppCompatTextView tvVehicleNo) {
    this.rootView = rootView;
    this.ivDistance = ivDistance;
    this.ivVehicle = ivVehicle;
    this.tvKmLabel = tvKmLabel;
    this.tvTotalDistance = tvTotalDistance;
    this.tvVehicleNo = tvVehicleNo;
  }

  /**
   * Narrows the return type to CardView, so card-specific methods are available without a cast.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayDistanceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the card gets no container layout params until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayDistanceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached, so bind gets this layout's root. Attaching afterwards requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.lay_distance_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayDistanceDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Example: ivDistance and ivVehicle found, tvKmLabel absent. id is R.id.tvKmLabel at the
    // break, the last two lookups never run, and the exception names tvKmLabel.
    missingId: {
      id = R.id.ivDistance;
      // The generic return is cast to AppCompatImageView at assignment. A view of another class
      // under this id throws ClassCastException, not the missing-view exception.
      AppCompatImageView ivDistance = ViewBindings.findChildViewById(rootView, R.id.ivDistance);
      if (ivDistance == null) {
        break missingId;
      }

      id = R.id.ivVehicle;
      AppCompatImageView ivVehicle = ViewBindings.findChildViewById(rootView, R.id.ivVehicle);
      if (ivVehicle == null) {
        break missingId;
      }

      id = R.id.tvKmLabel;
      AppCompatTextView tvKmLabel = ViewBindings.findChildViewById(rootView, R.id.tvKmLabel);
      if (tvKmLabel == null) {
        break missingId;
      }

      id = R.id.tvTotalDistance;
      AppCompatTextView tvTotalDistance = ViewBindings.findChildViewById(rootView, R.id.tvTotalDistance);
      if (tvTotalDistance == null) {
        break missingId;
      }

      id = R.id.tvVehicleNo;
      AppCompatTextView tvVehicleNo = ViewBindings.findChildViewById(rootView, R.id.tvVehicleNo);
      if (tvVehicleNo == null) {
        break missingId;
      }

      // The root is cast to CardView only here. A root of another class throws ClassCastException
      // after every lookup has passed.
      return new LayDistanceDetailBinding((CardView) rootView, ivDistance, ivVehicle, tvKmLabel,
          tvTotalDistance, tvVehicleNo);
    }
    // Reached only through a break. id then holds the missing view's id, turned into its full
    // package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
