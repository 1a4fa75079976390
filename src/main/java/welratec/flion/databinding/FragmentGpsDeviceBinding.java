/*
 * Binds the fragment_gps_device layout: a ConstraintLayout root holding a device list, an add
 * button, an included search bar, a list container, a filter panel with its own list, a progress
 * bar and an empty-state label. inflate builds the tree and passes its root to bind, the single
 * place where views are resolved. bind looks up each of the eight children by ID in declaration
 * order and throws a NullPointerException naming the first missing ID, so a returned binding has
 * no null fields.
 */
package welratec.flion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import welratec.flion.R;

public final class FragmentGpsDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView expandableListView;

  @NonNull
  public final FloatingActionButton fabAddDevice;

  /**
   * Binding for the included search bar layout rather than a view; the views inside it are reached
   * through this object.
   */
  @NonNull
  public final LaySearchbarBinding lay;

  @NonNull
  public final CoordinatorLayout layListView;

  @NonNull
  public final RelativeLayout panelProjectFilter;

  @NonNull
  public final ProgressBar pbReport;

  @NonNull
  public final RecyclerView rvProjectFilter;

  @NonNull
  public final TextView tvNoDataAvailableDevice;

  private FragmentGpsDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView expandableListView, @NonNull FloatingActionButton fabAddDevice,
      @NonNull LaySearchbarBinding lay, @NonNull CoordinatorLayout layListView,
      @NonNull RelativeLayout panelProjectFilter, @NonNull ProgressBar pbReport,
      @NonNull RecyclerView rvProjectFilter, @NonNull TextView tvNoDataAvailableDevice) {
    this.rootView = rootView;
    this.expandableListView = expandableListView;
    this.fabAddDevice = fabAddDevice;
    this.lay = lay;
    this.layListView = layListView;
    this.panelProjectFilter = panelProjectFilter;
    this.pbReport = pbReport;
    this.rvProjectFilter = rvProjectFilter;
    this.tvNoDataAvailableDevice = tvNoDataAvailableDevice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGpsDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree, and the caller must add getRoot() to a container to show it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGpsDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root, not parent, while parent still
    // supplies the LayoutParams type. Attachment happens only through the addView below.
    View root = inflater.inflate(R.layout.fragment_gps_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGpsDeviceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.expandable_list_view;
      RecyclerView expandableListView = ViewBindings.findChildViewById(rootView, id);
      if (expandableListView == null) {
        break missingId;
      }

      id = R.id.fab_add_device;
      FloatingActionButton fabAddDevice = ViewBindings.findChildViewById(rootView, id);
      if (fabAddDevice == null) {
        break missingId;
      }

      id = R.id.lay;
      // Found as a plain View, because only the include's root is needed to hand to
      // LaySearchbarBinding.bind, which resolves that layout's own children.
      View lay = ViewBindings.findChildViewById(rootView, id);
      if (lay == null) {
        break missingId;
      }
      // Runs before the remaining five lookups, so the include is bound even if a later required
      // view turns out to be missing.
      LaySearchbarBinding binding_lay = LaySearchbarBinding.bind(lay);

      id = R.id.layListView;
      CoordinatorLayout layListView = ViewBindings.findChildViewById(rootView, id);
      if (layListView == null) {
        break missingId;
      }

      id = R.id.panelProjectFilter;
      RelativeLayout panelProjectFilter = ViewBindings.findChildViewById(rootView, id);
      if (panelProjectFilter == null) {
        break missingId;
      }

      id = R.id.pb_report;
      ProgressBar pbReport = ViewBindings.findChildViewById(rootView, id);
      if (pbReport == null) {
        break missingId;
      }

      id = R.id.rvProjectFilter;
      RecyclerView rvProjectFilter = ViewBindings.findChildViewById(rootView, id);
      if (rvProjectFilter == null) {
        break missingId;
      }

      id = R.id.tvNoDataAvailableDevice;
      TextView tvNoDataAvailableDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDataAvailableDevice == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all eight lookups succeed, and it throws
      // ClassCastException if the root is another type.
      return new FragmentGpsDeviceBinding((ConstraintLayout) rootView, expandableListView,
          fabAddDevice, binding_lay, layListView, panelProjectFilter, pbReport, rvProjectFilter,
          tvNoDataAvailableDevice);
    }
    // For example, if pb_report is absent but the five earlier views are found, id is
    // R.id.pb_report here and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
