/*
 * Turns the live tooltip layout into a typed holder of its views: inflate loads
 * R.layout.fragment_tooltip_live and passes the root to bind, which resolves fourteen child views
 * by id and throws NullPointerException if any is absent. The constructor is private and called
 * only from bind, so every instance has all fields non-null. Callers read the public final fields
 * directly and use getRoot as the view to place on screen.
 */
package welratec.flion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.flion.R;
import welratec.flion.widget.TooltipRow;

/**
 * ViewBinding for fragment_tooltip_live.xml.
 */
public final class FragmentTooltipLiveBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind casts the passed view to LinearLayout, so a root of another
   * class fails with ClassCastException, and only after every child lookup has succeeded.
   */
  private final LinearLayout rootView;

  public final TooltipRow alertRow;

  public final TooltipRow driverRow;

  public final TooltipRow fuelRow;

  public final AppCompatImageView ivOdometerIcon;

  public final AppCompatImageView ivWorkHourIcon;

  public final TooltipRow nearByRow;

  /**
   * Typed as a plain View, so any view class carrying this id satisfies the lookup in bind.
   */
  public final View odometerLineAnchor;

  public final TooltipRow streetViewRow;

  public final AppCompatTextView tvOdometer;

  public final AppCompatTextView tvOdometerLabel;

  public final AppCompatTextView tvWorkHour;

  public final AppCompatTextView tvWorkHourLabel;

  public final View workHourLineAnchor;

  /**
   * Unlike the row fields this is a RelativeLayout; a view with this id of another class makes the
   * assignment in bind throw ClassCastException instead of reporting a missing view.
   */
  public final RelativeLayout workHourRow;

  private FragmentTooltipLiveBinding(LinearLayout rootView, TooltipRow alertRow,
      TooltipRow driverRow, TooltipRow fuelRow, AppCompatImageView ivOdometerIcon,
      AppCompatImageView ivWorkHourIcon, TooltipRow nearByRow, View odometerLineAnchor,
      TooltipRow streetViewRow, AppCompatTextView tvOdometer, AppCompatTextView tvOdometerLabel,
      AppCompatTextView tvWorkHour, AppCompatTextView tvWorkHourLabel, View workHourLineAnchor,
      RelativeLayout workHourRow) {
    this.rootView = rootView;
    this.alertRow = alertRow;
    this.driverRow = driverRow;
    this.fuelRow = fuelRow;
    this.ivOdometerIcon = ivOdometerIcon;
    this.ivWorkHourIcon = ivWorkHourIcon;
    this.nearByRow = nearByRow;
    this.odometerLineAnchor = odometerLineAnchor;
    this.streetViewRow = streetViewRow;
    this.tvOdometer = tvOdometer;
    this.tvOdometerLabel = tvOdometerLabel;
    this.tvWorkHour = tvWorkHour;
    this.tvWorkHourLabel = tvWorkHourLabel;
    this.workHourLineAnchor = workHourLineAnchor;
    this.workHourRow = workHourRow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTooltipLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's layout attributes produce no LayoutParams and the view stays
    // detached, so the caller supplies params when adding it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTooltipLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed so the root gets LayoutParams for that container, but attach is always
    // false so this call returns the layout root rather than the parent; attaching is done by
    // addView below.
    View root = inflater.inflate(R.layout.fragment_tooltip_live, parent, false);
    // When attachToParent is true the parent must be non-null, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTooltipLiveBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing one is reported by name.
    int id;
    // Any null lookup breaks out of this labeled block, skipping the return and landing at the
    // throw below, while id still holds the id that was just tried.
    missingId: {
      id = R.id.alertRow;
      TooltipRow alertRow = ViewBindings.findChildViewById(rootView, id);
      if (alertRow == null) {
        break missingId;
      }

      id = R.id.driverRow;
      TooltipRow driverRow = ViewBindings.findChildViewById(rootView, id);
      if (driverRow == null) {
        break missingId;
      }

      id = R.id.fuelRow;
      TooltipRow fuelRow = ViewBindings.findChildViewById(rootView, id);
      if (fuelRow == null) {
        break missingId;
      }

      id = R.id.ivOdometerIcon;
      AppCompatImageView ivOdometerIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivOdometerIcon == null) {
        break missingId;
      }

      id = R.id.ivWorkHourIcon;
      AppCompatImageView ivWorkHourIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivWorkHourIcon == null) {
        break missingId;
      }

      id = R.id.nearByRow;
      TooltipRow nearByRow = ViewBindings.findChildViewById(rootView, id);
      if (nearByRow == null) {
        break missingId;
      }

      id = R.id.odometerLineAnchor;
      View odometerLineAnchor = ViewBindings.findChildViewById(rootView, id);
      if (odometerLineAnchor == null) {
        break missingId;
      }

      id = R.id.streetViewRow;
      TooltipRow streetViewRow = ViewBindings.findChildViewById(rootView, id);
      if (streetViewRow == null) {
        break missingId;
      }

      id = R.id.tvOdometer;
      AppCompatTextView tvOdometer = ViewBindings.findChildViewById(rootView, id);
      if (tvOdometer == null) {
        break missingId;
      }

      id = R.id.tvOdometerLabel;
      AppCompatTextView tvOdometerLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvOdometerLabel == null) {
        break missingId;
      }

      id = R.id.tvWorkHour;
      AppCompatTextView tvWorkHour = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkHour == null) {
        break missingId;
      }

      id = R.id.tvWorkHourLabel;
      AppCompatTextView tvWorkHourLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkHourLabel == null) {
        break missingId;
      }

      id = R.id.workHourLineAnchor;
      View workHourLineAnchor = ViewBindings.findChildViewById(rootView, id);
      if (workHourLineAnchor == null) {
        break missingId;
      }

      id = R.id.workHourRow;
      RelativeLayout workHourRow = ViewBindings.findChildViewById(rootView, id);
      if (workHourRow == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups found a view.
      return new FragmentTooltipLiveBinding((LinearLayout) rootView, alertRow, driverRow, fuelRow,
          ivOdometerIcon, ivWorkHourIcon, nearByRow, odometerLineAnchor, streetViewRow, tvOdometer,
          tvOdometerLabel, tvWorkHour, tvWorkHourLabel, workHourLineAnchor, workHourRow);
    }
    // getResourceName yields the full name in the form package:id/name; for example, a layout
    // lacking driverRow passes the alertRow check, fails at driverRow, and the message ends in
    // id/driverRow. A rootView with no children fails at the first lookup and names alertRow.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
