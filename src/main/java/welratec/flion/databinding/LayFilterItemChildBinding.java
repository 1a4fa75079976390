/*
 * Binds a child row of the filter list: a RelativeLayout root with a checkbox and three text views
 * for name, status and time. bind takes bgFilterItem from the root itself, then finds ch_child,
 * tv_name, tv_status and tv_time in that order, throwing on the first one missing. bgFilterItem
 * and getRoot therefore refer to the same RelativeLayout.
 */
package welratec.flion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.flion.R;

public final class LayFilterItemChildBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bgFilterItem;

  @NonNull
  public final AppCompatCheckBox chChild;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  private LayFilterItemChildBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bgFilterItem, @NonNull AppCompatCheckBox chChild,
      @NonNull TextView tvName, @NonNull TextView tvStatus, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.bgFilterItem = bgFilterItem;
    this.chChild = chChild;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayFilterItemChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayFilterItemChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides layout params only; attaching happens below when attachToParent is true, and
    // then parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.lay_filter_item_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayFilterItemChildBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Cast from the root before any lookup, so a root of another type fails here with
      // ClassCastException before any id is checked.
      RelativeLayout bgFilterItem = (RelativeLayout) rootView;

      // id is updated before each search; e.g. if ch_child and tv_name are found but tv_status is
      // not, id holds R.id.tv_status and tv_time is skipped.
      id = R.id.ch_child;
      AppCompatCheckBox chChild = ViewBindings.findChildViewById(rootView, id);
      if (chChild == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the same root serves as both rootView and
      // bgFilterItem.
      return new LayFilterItemChildBinding((RelativeLayout) rootView, bgFilterItem, chChild, tvName,
          tvStatus, tvTime);
    }
    // Converts the id left by the break into its resource name so the thrown message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
