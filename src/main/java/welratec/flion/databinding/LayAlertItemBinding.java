/*
 * Binds the lay_alert_item layout, rooted at a RelativeLayout, to typed fields for a CardView, an
 * ImageView and four TextViews. inflate builds the view tree and passes it to bind. bind looks up
 * each child by id in a fixed order and builds the binding only once all six are found. It stops
 * at the first missing id and throws NullPointerException naming that resource.
 */
package welratec.flion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.flion.R;

public final class LayAlertItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imgAlertType;

  @NonNull
  public final TextView tvAlertDateTime;

  @NonNull
  public final TextView tvAlertType;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvVehicleNo;

  private LayAlertItemBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardView,
      @NonNull ImageView imgAlertType, @NonNull TextView tvAlertDateTime,
      @NonNull TextView tvAlertType, @NonNull TextView tvLocation, @NonNull TextView tvVehicleNo) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imgAlertType = imgAlertType;
    this.tvAlertDateTime = tvAlertDateTime;
    this.tvAlertType = tvAlertType;
    this.tvLocation = tvLocation;
    this.tvVehicleNo = tvVehicleNo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayAlertItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayAlertItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated against parent so that its layout params fit that parent, then attached
    // only on request. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.lay_alert_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayAlertItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // break missingId leaves this labeled block and skips the return, so control falls to the
    // throw with id still set to the failed lookup. For example, if card_view is found but
    // img_alert_type is not, the message names img_alert_type and the four text-view ids after it
    // are never checked.
    missingId: {
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.img_alert_type;
      ImageView imgAlertType = ViewBindings.findChildViewById(rootView, id);
      if (imgAlertType == null) {
        break missingId;
      }

      id = R.id.tv_AlertDateTime;
      TextView tvAlertDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertDateTime == null) {
        break missingId;
      }

      id = R.id.tv_AlertType;
      TextView tvAlertType = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertType == null) {
        break missingId;
      }

      id = R.id.tv_Location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_VehicleNo;
      TextView tvVehicleNo = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleNo == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The cast requires the root to be a
      // RelativeLayout, otherwise it throws ClassCastException.
      return new LayAlertItemBinding((RelativeLayout) rootView, cardView, imgAlertType,
          tvAlertDateTime, tvAlertType, tvLocation, tvVehicleNo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
