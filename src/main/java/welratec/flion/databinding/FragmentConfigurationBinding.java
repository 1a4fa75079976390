/*
 * Binds the fragment_configuration layout into one object with a final field per view: a
 * CoordinatorLayout root holding an add button, a list, a search view and an empty-state label.
 * inflate builds the view tree and hands it to bind. bind finds the four children by ID in
 * declaration order and throws a NullPointerException naming the first missing one, instead of
 * returning a partly filled object.
 */
package welratec.flion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import welratec.flion.R;

public final class FragmentConfigurationBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton fabAddConfig;

  @NonNull
  public final RecyclerView rvConfiguration;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final TextView tvNoDataAvailableConfig;

  private FragmentConfigurationBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton fabAddConfig, @NonNull RecyclerView rvConfiguration,
      @NonNull SearchView searchView, @NonNull TextView tvNoDataAvailableConfig) {
    this.rootView = rootView;
    this.fabAddConfig = fabAddConfig;
    this.rvConfiguration = rvConfiguration;
    this.searchView = searchView;
    this.tvNoDataAvailableConfig = tvNoDataAvailableConfig;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConfigurationBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is not attached to any parent, so getRoot() must be added to a container by the
    // caller before it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConfigurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, so the root still gets LayoutParams
    // built for parent and the manual addView below is the only attachment.
    View root = inflater.inflate(R.layout.fragment_configuration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConfigurationBinding bind(@NonNull View rootView) {
    int id;
    // On a failed lookup the break leaves id set to that view's ID. For example, if only
    // searchView is absent, id is R.id.searchView when the block exits, and the message below
    // names it.
    missingId: {
      id = R.id.fab_add_config;
      FloatingActionButton fabAddConfig = ViewBindings.findChildViewById(rootView, id);
      if (fabAddConfig == null) {
        break missingId;
      }

      id = R.id.rvConfiguration;
      RecyclerView rvConfiguration = ViewBindings.findChildViewById(rootView, id);
      if (rvConfiguration == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.tvNoDataAvailableConfig;
      TextView tvNoDataAvailableConfig = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDataAvailableConfig == null) {
        break missingId;
      }

      // The CoordinatorLayout cast runs only after all four children are found, and it throws
      // ClassCastException if the root has another type.
      return new FragmentConfigurationBinding((CoordinatorLayout) rootView, fabAddConfig,
          rvConfiguration, searchView, tvNoDataAvailableConfig);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
