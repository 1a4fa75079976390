/*
 * Binds a filter list item: a RelativeLayout root with a checkbox, an indicator image and two text
 * views for name and count. bind takes bgFilterItem from the root itself, then finds the four
 * children by id in order, throwing on the first that is missing. Because bgFilterItem is the
 * root, it and getRoot return the same RelativeLayout.
 */
package welratec.flion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.flion.R;

public final class LayFilterItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bgFilterItem;

  @NonNull
  public final AppCompatCheckBox chMain;

  @NonNull
  public final ImageView ivIndicater;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvName;

  private LayFilterItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bgFilterItem, @NonNull AppCompatCheckBox chMain,
      @NonNull ImageView ivIndicater, @NonNull TextView tvCount, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.bgFilterItem = bgFilterItem;
    this.chMain = chMain;
    this.ivIndicater = ivIndicater;
    this.tvCount = tvCount;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses parent for layout params without attaching; the addView below runs only when
    // attachToParent is true and needs a non-null parent.
    View root = inflater.inflate(R.layout.lay_filter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayFilterItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Cast from the root before any lookup, so a root that is not a RelativeLayout fails here
      // with ClassCastException before any missing-id check runs.
      RelativeLayout bgFilterItem = (RelativeLayout) rootView;

      // id is set before each search; e.g. with ch_main and iv_indicater found but tv_count
      // missing, id stays R.id.tv_count and tv_name is never looked up.
      id = R.id.ch_main;
      AppCompatCheckBox chMain = ViewBindings.findChildViewById(rootView, id);
      if (chMain == null) {
        break missingId;
      }

      id = R.id.iv_indicater;
      ImageView ivIndicater = ViewBindings.findChildViewById(rootView, id);
      if (ivIndicater == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root is cast again for the rootView field; by this point the earlier cast has already
      // succeeded.
      return new LayFilterItemBinding((RelativeLayout) rootView, bgFilterItem, chMain, ivIndicater,
          tvCount, tvName);
    }
    // Names the missing view in the message by turning the id left by the break into its resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
