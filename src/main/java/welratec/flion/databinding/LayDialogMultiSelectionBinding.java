/*
 * Binds the lay_dialog_multi_selection layout. inflate builds the tree and calls bind. bind finds
 * the app bar, list, search view, toolbar and a plain view by id, wraps the toolbar view in a
 * nested ToolbarBackBinding, and casts the root to ConstraintLayout. Instances come only from
 * bind, so every field is non-null. The first absent id in lookup order makes bind throw a
 * NullPointerException naming it.
 */
package welratec.flion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import welratec.flion.R;
import welratec.flion.widget.BaseRecyclerView;
import welratec.flion.widget.MySearchViewWhite;

/**
 * Has the same shape as the add-data dialog binding without btnAdd. rvData here is
 * welratec.flion.widget.BaseRecyclerView.
 */
public final class LayDialogMultiSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout5;

  @NonNull
  public final BaseRecyclerView rvData;

  @NonNull
  public final MySearchViewWhite searchDataDialog;

  /**
   * Holds a nested binding, not a view. The toolbar view itself is reached through this object's
   * getRoot.
   */
  @NonNull
  public final ToolbarBackBinding toolbar;

  @NonNull
  public final View view9;

  /**
   * Private, so only bind creates instances, after every lookup has succeeded.
   */
  private LayDialogMultiSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout5, @NonNull BaseRecyclerView rvData,
      @NonNull MySearchViewWhite searchDataDialog, @NonNull ToolbarBackBinding toolbar,
      @NonNull View view9) {
    this.rootView = rootView;
    this.appBarLayout5 = appBarLayout5;
    this.rvData = rvData;
    this.searchDataDialog = searchDataDialog;
    this.toolbar = toolbar;
    this.view9 = view9;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayDialogMultiSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayDialogMultiSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is this layout's root. If attachToParent is
    // true, addView is called on the parent, which must then be non-null.
    View root = inflater.inflate(R.layout.lay_dialog_multi_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayDialogMultiSelectionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in a fixed order, with id updated before each one. A break therefore leaves id
    // at the first view not found. Example: rvData found, searchDataDialog absent, so the message
    // names R.id.searchDataDialog.
    missingId: {
      id = R.id.appBarLayout5;
      AppBarLayout appBarLayout5 = ViewBindings.findChildViewById(rootView, R.id.appBarLayout5);
      if (appBarLayout5 == null) {
        break missingId;
      }

      id = R.id.rvData;
      // The imported BaseRecyclerView decides the cast. A view of another class under R.id.rvData
      // throws ClassCastException rather than reaching the missing-id path.
      BaseRecyclerView rvData = ViewBindings.findChildViewById(rootView, R.id.rvData);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.searchDataDialog;
      MySearchViewWhite searchDataDialog = ViewBindings.findChildViewById(rootView, R.id.searchDataDialog);
      if (searchDataDialog == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }
      // Built only after the toolbar view was confirmed non-null. Its result replaces the raw view
      // in the toolbar field.
      ToolbarBackBinding binding_toolbar = ToolbarBackBinding.bind(toolbar);

      id = R.id.view9;
      View view9 = ViewBindings.findChildViewById(rootView, R.id.view9);
      if (view9 == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only at this point.
      return new LayDialogMultiSelectionBinding((ConstraintLayout) rootView, appBarLayout5, rvData,
          searchDataDialog, binding_toolbar, view9);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
