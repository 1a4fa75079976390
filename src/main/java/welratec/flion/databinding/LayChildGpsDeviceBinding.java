/*
 * Binds lay_child_gps_device, rooted at a CardView, to a FloatingActionButton, a TableLayout and
 * ten TextViews. inflate builds the tree and hands it to bind. bind resolves the twelve children
 * in a fixed order and constructs the binding only when all are present, so every public field is
 * non-null once a binding exists. A missing child stops the lookups and raises
 * NullPointerException naming that child.
 */
package welratec.flion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import welratec.flion.R;

public final class LayChildGpsDeviceBinding implements ViewBinding {
  /**
   * The CardView returned by getRoot. bind produces it by casting the view it is given.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FloatingActionButton fabEdit;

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
   * The constructor is private, so instances come only from bind, after each argument has been
   * checked for null.
   */
  private LayChildGpsDeviceBinding(@NonNull CardView rootView,
      @NonNull FloatingActionButton fabEdit, @NonNull TableLayout table,
      @NonNull TextView tvActivationDate, @NonNull TextView tvCompany,
      @NonNull TextView tvCreatedDate, @NonNull TextView tvDeviceModel,
      @NonNull TextView tvImeiNumber, @NonNull TextView tvLocation, @NonNull TextView tvSimNumber,
      @NonNull TextView tvTotalPort, @NonNull TextView tvVehicleName,
      @NonNull TextView tvVehicleNumber) {
    this.rootView = rootView;
    this.fabEdit = fabEdit;
    this.table = table;
    this.tvActivationDate = tvActivationDate;
    this.tvCompany = tvCompany;
    this.tvCreatedDate = tvCreatedDate;
    this.tvDeviceModel = tvDeviceModel;
    this.tvImeiNumber = tvImeiNumber;
    this.tvLocation = tvLocation;
    this.tvSimNumber = tvSimNumber;
    this.tvTotalPort = tvTotalPort;
    this.tvVehicleName = tvVehicleName;
    this.tvVehicleNumber = tvVehicleNumber;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * This form inflates with no parent, so the root gets no parent-specific layout params and is
   * not attached.
   */
  @NonNull
  public static LayChildGpsDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayChildGpsDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater size the root for that parent.
    // addView below attaches it only on request, and a null parent there throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.lay_child_gps_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayChildGpsDeviceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each null check jumps out of this labeled block to the throw, leaving id at the failed
    // lookup. For example, if fab_edit, table and tv_activation_date resolve but tv_company does
    // not, the message names tv_company and the remaining eight ids are never looked up.
    missingId: {
      id = R.id.fab_edit;
      FloatingActionButton fabEdit = ViewBindings.findChildViewById(rootView, id);
      if (fabEdit == null) {
        break missingId;
      }

      id = R.id.table;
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

      // Reached only after all twelve lookups returned non-null. The root must be a CardView, or
      // the cast throws ClassCastException.
      return new LayChildGpsDeviceBinding((CardView) rootView, fabEdit, table, tvActivationDate,
          tvCompany, tvCreatedDate, tvDeviceModel, tvImeiNumber, tvLocation, tvSimNumber,
          tvTotalPort, tvVehicleName, tvVehicleNumber);
    }
    // This sits outside the labeled block, so it runs only after a break, while the normal path
    // returns from inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
