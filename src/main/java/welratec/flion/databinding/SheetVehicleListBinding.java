/*
 * Gives typed access to the views of the sheet_vehicle_list layout, whose root must be a
 * LinearLayout. The inflate methods inflate the layout and pass its root to bind. bind looks up
 * six child views by id and throws, naming the first id it cannot find, before any binding is
 * built.
 */
package welratec.flion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.flion.R;

public final class SheetVehicleListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgClose;

  /**
   * Not looked up by id. bind sets it to the root view itself, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout sheetVehicleList;

  @NonNull
  public final TextView tvDialer;

  @NonNull
  public final TextView tvLiveMap;

  @NonNull
  public final TextView tvLock;

  @NonNull
  public final TextView tvRoute;

  @NonNull
  public final TextView tvVehicleNumber;

  /**
   * Private. bind calls it only after every lookup has returned a non-null view.
   */
  private SheetVehicleListBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgClose,
      @NonNull LinearLayout sheetVehicleList, @NonNull TextView tvDialer,
      @NonNull TextView tvLiveMap, @NonNull TextView tvLock, @NonNull TextView tvRoute,
      @NonNull TextView tvVehicleNumber) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.sheetVehicleList = sheetVehicleList;
    this.tvDialer = tvDialer;
    this.tvLiveMap = tvLiveMap;
    this.tvLock = tvLock;
    this.tvRoute = tvRoute;
    this.tvVehicleNumber = tvVehicleNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetVehicleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetVehicleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attachToParent is true, so that bind gets the
    // layout's own root rather than the parent. A true flag needs a non-null parent, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.sheet_vehicle_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetVehicleListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // The id is set before each search, so a break leaves it holding the first missing view. If
    // img_close is missing, the root cast and the text view lookups never run.
    missingId: {
      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout. This only happens after
      // img_close has been found.
      LinearLayout sheetVehicleList = (LinearLayout) rootView;

      id = R.id.tv_dialer;
      TextView tvDialer = ViewBindings.findChildViewById(rootView, id);
      if (tvDialer == null) {
        break missingId;
      }

      id = R.id.tv_live_map;
      TextView tvLiveMap = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveMap == null) {
        break missingId;
      }

      id = R.id.tv_lock;
      TextView tvLock = ViewBindings.findChildViewById(rootView, id);
      if (tvLock == null) {
        break missingId;
      }

      id = R.id.tv_route;
      TextView tvRoute = ViewBindings.findChildViewById(rootView, id);
      if (tvRoute == null) {
        break missingId;
      }

      id = R.id.tv_vehicle_number;
      TextView tvVehicleNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleNumber == null) {
        break missingId;
      }

      return new SheetVehicleListBinding((LinearLayout) rootView, imgClose, sheetVehicleList,
          tvDialer, tvLiveMap, tvLock, tvRoute, tvVehicleNumber);
    }
    // Turns the id into a name such as welratec.flion:id/tv_lock for the message. The
    // NullPointerException is not caught anywhere in this class.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
