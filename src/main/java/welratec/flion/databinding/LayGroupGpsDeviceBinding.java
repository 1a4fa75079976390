/*
 * Binds the lay_group_gps_device layout, a LinearLayout listing one device through a card, an edit
 * button, two images, an inner LinearLayout, a table and eleven text views. The inflate overloads
 * build this tree and pass its root to bind. bind looks up all seventeen child views by id in a
 * fixed order and stores them with the root in a new holder. If any lookup fails, bind stops at
 * that view and throws with its resource name, so a layout that drops or renames an id fails at
 * bind time rather than on later use.
 */
package welratec.flion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import org.jetbrains.annotations.Contract;

import welratec.flion.R;

/**
 * Every child field is non-null once built, since bind constructs an instance only after all
 * seventeen lookups succeed.
 */
public final class LayGroupGpsDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardChildGpsDevice;

  @NonNull
  public final FloatingActionButton fabEdit;

  @NonNull
  public final ImageView imgIndicator;

  @NonNull
  public final ImageView imgStatus;

  @NonNull
  public final LinearLayout llGpsOverview;

  @NonNull
  public final TableLayout table;

  @NonNull
  public final TextView tvActivationDate;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvCreatedDate;

  @NonNull
  public final TextView tvDeviceModel;

  @NonNull
  public final TextView tvGroup;

  @NonNull
  public final TextView tvImeiNumber;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvSimNumber;

  @NonNull
  public final TextView tvTotalPort;

  @NonNull
  public final TextView tvVehicleName;

  @NonNull
  public final TextView tvVehicleNumber;

  /**
   * Private so instances come only from bind, which guarantees every argument was found.
   */
  private LayGroupGpsDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardChildGpsDevice, @NonNull FloatingActionButton fabEdit,
      @NonNull ImageView imgIndicator, @NonNull ImageView imgStatus,
      @NonNull LinearLayout llGpsOverview, @NonNull TableLayout table,
      @NonNull TextView tvActivationDate, @NonNull TextView tvCompany,
      @NonNull TextView tvCreatedDate, @NonNull TextView tvDeviceModel, @NonNull TextView tvGroup,
      @NonNull TextView tvImeiNumber, @NonNull TextView tvLocation, @NonNull TextView tvSimNumber,
      @NonNull TextView tvTotalPort, @NonNull TextView tvVehicleName,
      @NonNull TextView tvVehicleNumber) {
    this.rootView = rootView;
    this.cardChildGpsDevice = cardChildGpsDevice;
    this.fabEdit = fabEdit;
    this.imgIndicator = imgIndicator;
    this.imgStatus = imgStatus;
    this.llGpsOverview = llGpsOverview;
    this.table = table;
    this.tvActivationDate = tvActivationDate;
    this.tvCompany = tvCompany;
    this.tvCreatedDate = tvCreatedDate;
    this.tvDeviceModel = tvDeviceModel;
    this.tvGroup = tvGroup;
    this.tvImeiNumber = tvImeiNumber;
    this.tvLocation = tvLocation;
    this.tvSimNumber = tvSimNumber;
    this.tvTotalPort = tvTotalPort;
    this.tvVehicleName = tvVehicleName;
    this.tvVehicleNumber = tvVehicleNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  @Contract("_ -> new")
  public static LayGroupGpsDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: no parent to take layout params from, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  @Contract("_, _, _ -> new")
  public static LayGroupGpsDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching is done separately below so the value
    // handed to bind is the inflated LinearLayout, not the parent.
    View root = inflater.inflate(R.layout.lay_group_gps_device, parent, false);
    // parent must be non-null here whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Contract("_ -> new")
  public static LayGroupGpsDeviceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before each search, so at a break it holds only the failing id. Example:
    // if the first sixteen lookups succeed and tv_vehicle_number is absent, id holds
    // R.id.tv_vehicle_number when control leaves the block, and that is the id named in the
    // exception.
    missingId: {
      // This id and llGpsOverview are written in camel case while the others use underscores; each
      // R field must match the name in the layout XML exactly.
      id = R.id.cardChildGpsDevice;
      CardView cardChildGpsDevice = ViewBindings.findChildViewById(rootView, id);
      if (cardChildGpsDevice == null) {
        break missingId;
      }

      id = R.id.fab_edit;
      FloatingActionButton fabEdit = ViewBindings.findChildViewById(rootView, id);
      if (fabEdit == null) {
        break missingId;
      }

      id = R.id.img_indicator;
      ImageView imgIndicator = ViewBindings.findChildViewById(rootView, id);
      if (imgIndicator == null) {
        break missingId;
      }

      id = R.id.img_status;
      ImageView imgStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgStatus == null) {
        break missingId;
      }

      id = R.id.llGpsOverview;
      LinearLayout llGpsOverview = ViewBindings.findChildViewById(rootView, id);
      if (llGpsOverview == null) {
        break missingId;
      }

      id = R.id.table;
      // The generic lookup result is cast at this assignment, so a view with id table of another
      // class raises ClassCastException rather than yielding null.
      TableLayout table = ViewBindings.findChildViewById(rootView, id);
      if (table == null) {
        break missingId;
      }

      id = R.id.tv_activation_date;
      TextView tvActivationDate = ViewBindings.findChildViewById(rootView, id);
      if (tvActivationDate == null) {
        break missingId;
      }

      id = R.id.tv_company;
      TextView tvCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tv_created_date;
      TextView tvCreatedDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreatedDate == null) {
        break missingId;
      }

      id = R.id.tv_device_model;
      TextView tvDeviceModel = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceModel == null) {
        break missingId;
      }

      id = R.id.tv_group;
      TextView tvGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvGroup == null) {
        break missingId;
      }

      id = R.id.tv_imei_number;
      TextView tvImeiNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvImeiNumber == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_sim_number;
      TextView tvSimNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvSimNumber == null) {
        break missingId;
      }

      id = R.id.tv_total_port;
      TextView tvTotalPort = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPort == null) {
        break missingId;
      }

      id = R.id.tv_vehicle_name;
      TextView tvVehicleName = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleName == null) {
        break missingId;
      }

      id = R.id.tv_vehicle_number;
      TextView tvVehicleNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleNumber == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, which fails with ClassCastException if the layout's root
      // element changes type.
      return new LayGroupGpsDeviceBinding((LinearLayout) rootView, cardChildGpsDevice, fabEdit,
          imgIndicator, imgStatus, llGpsOverview, table, tvActivationDate, tvCompany,
          tvCreatedDate, tvDeviceModel, tvGroup, tvImeiNumber, tvLocation, tvSimNumber,
          tvTotalPort, tvVehicleName, tvVehicleNumber);
    }
    // Reached only through a break, so id is the first missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
