/*
 * Holds typed references to the views of the sensor tooltip layout: inflate loads
 * R.layout.fragment_tooltip_sensor and hands the root to bind, which resolves thirty-two child
 * views by id and throws NullPointerException naming the first one it cannot find. Twenty-two of
 * them are TooltipRow rows; the rest are one ConstraintLayout, two Group helpers, one image, five
 * text views and one plain View. The constructor is private and called only from bind, so any
 * instance has non-null values in all fields. Callers read the fields directly and put getRoot, a
 * LinearLayout, into their hierarchy.
 */
package welratec.flion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.flion.R;
import welratec.flion.widget.TooltipRow;

/**
 * ViewBinding for fragment_tooltip_sensor.xml.
 */
public final class FragmentTooltipSensorBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind casts the passed view to LinearLayout, so a root of another
   * class throws ClassCastException once all children have been found.
   */
  private final LinearLayout rootView;

  public final TooltipRow altitudeRow;

  public final TooltipRow angleRow;

  public final TooltipRow areaCodeRow;

  public final ConstraintLayout batteryRow;

  public final TooltipRow cellIdRow;

  public final TooltipRow cellProviderPortRow;

  public final TooltipRow cellProviderRow;

  public final TooltipRow door1Row;

  public final TooltipRow door2Row;

  public final TooltipRow door3Row;

  public final TooltipRow door4Row;

  public final TooltipRow externalPowerRow;

  /**
   * A ConstraintLayout Group applies the visibility set on it to every view it references, so each
   * of these two toggles its referenced views as one unit; which views those are is fixed by the
   * layout.
   */
  public final Group groupBatteryPercentage;

  public final Group groupBatteryVoltage;

  public final TooltipRow gsmRow;

  public final TooltipRow hDopRow;

  public final TooltipRow humidityRow;

  public final AppCompatImageView ivBattery;

  public final TooltipRow movementRow;

  public final TooltipRow networkModeRow;

  public final TooltipRow oilPressureRow;

  public final TooltipRow pDopRow;

  public final TooltipRow rpmRow;

  public final TooltipRow satelliteRow;

  public final TooltipRow seatBeltRow;

  public final TooltipRow sleepModeRow;

  public final AppCompatTextView tvBatteryLabel;

  public final AppCompatTextView tvBatteryPercentage;

  public final AppCompatTextView tvBatteryPercentageLabel;

  public final AppCompatTextView tvInternalBatteryVoltage;

  public final AppCompatTextView tvInternalBatteryVoltageLabel;

  /**
   * Declared as a plain View, so any view class carrying this id passes the lookup.
   */
  public final View viewRunningDuration;

  /**
   * Parameters follow the field declaration order, and bind must pass its locals in that same
   * order; since many neighbours share the type TooltipRow, swapped arguments would still compile
   * and store one row under another's field.
   */
  private FragmentTooltipSensorBinding(LinearLayout rootView, TooltipRow altitudeRow,
      TooltipRow angleRow, TooltipRow areaCodeRow, ConstraintLayout batteryRow, TooltipRow cellIdRow,
      TooltipRow cellProviderPortRow, TooltipRow cellProviderRow, TooltipRow door1Row,
      TooltipRow door2Row, TooltipRow door3Row, TooltipRow door4Row, TooltipRow externalPowerRow,
      Group groupBatteryPercentage, Group groupBatteryVoltage, TooltipRow gsmRow, TooltipRow hDopRow,
      TooltipRow humidityRow, AppCompatImageView ivBattery, TooltipRow movementRow,
      TooltipRow networkModeRow, TooltipRow oilPressureRow, TooltipRow pDopRow, TooltipRow rpmRow,
      TooltipRow satelliteRow, TooltipRow seatBeltRow, TooltipRow sleepModeRow,
      AppCompatTextView tvBatteryLabel, AppCompatTextView tvBatteryPercentage,
      AppCompatTextView tvBatteryPercentageLabel, AppCompatTextView tvInternalBatteryVoltage,
      AppCompatTextView tvInternalBatteryVoltageLabel, View viewRunningDuration) {
    this.rootView = rootView;
    this.altitudeRow = altitudeRow;
    this.angleRow = angleRow;
    this.areaCodeRow = areaCodeRow;
    this.batteryRow = batteryRow;
    this.cellIdRow = cellIdRow;
    this.cellProviderPortRow = cellProviderPortRow;
    this.cellProviderRow = cellProviderRow;
    this.door1Row = door1Row;
    this.door2Row = door2Row;
    this.door3Row = door3Row;
    this.door4Row = door4Row;
    this.externalPowerRow = externalPowerRow;
    this.groupBatteryPercentage = groupBatteryPercentage;
    this.groupBatteryVoltage = groupBatteryVoltage;
    this.gsmRow = gsmRow;
    this.hDopRow = hDopRow;
    this.humidityRow = humidityRow;
    this.ivBattery = ivBattery;
    this.movementRow = movementRow;
    this.networkModeRow = networkModeRow;
    this.oilPressureRow = oilPressureRow;
    this.pDopRow = pDopRow;
    this.rpmRow = rpmRow;
    this.satelliteRow = satelliteRow;
    this.seatBeltRow = seatBeltRow;
    this.sleepModeRow = sleepModeRow;
    this.tvBatteryLabel = tvBatteryLabel;
    this.tvBatteryPercentage = tvBatteryPercentage;
    this.tvBatteryPercentageLabel = tvBatteryPercentageLabel;
    this.tvInternalBatteryVoltage = tvInternalBatteryVoltage;
    this.tvInternalBatteryVoltageLabel = tvInternalBatteryVoltageLabel;
    this.viewRunningDuration = viewRunningDuration;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same object bind received as rootView, narrowed from View to LinearLayout
    // through the covariant override.
    return rootView;
  }

  @NonNull
  public static FragmentTooltipSensorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's layout attributes produce no LayoutParams and the view is not
    // attached; the caller must add it and supply params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTooltipSensorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed so LayoutParams are built for that container, but attach stays false so the
    // call returns the layout root instead of the parent; attaching is done below with addView.
    View root = inflater.inflate(R.layout.fragment_tooltip_sensor, parent, false);
    // A true attachToParent requires a non-null parent, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTooltipSensorBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing one is reported by name.
    int id;
    // Each null result breaks out of this labeled block, skipping the constructor call; id was
    // assigned just before that lookup, so after the block it identifies the missing view. When
    // several are missing, only the earliest in this order is reported.
    missingId: {
      id = R.id.altitudeRow;
      TooltipRow altitudeRow = ViewBindings.findChildViewById(rootView, id);
      if (altitudeRow == null) {
        break missingId;
      }

      id = R.id.angleRow;
      TooltipRow angleRow = ViewBindings.findChildViewById(rootView, id);
      if (angleRow == null) {
        break missingId;
      }

      id = R.id.areaCodeRow;
      TooltipRow areaCodeRow = ViewBindings.findChildViewById(rootView, id);
      if (areaCodeRow == null) {
        break missingId;
      }

      // This lookup asks for a ConstraintLayout; if the view with this id is another class, the
      // assignment throws ClassCastException rather than reaching the missing-view message.
      id = R.id.batteryRow;
      ConstraintLayout batteryRow = ViewBindings.findChildViewById(rootView, id);
      if (batteryRow == null) {
        break missingId;
      }

      id = R.id.cellIdRow;
      TooltipRow cellIdRow = ViewBindings.findChildViewById(rootView, id);
      if (cellIdRow == null) {
        break missingId;
      }

      id = R.id.cellProviderPortRow;
      TooltipRow cellProviderPortRow = ViewBindings.findChildViewById(rootView, id);
      if (cellProviderPortRow == null) {
        break missingId;
      }

      id = R.id.cellProviderRow;
      TooltipRow cellProviderRow = ViewBindings.findChildViewById(rootView, id);
      if (cellProviderRow == null) {
        break missingId;
      }

      id = R.id.door1Row;
      TooltipRow door1Row = ViewBindings.findChildViewById(rootView, id);
      if (door1Row == null) {
        break missingId;
      }

      id = R.id.door2Row;
      TooltipRow door2Row = ViewBindings.findChildViewById(rootView, id);
      if (door2Row == null) {
        break missingId;
      }

      id = R.id.door3Row;
      TooltipRow door3Row = ViewBindings.findChildViewById(rootView, id);
      if (door3Row == null) {
        break missingId;
      }

      id = R.id.door4Row;
      TooltipRow door4Row = ViewBindings.findChildViewById(rootView, id);
      if (door4Row == null) {
        break missingId;
      }

      id = R.id.externalPowerRow;
      TooltipRow externalPowerRow = ViewBindings.findChildViewById(rootView, id);
      if (externalPowerRow == null) {
        break missingId;
      }

      // Group is a View subclass placed in the hierarchy, so findChildViewById finds it the same
      // way as the rows.
      id = R.id.groupBatteryPercentage;
      Group groupBatteryPercentage = ViewBindings.findChildViewById(rootView, id);
      if (groupBatteryPercentage == null) {
        break missingId;
      }

      id = R.id.groupBatteryVoltage;
      Group groupBatteryVoltage = ViewBindings.findChildViewById(rootView, id);
      if (groupBatteryVoltage == null) {
        break missingId;
      }

      id = R.id.gsmRow;
      TooltipRow gsmRow = ViewBindings.findChildViewById(rootView, id);
      if (gsmRow == null) {
        break missingId;
      }

      id = R.id.hDopRow;
      TooltipRow hDopRow = ViewBindings.findChildViewById(rootView, id);
      if (hDopRow == null) {
        break missingId;
      }

      id = R.id.humidityRow;
      TooltipRow humidityRow = ViewBindings.findChildViewById(rootView, id);
      if (humidityRow == null) {
        break missingId;
      }

      id = R.id.ivBattery;
      // Looked up as AppCompatImageView, so a view with this id must be that class or a subclass.
      AppCompatImageView ivBattery = ViewBindings.findChildViewById(rootView, id);
      if (ivBattery == null) {
        break missingId;
      }

      id = R.id.movementRow;
      TooltipRow movementRow = ViewBindings.findChildViewById(rootView, id);
      if (movementRow == null) {
        break missingId;
      }

      id = R.id.networkModeRow;
      TooltipRow networkModeRow = ViewBindings.findChildViewById(rootView, id);
      if (networkModeRow == null) {
        break missingId;
      }

      id = R.id.oilPressureRow;
      TooltipRow oilPressureRow = ViewBindings.findChildViewById(rootView, id);
      if (oilPressureRow == null) {
        break missingId;
      }

      id = R.id.pDopRow;
      TooltipRow pDopRow = ViewBindings.findChildViewById(rootView, id);
      if (pDopRow == null) {
        break missingId;
      }

      id = R.id.rpmRow;
      TooltipRow rpmRow = ViewBindings.findChildViewById(rootView, id);
      if (rpmRow == null) {
        break missingId;
      }

      id = R.id.satelliteRow;
      TooltipRow satelliteRow = ViewBindings.findChildViewById(rootView, id);
      if (satelliteRow == null) {
        break missingId;
      }

      id = R.id.seatBeltRow;
      TooltipRow seatBeltRow = ViewBindings.findChildViewById(rootView, id);
      if (seatBeltRow == null) {
        break missingId;
      }

      id = R.id.sleepModeRow;
      TooltipRow sleepModeRow = ViewBindings.findChildViewById(rootView, id);
      if (sleepModeRow == null) {
        break missingId;
      }

      id = R.id.tvBatteryLabel;
      AppCompatTextView tvBatteryLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryLabel == null) {
        break missingId;
      }

      id = R.id.tvBatteryPercentage;
      AppCompatTextView tvBatteryPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryPercentage == null) {
        break missingId;
      }

      id = R.id.tvBatteryPercentageLabel;
      AppCompatTextView tvBatteryPercentageLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryPercentageLabel == null) {
        break missingId;
      }

      id = R.id.tvInternalBatteryVoltage;
      AppCompatTextView tvInternalBatteryVoltage = ViewBindings.findChildViewById(rootView, id);
      if (tvInternalBatteryVoltage == null) {
        break missingId;
      }

      id = R.id.tvInternalBatteryVoltageLabel;
      AppCompatTextView tvInternalBatteryVoltageLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvInternalBatteryVoltageLabel == null) {
        break missingId;
      }

      // Last of the thirty-two lookups; getting past this check means none returned null.
      id = R.id.viewRunningDuration;
      View viewRunningDuration = ViewBindings.findChildViewById(rootView, id);
      if (viewRunningDuration == null) {
        break missingId;
      }

      // The cast of rootView to LinearLayout happens only here, so a wrong root class is detected
      // after all children are found, as ClassCastException instead of the missing-view error.
      return new FragmentTooltipSensorBinding((LinearLayout) rootView, altitudeRow, angleRow,
          areaCodeRow, batteryRow, cellIdRow, cellProviderPortRow, cellProviderRow, door1Row,
          door2Row, door3Row, door4Row, externalPowerRow, groupBatteryPercentage,
          groupBatteryVoltage, gsmRow, hDopRow, humidityRow, ivBattery, movementRow, networkModeRow,
          oilPressureRow, pDopRow, rpmRow, satelliteRow, seatBeltRow, sleepModeRow, tvBatteryLabel,
          tvBatteryPercentage, tvBatteryPercentageLabel, tvInternalBatteryVoltage,
          tvInternalBatteryVoltageLabel, viewRunningDuration);
    }
    // For example, if the layout lacked door3Row, the lookups from altitudeRow to door2Row
    // succeed, the door3Row lookup returns null, id still holds R.id.door3Row, and the message
    // ends in its full name of the form package:id/door3Row; the lookups after it are never made.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
