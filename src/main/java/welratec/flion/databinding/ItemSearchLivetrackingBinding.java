/*
 * Wraps the live-tracking search result item, giving typed access to its object-name text view and
 * a plain view under a LinearLayout root. Inflate builds the layout and passes the root to bind,
 * which looks up both views and either returns the binding or throws, naming the missing id.
 */
package welratec.flion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.flion.R;

public final class ItemSearchLivetrackingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvObjectName;

  /**
   * Typed as plain View, so any view class carrying the id view in the layout fills this field.
   */
  @NonNull
  public final View view;

  private ItemSearchLivetrackingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvObjectName, @NonNull View view) {
    this.rootView = rootView;
    this.tvObjectName = tvObjectName;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchLivetrackingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchLivetrackingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_search_livetracking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchLivetrackingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.tv_object_name;
      TextView tvObjectName = ViewBindings.findChildViewById(rootView, id);
      if (tvObjectName == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Both lookups have succeeded at this point; the root must be a LinearLayout, or the cast
      // throws ClassCastException.
      return new ItemSearchLivetrackingBinding((LinearLayout) rootView, tvObjectName, view);
    }
    // Example: if tv_object_name is missing, the block is left before view is even looked up, and
    // the message names tv_object_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
