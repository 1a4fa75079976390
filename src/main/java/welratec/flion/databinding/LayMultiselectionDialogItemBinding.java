/*
 * Binds one row layout to typed fields: a RelativeLayout root with a checkbox chMain and a text
 * view tvName. bind checks both children in that order and throws a NullPointerException carrying
 * the first missing resource name, so holders built from it never see null fields. inflate
 * inflates without attaching and, if asked, adds the root to the parent itself before binding.
 */
package welratec.flion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.flion.R;

/**
 * Holds the views of R.layout.lay_multiselection_dialog_item, a row of MultiSelectionDialog.
 */
public final class LayMultiselectionDialogItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatCheckBox chMain;

  @NonNull
  public final AppCompatTextView tvName;

  private LayMultiselectionDialogItemBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatCheckBox chMain, @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.chMain = chMain;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayMultiselectionDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater ignores the layout_* attributes of the row's root element;
    // pass the list as parent, with attachToParent false, to keep them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayMultiselectionDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lay_multiselection_dialog_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayMultiselectionDialogItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id`.
    int id;
    missingId: {
      id = R.id.chMain;
      AppCompatCheckBox chMain = ViewBindings.findChildViewById(rootView, id);
      if (chMain == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new LayMultiselectionDialogItemBinding((RelativeLayout) rootView, chMain, tvName);
    }
    // id is the first of chMain and tvName that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
