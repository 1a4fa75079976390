/*
 * Binds the searchable_list_dialog layout, whose root must be a RelativeLayout, to its two
 * required children. inflate creates the tree and hands the root to bind, which finds the recycler
 * and the search view by id and builds the binding only if both exist.
 */
package welratec.flion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.flion.R;
import welratec.flion.widget.BaseRecyclerView;

public final class SearchableListDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BaseRecyclerView rvSpinner;

  @NonNull
  public final SearchView search;

  private SearchableListDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull BaseRecyclerView rvSpinner, @NonNull SearchView search) {
    this.rootView = rootView;
    this.rvSpinner = rvSpinner;
    this.search = search;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchableListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchableListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater. With attachToParent true, parent must be
    // non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.searchable_list_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchableListDialogBinding bind(@NonNull View rootView) {
    int id;
    // If rvSpinner is missing, id stays at R.id.rvSpinner and search is never looked up; the name
    // of that id goes into the exception below.
    missingId: {
      id = R.id.rvSpinner;
      BaseRecyclerView rvSpinner = ViewBindings.findChildViewById(rootView, id);
      if (rvSpinner == null) {
        break missingId;
      }

      id = R.id.search;
      SearchView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      // This root cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new SearchableListDialogBinding((RelativeLayout) rootView, rvSpinner, search);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
