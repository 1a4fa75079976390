/*
 * Builds typed references to the views of the single-vehicle tooltip layout so callers can reach
 * them without looking them up by id. Both `inflate` overloads create the view tree and pass it to
 * `bind`. `bind` looks up each required descendant by id, in a fixed order, and gives up at the
 * first one that is absent. The root itself is reused as `panelSingleVehicleTooltip`, and the
 * `panelTooltipPort` child is wrapped in its own nested binding. Fields are set once in the
 * private constructor and never reassigned, so a binding always reflects the tree it was bound to.
 */
package welratec.flion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import welratec.flion.R;

/**
 * Instances come only from `bind`, so every public field is non-null once a caller holds one.
 */
public final class LaySingleVehicleTooltipBinding implements ViewBinding {
  /**
   * Same object as `panelSingleVehicleTooltip`, because `bind` casts the root to that field
   * instead of looking it up.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomShadow;

  @NonNull
  public final AppCompatImageButton btnShareLocation;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final AppCompatImageView ivDuration;

  @NonNull
  public final AppCompatImageView ivLocation;

  @NonNull
  public final AppCompatImageView ivSpeed;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ConstraintLayout panelLicenseDate;

  @NonNull
  public final ConstraintLayout panelMain;

  @NonNull
  public final ConstraintLayout panelSingleVehicleTooltip;

  /**
   * Holds a nested binding rather than a raw view, so the port panel's own children are reached
   * through `panelTooltipPort` and its fields.
   */
  @NonNull
  public final LayTooltipPortsBinding panelTooltipPort;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final AppCompatTextView tvDuration;

  @NonNull
  public final AppCompatTextView tvLocation;

  @NonNull
  public final AppCompatTextView tvSpeed;

  @NonNull
  public final AppCompatTextView tvSpeedUnit;

  @NonNull
  public final AppCompatTextView tvVehicleExpiredLabel;

  @NonNull
  public final AppCompatTextView tvVehicleLicenceExpire;

  @NonNull
  public final ConstraintLayout viewHeight;

