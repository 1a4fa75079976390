/*
 * Binds the lay_dialog_add_data layout, whose root must be a ConstraintLayout. inflate builds the
 * tree and calls bind. bind finds an app bar, an add button, a list, a search view, a toolbar and
 * a plain view by id, in that order. The toolbar is not stored as a view: the view found under
 * R.id.toolbar is wrapped in a nested ToolbarBackBinding, so callers reach its views through that
 * object. Any absent id makes bind throw a NullPointerException naming the first one missing.
 */
package welratec.flion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.welratec.report.overview.widget.BaseRecyclerView;

import welratec.flion.R;
import welratec.flion.widget.MySearchViewWhite;

public final class LayDialogAddDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout5;

  @NonNull
  public final AppCompatButton btnAdd;

  @NonNull
  public final BaseRecyclerView rvData;

  @NonNull
  public final MySearchViewWhite searchDataDialog;

  /**
   * Holds the nested binding built from the toolbar view, not the view itself. The view is
   * available through this object's getRoot.
   */
  @NonNull
  public final ToolbarBackBinding toolbar;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View view9;

  private LayDialogAddDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout5, @NonNull AppCompatButton btnAdd,
      @NonNull BaseRecyclerView rvData, @NonNull MySearchViewWhite searchDataDialog,
      @NonNull ToolbarBackBinding toolbar, @NonNull View view9) {
    this.rootView = rootView;
    this.appBarLayout5 = appBarLayout5;
    this.btnAdd = btnAdd;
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
  public static LayDialogAddDataBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayDialogAddDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so bind receives this layout's root. Passing attachToParent true then
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.lay_dialog_add_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayDialogAddDataBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id assignment precedes its lookup, so after a break, id names the view that was not
    // found. Example: appBarLayout5 and btnAdd found, rvData absent, so id is R.id.rvData and the
    // last three lookups are skipped.
    missingId: {
      id = R.id.appBarLayout5;
      AppBarLayout appBarLayout5 = ViewBindings.findChildViewById(rootView, R.id.appBarLayout5);
      if (appBarLayout5 == null) {
        break missingId;
      }

      id = R.id.btnAdd;
      AppCompatButton btnAdd = ViewBindings.findChildViewById(rootView, R.id.btnAdd);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.rvData;
      // This BaseRecyclerView is the report library's class, not the welratec.flion.widget one used
      // by the multi-selection dialog.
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
      // Looked up as a plain View so it can be handed to ToolbarBackBinding.bind.
      View toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }
      // Runs only after the null check above, so ToolbarBackBinding.bind never receives null from
      // this method.
      ToolbarBackBinding binding_toolbar = ToolbarBackBinding.bind(toolbar);

      id = R.id.view9;
      View view9 = ViewBindings.findChildViewById(rootView, R.id.view9);
      if (view9 == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here. A root of another class throws
      // ClassCastException after all lookups have already succeeded.
      return new LayDialogAddDataBinding((ConstraintLayout) rootView, appBarLayout5, btnAdd, rvData,
          searchDataDialog, binding_toolbar, view9);
    }
    // Turns the recorded id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
