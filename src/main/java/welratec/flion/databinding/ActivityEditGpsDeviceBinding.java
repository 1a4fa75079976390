/*
 * Holds typed references to every view of the GPS-device edit screen: the app bar, a nested
 * port-allocation sheet binding, three buttons, the edit fields, a time-zone spinner and several
 * text views. Callers obtain it through inflate or bind; inflate builds the tree and delegates to
 * bind. bind checks eighteen child ids one by one and passes the results to the private
 * constructor only when all are present. The included sheet is bound through
 * SheetPortAllocationBinding as soon as its view is found, and a missing view ends binding with a
 * NullPointerException naming the first absent id.
 */
package welratec.flion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import welratec.flion.R;
import welratec.flion.widget.PasswordEditText;

public final class ActivityEditGpsDeviceBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * A nested binding, not a view: the sheet's own children are reached through this object.
   */
  @NonNull
  public final SheetPortAllocationBinding bottomSheetEditGps;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnPortAllocation;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final CardView cardSave;

  @NonNull
  public final PasswordEditText edDeviceName;

  @NonNull
  public final AppCompatEditText edImeiNumber;

  @NonNull
  public final AppCompatEditText edSimNumber;

  @NonNull
  public final PasswordEditText edVehicleName;

  @NonNull
  public final PasswordEditText edVehicleNumber;

  @NonNull
  public final ImageView imgBlur;

  @NonNull
  public final LinearLayout panelExpireDate;

  @NonNull
  public final AppCompatSpinner spTimeZone;

  @NonNull
  public final TextView tvCreatedDate;

  @NonNull
  public final TextView tvDeviceModel;

  @NonNull
  public final TextView tvExpireDate;

  @NonNull
  public final TextView tvLocation;

  /**
   * Private, so only bind creates instances, after checking every argument for null. Several
   * parameters share a type (three Button, three PasswordEditText, two AppCompatEditText, four
   * TextView), so bind must pass its arguments in exactly this order. Swapping two of the same
   * type still compiles but binds the wrong views.
   */
  private ActivityEditGpsDeviceBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull SheetPortAllocationBinding bottomSheetEditGps,
      @NonNull Button btnCancel, @NonNull Button btnPortAllocation, @NonNull Button btnSave,
      @NonNull CardView cardSave, @NonNull PasswordEditText edDeviceName,
      @NonNull AppCompatEditText edImeiNumber, @NonNull AppCompatEditText edSimNumber,
      @NonNull PasswordEditText edVehicleName, @NonNull PasswordEditText edVehicleNumber,
      @NonNull ImageView imgBlur, @NonNull LinearLayout panelExpireDate,
      @NonNull AppCompatSpinner spTimeZone, @NonNull TextView tvCreatedDate,
      @NonNull TextView tvDeviceModel, @NonNull TextView tvExpireDate,
      @NonNull TextView tvLocation) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.bottomSheetEditGps = bottomSheetEditGps;
    this.btnCancel = btnCancel;
    this.btnPortAllocation = btnPortAllocation;
    this.btnSave = btnSave;
    this.cardSave = cardSave;
    this.edDeviceName = edDeviceName;
    this.edImeiNumber = edImeiNumber;
    this.edSimNumber = edSimNumber;
    this.edVehicleName = edVehicleName;
    this.edVehicleNumber = edVehicleNumber;
    this.imgBlur = imgBlur;
    this.panelExpireDate = panelExpireDate;
    this.spTimeZone = spTimeZone;
    this.tvCreatedDate = tvCreatedDate;
    this.tvDeviceModel = tvDeviceModel;
    this.tvExpireDate = tvExpireDate;
    this.tvLocation = tvLocation;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditGpsDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditGpsDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params because attachToRoot is false. The
    // addView below attaches the root afterwards, which keeps root pointing at the layout's own
    // root view for bind.
    View root = inflater.inflate(R.layout.activity_edit_gps_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditGpsDeviceBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this fixed order and stop at the first failure, so when several views are
    // missing only the earliest is reported; for example, with both btn_save and tv_location
    // absent the error names btn_save.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.bottomSheetEditGps;
      View bottomSheetEditGps = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetEditGps == null) {
        break missingId;
      }
      // Created only after the sheet view is known to be non-null; the plain view is not kept,
      // only its binding.
      SheetPortAllocationBinding binding_bottomSheetEditGps = SheetPortAllocationBinding.bind(bottomSheetEditGps);

      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_port_allocation;
      Button btnPortAllocation = ViewBindings.findChildViewById(rootView, id);
      if (btnPortAllocation == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.cardSave;
      CardView cardSave = ViewBindings.findChildViewById(rootView, id);
      if (cardSave == null) {
        break missingId;
      }

      id = R.id.ed_device_name;
      PasswordEditText edDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (edDeviceName == null) {
        break missingId;
      }

      id = R.id.ed_imei_number;
      AppCompatEditText edImeiNumber = ViewBindings.findChildViewById(rootView, id);
      if (edImeiNumber == null) {
        break missingId;
      }

      id = R.id.ed_sim_number;
      AppCompatEditText edSimNumber = ViewBindings.findChildViewById(rootView, id);
      if (edSimNumber == null) {
        break missingId;
      }

      id = R.id.ed_vehicle_name;
      PasswordEditText edVehicleName = ViewBindings.findChildViewById(rootView, id);
      if (edVehicleName == null) {
        break missingId;
      }

      id = R.id.ed_vehicle_number;
      PasswordEditText edVehicleNumber = ViewBindings.findChildViewById(rootView, id);
      if (edVehicleNumber == null) {
        break missingId;
      }

      id = R.id.img_blur;
      ImageView imgBlur = ViewBindings.findChildViewById(rootView, id);
      if (imgBlur == null) {
        break missingId;
      }

      id = R.id.panel_expire_date;
      LinearLayout panelExpireDate = ViewBindings.findChildViewById(rootView, id);
      if (panelExpireDate == null) {
        break missingId;
      }

      id = R.id.sp_time_zone;
      AppCompatSpinner spTimeZone = ViewBindings.findChildViewById(rootView, id);
      if (spTimeZone == null) {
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

      id = R.id.tv_expire_date;
      TextView tvExpireDate = ViewBindings.findChildViewById(rootView, id);
      if (tvExpireDate == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      // This cast requires the layout root to be a CoordinatorLayout; otherwise it throws
      // ClassCastException after every child lookup has passed.
      return new ActivityEditGpsDeviceBinding((CoordinatorLayout) rootView, appBarLayout,
          binding_bottomSheetEditGps, btnCancel, btnPortAllocation, btnSave, cardSave, edDeviceName,
          edImeiNumber, edSimNumber, edVehicleName, edVehicleNumber, imgBlur, panelExpireDate,
          spTimeZone, tvCreatedDate, tvDeviceModel, tvExpireDate, tvLocation);
    }
    // id is the one whose lookup failed, turned into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