  /**
   * Private, so the only way in is `bind`, which calls it after every lookup has succeeded.
   */
  private LaySingleVehicleTooltipBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomShadow, @NonNull AppCompatImageButton btnShareLocation,
      @NonNull FrameLayout frameLayout, @NonNull AppCompatImageView ivArrow,
      @NonNull AppCompatImageView ivDuration, @NonNull AppCompatImageView ivLocation,
      @NonNull AppCompatImageView ivSpeed, @NonNull NestedScrollView nestedScrollView,
      @NonNull ConstraintLayout panelLicenseDate, @NonNull ConstraintLayout panelMain,
      @NonNull ConstraintLayout panelSingleVehicleTooltip,
      @NonNull LayTooltipPortsBinding panelTooltipPort, @NonNull TabLayout tabLayout,
      @NonNull AppCompatTextView tvDuration, @NonNull AppCompatTextView tvLocation,
      @NonNull AppCompatTextView tvSpeed, @NonNull AppCompatTextView tvSpeedUnit,
      @NonNull AppCompatTextView tvVehicleExpiredLabel,
      @NonNull AppCompatTextView tvVehicleLicenceExpire, @NonNull ConstraintLayout viewHeight) {
    this.rootView = rootView;
    this.bottomShadow = bottomShadow;
    this.btnShareLocation = btnShareLocation;
    this.frameLayout = frameLayout;
    this.ivArrow = ivArrow;
    this.ivDuration = ivDuration;
    this.ivLocation = ivLocation;
    this.ivSpeed = ivSpeed;
    this.nestedScrollView = nestedScrollView;
    this.panelLicenseDate = panelLicenseDate;
    this.panelMain = panelMain;
    this.panelSingleVehicleTooltip = panelSingleVehicleTooltip;
    this.panelTooltipPort = panelTooltipPort;
    this.tabLayout = tabLayout;
    this.tvDuration = tvDuration;
    this.tvLocation = tvLocation;
    this.tvSpeed = tvSpeed;
    this.tvSpeedUnit = tvSpeedUnit;
    this.tvVehicleExpiredLabel = tvVehicleExpiredLabel;
    this.tvVehicleLicenceExpire = tvVehicleLicenceExpire;
    this.viewHeight = viewHeight;
  }

  /**
   * Returns the top of the inflated tree, which is what a caller adds to a window or sets as
   * content.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attach, so the root gets no layout params from a parent and the
   * caller must place it.
   */
  @NonNull
  public static LaySingleVehicleTooltipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When `attachToParent` is true, `parent` must be non-null, because `addView` is called on it.
   */
  @NonNull
  public static LaySingleVehicleTooltipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing `parent` with attach off lets the inflater derive layout params from the parent
    // while leaving the decision to add the view to the branch below.
    View root = inflater.inflate(R.layout.lay_single_vehicle_tooltip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws if the root is not a ConstraintLayout, because of the casts, or if any listed id has no
   * matching view beneath it. For example, if only `tvSpeed` is absent, the earlier lookups
   * succeed and the block breaks with `id` still equal to `R.id.tvSpeed`. The exception message
   * then names that resource.
   */
  @NonNull
  public static LaySingleVehicleTooltipBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block with its id left in `id`.
    int id;
    missingId: {
      id = R.id.bottomShadow;
      View bottomShadow = ViewBindings.findChildViewById(rootView, id);
      if (bottomShadow == null) {
        break missingId;
      }

      id = R.id.btnShareLocation;
      AppCompatImageButton btnShareLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnShareLocation == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_duration;
      AppCompatImageView ivDuration = ViewBindings.findChildViewById(rootView, id);
      if (ivDuration == null) {
        break missingId;
      }

      id = R.id.iv_location;
      AppCompatImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.ivSpeed;
      AppCompatImageView ivSpeed = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeed == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.panel_license_date;
      ConstraintLayout panelLicenseDate = ViewBindings.findChildViewById(rootView, id);
      if (panelLicenseDate == null) {
        break missingId;
      }

      id = R.id.panel_main;
      ConstraintLayout panelMain = ViewBindings.findChildViewById(rootView, id);
      if (panelMain == null) {
        break missingId;
      }

      // No lookup is needed here, because the root is the panel itself; a non-ConstraintLayout
      // root fails with ClassCastException.
      ConstraintLayout panelSingleVehicleTooltip = (ConstraintLayout) rootView;

      id = R.id.panelTooltipPort;
      View panelTooltipPort = ViewBindings.findChildViewById(rootView, id);
      if (panelTooltipPort == null) {
        break missingId;
      }
      // The nested bind runs only after the port view has been found, so it never receives null
      // from this method.
      LayTooltipPortsBinding binding_panelTooltipPort = LayTooltipPortsBinding.bind(panelTooltipPort);

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      AppCompatTextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      AppCompatTextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvSpeed;
      AppCompatTextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tvSpeedUnit;
      AppCompatTextView tvSpeedUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedUnit == null) {
        break missingId;
      }

      id = R.id.tvVehicleExpiredLabel;
      AppCompatTextView tvVehicleExpiredLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleExpiredLabel == null) {
        break missingId;
      }

      id = R.id.tv_vehicle_licence_expire;
      AppCompatTextView tvVehicleLicenceExpire = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleLicenceExpire == null) {
        break missingId;
      }

      id = R.id.viewHeight;
      ConstraintLayout viewHeight = ViewBindings.findChildViewById(rootView, id);
      if (viewHeight == null) {
        break missingId;
      }

      // Reached only when none of the checks above broke out of the block, so every argument is
      // non-null.
      return new LaySingleVehicleTooltipBinding((ConstraintLayout) rootView, bottomShadow,
          btnShareLocation, frameLayout, ivArrow, ivDuration, ivLocation, ivSpeed, nestedScrollView,
          panelLicenseDate, panelMain, panelSingleVehicleTooltip, binding_panelTooltipPort, tabLayout,
          tvDuration, tvLocation, tvSpeed, tvSpeedUnit, tvVehicleExpiredLabel,
          tvVehicleLicenceExpire, viewHeight);
    }
    // Turns the numeric id into its resource name, of the form package:type/entry, so the error
    // states which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
