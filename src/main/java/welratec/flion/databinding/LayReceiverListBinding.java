/*
 * Binds the lay_receiver_list layout, whose ConstraintLayout root holds a schedule-name text view.
 * bind uses the root itself as layDateRangePanel and looks up only tvScheduleName by id, throwing
 * with its resource name if it is absent. Both inflate overloads funnel into bind.
 */
package welratec.flion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.flion.R;

public final class LayReceiverListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layDateRangePanel;

  @NonNull
  public final AppCompatTextView tvScheduleName;

  private LayReceiverListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layDateRangePanel, @NonNull AppCompatTextView tvScheduleName) {
    this.rootView = rootView;
    this.layDateRangePanel = layDateRangePanel;
    this.tvScheduleName = tvScheduleName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayReceiverListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayReceiverListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and added by hand when requested. In that case parent must
    // be non-null.
    View root = inflater.inflate(R.layout.lay_receiver_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayReceiverListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // The panel is the root view itself, so it needs no lookup and cannot be missing. A root of
      // another type throws ClassCastException here, before any id lookup.
      ConstraintLayout layDateRangePanel = (ConstraintLayout) rootView;

      // tvScheduleName is the only id checked, so it is the only name the missing-view error can
      // report.
      id = R.id.tvScheduleName;
      AppCompatTextView tvScheduleName = ViewBindings.findChildViewById(rootView, id);
      if (tvScheduleName == null) {
        break missingId;
      }

      // rootView and layDateRangePanel end up as the same ConstraintLayout object.
      return new LayReceiverListBinding((ConstraintLayout) rootView, layDateRangePanel,
          tvScheduleName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
