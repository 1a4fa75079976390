/*
 * Holds typed references to the views of the add_device_activity layout, so callers reach them
 * without their own lookups. A caller gets an instance from inflate, which builds the layout, or
 * from bind, which takes a root that is already built. inflate always ends in bind, and the
 * private constructor is reached only from bind. bind looks up each required view by id in a fixed
 * order and stops at the first one that is absent, raising an error that names it. One child,
 * bottomSheetAddDevice, is wrapped in its own SheetPortAllocationBinding rather than kept as a
 * plain view.
 */
package welratec.flion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import welratec.flion.R;
import welratec.flion.widget.PasswordEditText;
import welratec.flion.widget.SearchableSpinner;

/**
 * Every field is final and set once by the constructor, so a binding stays tied to the one view
 * tree it was bound to. A layout that is inflated again needs a new binding.
 */
public final class AddDeviceActivityBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is typed as CoordinatorLayout because bind
   * casts the given root to that type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Holds a nested binding built from the child view, not the raw view, so the sheet's own views
   * are reached through that object's fields.
   */
  @NonNull
  public final SheetPortAllocationBinding bottomSheetAddDevice;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnPortAllocation;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final AppCompatCheckBox chVehicleLicence;

  @NonNull
  public final PasswordEditText edBranch;

  @NonNull
  public final PasswordEditText edCompany;

  @NonNull
  public final PasswordEditText edExpireDate;

  @NonNull
  public final AppCompatEditText edImeiNumber;

  @NonNull
  public final PasswordEditText edLoginId;

  @NonNull
  public final AppCompatEditText edMobileNumber;

  @NonNull
  public final PasswordEditText edPassword;

  @NonNull
  public final PasswordEditText edRetypePassword;

  @NonNull
  public final AppCompatEditText edSimNumber;

  @NonNull
  public final PasswordEditText edVehicleName;

  @NonNull
  public final PasswordEditText edVehicleNumber;

  @NonNull
  public final ImageView imgBlur;

  @NonNull
  public final LinearLayout panelAddUser;

  @NonNull
  public final LinearLayout panelBranchName;

  @NonNull
  public final LinearLayout panelCompany;

  @NonNull
  public final LinearLayout panelCompanyName;

  @NonNull
  public final LinearLayout panelExpireDate;

  @NonNull
  public final LinearLayout panelProject;

  @NonNull
  public final LinearLayout panelReseller;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SearchableSpinner spBranch;

  @NonNull
  public final SearchableSpinner spCompany;

  @NonNull
  public final SearchableSpinner spDeviceModel;

  @NonNull
  public final SearchableSpinner spProjectClasification;

  @NonNull
  public final SearchableSpinner spReseller;

  @NonNull
  public final SearchableSpinner spTheme;

  @NonNull
  public final SearchableSpinner spTimeZone;

  @NonNull
  public final SearchableSpinner spUser;

  @NonNull
  public final SearchableSpinner spUserGroup;

  @NonNull
  public final SearchableSpinner spVehicleModel;

  /**
   * Only bind calls this, after every lookup has returned non-null, so the constructor just stores
   * the arguments it is given.
   */
  private AddDeviceActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull SheetPortAllocationBinding bottomSheetAddDevice,
      @NonNull Button btnCancel, @NonNull Button btnPortAllocation, @NonNull Button btnSave,
      @NonNull AppCompatCheckBox chVehicleLicence, @NonNull PasswordEditText edBranch,
      @NonNull PasswordEditText edCompany, @NonNull PasswordEditText edExpireDate,
      @NonNull AppCompatEditText edImeiNumber, @NonNull PasswordEditText edLoginId,
      @NonNull AppCompatEditText edMobileNumber, @NonNull PasswordEditText edPassword,
      @NonNull PasswordEditText edRetypePassword, @NonNull AppCompatEditText edSimNumber,
      @NonNull PasswordEditText edVehicleName, @NonNull PasswordEditText edVehicleNumber,
      @NonNull ImageView imgBlur, @NonNull LinearLayout panelAddUser,
      @NonNull LinearLayout panelBranchName, @NonNull LinearLayout panelCompany,
      @NonNull LinearLayout panelCompanyName, @NonNull LinearLayout panelExpireDate,
      @NonNull LinearLayout panelProject, @NonNull LinearLayout panelReseller,
      @NonNull NestedScrollView scrollView, @NonNull SearchableSpinner spBranch,
      @NonNull SearchableSpinner spCompany, @NonNull SearchableSpinner spDeviceModel,
      @NonNull SearchableSpinner spProjectClasification, @NonNull SearchableSpinner spReseller,
      @NonNull SearchableSpinner spTheme, @NonNull SearchableSpinner spTimeZone,
      @NonNull SearchableSpinner spUser, @NonNull SearchableSpinner spUserGroup,
      @NonNull SearchableSpinner spVehicleModel) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.bottomSheetAddDevice = bottomSheetAddDevice;
    this.btnCancel = btnCancel;
    this.btnPortAllocation = btnPortAllocation;
    this.btnSave = btnSave;
    this.chVehicleLicence = chVehicleLicence;
    this.edBranch = edBranch;
    this.edCompany = edCompany;
    this.edExpireDate = edExpireDate;
    this.edImeiNumber = edImeiNumber;
    this.edLoginId = edLoginId;
    this.edMobileNumber = edMobileNumber;
    this.edPassword = edPassword;
    this.edRetypePassword = edRetypePassword;
    this.edSimNumber = edSimNumber;
    this.edVehicleName = edVehicleName;
    this.edVehicleNumber = edVehicleNumber;
    this.imgBlur = imgBlur;
    this.panelAddUser = panelAddUser;
    this.panelBranchName = panelBranchName;
    this.panelCompany = panelCompany;
    this.panelCompanyName = panelCompanyName;
    this.panelExpireDate = panelExpireDate;
    this.panelProject = panelProject;
    this.panelReseller = panelReseller;
    this.scrollView = scrollView;
    this.spBranch = spBranch;
    this.spCompany = spCompany;
    this.spDeviceModel = spDeviceModel;
    this.spProjectClasification = spProjectClasification;
    this.spReseller = spReseller;
    this.spTheme = spTheme;
    this.spTimeZone = spTimeZone;
    this.spUser = spUser;
    this.spUserGroup = spUserGroup;
    this.spVehicleModel = spVehicleModel;
  }

  /**
   * Returns the same view that was passed to bind. After inflate, that is the inflated layout
   * root, never the parent it was added to.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddDeviceActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params derived from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddDeviceActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's attach flag is false even when attachToParent is true, so the returned view
    // is the layout's own root and not the parent. Passing parent still lets the inflater build
    // layout params that suit it.
    View root = inflater.inflate(R.layout.add_device_activity, parent, false);
    // Attaching is done by hand after inflation, so attachToParent true needs a non-null parent,
    // because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflated views go through the same lookups and checks as views passed to bind directly.
    return bind(root);
  }

  @NonNull
  public static AddDeviceActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the error below.
    int id;
    // Each lookup stores its id in id before searching, so on a break id holds the id of the first
    // missing view. For example, if btn_cancel is absent, the checks for appBarLayout and
    // bottomSheetAddDevice have passed, id is R.id.btn_cancel, and no later view is checked even
    // if it is missing too.
    missingId: {
      id = R.id.appBarLayout;
      // The search covers the views below rootView. The result is assigned through a generic
      // return type, so a view of another class that has this id fails with a ClassCastException
      // rather than producing a null.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // Every lookup below follows the same steps: set id, search, and break on null.
      id = R.id.bottomSheetAddDevice;
      View bottomSheetAddDevice = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetAddDevice == null) {
        break missingId;
      }
      // The nested binding is built at once, before the lookups that follow run. Only this binding
      // is kept, not the raw sheet view.
      SheetPortAllocationBinding binding_bottomSheetAddDevice = SheetPortAllocationBinding.bind(bottomSheetAddDevice);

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

      id = R.id.ch_vehicle_licence;
      AppCompatCheckBox chVehicleLicence = ViewBindings.findChildViewById(rootView, id);
      if (chVehicleLicence == null) {
        break missingId;
      }

      id = R.id.ed_branch;
      PasswordEditText edBranch = ViewBindings.findChildViewById(rootView, id);
      if (edBranch == null) {
        break missingId;
      }

      id = R.id.ed_company;
      PasswordEditText edCompany = ViewBindings.findChildViewById(rootView, id);
      if (edCompany == null) {
        break missingId;
      }

      id = R.id.ed_expire_date;
      PasswordEditText edExpireDate = ViewBindings.findChildViewById(rootView, id);
      if (edExpireDate == null) {
        break missingId;
      }

      id = R.id.ed_imei_number;
      AppCompatEditText edImeiNumber = ViewBindings.findChildViewById(rootView, id);
      if (edImeiNumber == null) {
        break missingId;
      }

      id = R.id.ed_login_id;
      PasswordEditText edLoginId = ViewBindings.findChildViewById(rootView, id);
      if (edLoginId == null) {
        break missingId;
      }

      id = R.id.ed_mobile_number;
      AppCompatEditText edMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (edMobileNumber == null) {
        break missingId;
      }

      id = R.id.ed_password;
      PasswordEditText edPassword = ViewBindings.findChildViewById(rootView, id);
      if (edPassword == null) {
        break missingId;
      }

      id = R.id.ed_retype_password;
      PasswordEditText edRetypePassword = ViewBindings.findChildViewById(rootView, id);
      if (edRetypePassword == null) {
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

      id = R.id.panel_add_user;
      LinearLayout panelAddUser = ViewBindings.findChildViewById(rootView, id);
      if (panelAddUser == null) {
        break missingId;
      }

      id = R.id.panel_branch_name;
      LinearLayout panelBranchName = ViewBindings.findChildViewById(rootView, id);
      if (panelBranchName == null) {
        break missingId;
      }

      id = R.id.panel_company;
      LinearLayout panelCompany = ViewBindings.findChildViewById(rootView, id);
      if (panelCompany == null) {
        break missingId;
      }

      id = R.id.panel_company_name;
      LinearLayout panelCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (panelCompanyName == null) {
        break missingId;
      }

      id = R.id.panel_expire_date;
      LinearLayout panelExpireDate = ViewBindings.findChildViewById(rootView, id);
      if (panelExpireDate == null) {
        break missingId;
      }

      id = R.id.panel_project;
      LinearLayout panelProject = ViewBindings.findChildViewById(rootView, id);
      if (panelProject == null) {
        break missingId;
      }

      id = R.id.panel_reseller;
      LinearLayout panelReseller = ViewBindings.findChildViewById(rootView, id);
      if (panelReseller == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sp_branch;
      SearchableSpinner spBranch = ViewBindings.findChildViewById(rootView, id);
      if (spBranch == null) {
        break missingId;
      }

      id = R.id.sp_company;
      SearchableSpinner spCompany = ViewBindings.findChildViewById(rootView, id);
      if (spCompany == null) {
        break missingId;
      }

      id = R.id.sp_device_model;
      SearchableSpinner spDeviceModel = ViewBindings.findChildViewById(rootView, id);
      if (spDeviceModel == null) {
        break missingId;
      }

      id = R.id.sp_project_clasification;
      SearchableSpinner spProjectClasification = ViewBindings.findChildViewById(rootView, id);
      if (spProjectClasification == null) {
        break missingId;
      }

      id = R.id.sp_reseller;
      SearchableSpinner spReseller = ViewBindings.findChildViewById(rootView, id);
      if (spReseller == null) {
        break missingId;
      }

      id = R.id.sp_theme;
      SearchableSpinner spTheme = ViewBindings.findChildViewById(rootView, id);
      if (spTheme == null) {
        break missingId;
      }

      id = R.id.sp_time_zone;
      SearchableSpinner spTimeZone = ViewBindings.findChildViewById(rootView, id);
      if (spTimeZone == null) {
        break missingId;
      }

      id = R.id.sp_user;
      SearchableSpinner spUser = ViewBindings.findChildViewById(rootView, id);
      if (spUser == null) {
        break missingId;
      }

      id = R.id.sp_user_group;
      SearchableSpinner spUserGroup = ViewBindings.findChildViewById(rootView, id);
      if (spUserGroup == null) {
        break missingId;
      }

      id = R.id.sp_vehicle_model;
      SearchableSpinner spVehicleModel = ViewBindings.findChildViewById(rootView, id);
      if (spVehicleModel == null) {
        break missingId;
      }

      // Reached only when every lookup above has succeeded. The cast assumes rootView is a
      // CoordinatorLayout, so a root of another type fails here with a ClassCastException after
      // all ids have been found.
      return new AddDeviceActivityBinding((CoordinatorLayout) rootView, appBarLayout,
          binding_bottomSheetAddDevice, btnCancel, btnPortAllocation, btnSave, chVehicleLicence,
          edBranch, edCompany, edExpireDate, edImeiNumber, edLoginId, edMobileNumber, edPassword,
          edRetypePassword, edSimNumber, edVehicleName, edVehicleNumber, imgBlur, panelAddUser,
          panelBranchName, panelCompany, panelCompanyName, panelExpireDate, panelProject,
          panelReseller, scrollView, spBranch, spCompany, spDeviceModel, spProjectClasification,
          spReseller, spTheme, spTimeZone, spUser, spUserGroup, spVehicleModel);
    }
    // Turns the numeric id into its full resource name, for example "welratec.flion:id/btn_save",
    // so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here makes a layout that lacks a required view fail at bind time, instead of
    // leaving a null field to fail on first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
