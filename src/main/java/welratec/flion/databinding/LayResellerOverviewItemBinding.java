/*
 * Binds the lay_reseller_overview_item layout, a ConstraintLayout holding the image view ivNext
 * and the text view tvResellerName, to typed fields. Both inflate overloads reach bind. bind finds
 * the children by id, ivNext first and then tvResellerName, and throws on the first one missing,
 * naming it. getRoot gives the ConstraintLayout that callers place in a list or parent.
 */
package welratec.flion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.flion.R;

public final class LayResellerOverviewItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivNext;

  @NonNull
  public final AppCompatTextView tvResellerName;

  private LayResellerOverviewItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivNext, @NonNull AppCompatTextView tvResellerName) {
    this.rootView = rootView;
    this.ivNext = ivNext;
    this.tvResellerName = tvResellerName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayResellerOverviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root has no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayResellerOverviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach. The addView below does it instead, so attachToParent set
    // to true needs a non-null parent, and the view is attached even if bind then throws.
    View root = inflater.inflate(R.layout.lay_reseller_overview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayResellerOverviewItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivNext;
      AppCompatImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      // Reached only after ivNext was found. If both views are missing, the error names ivNext.
      id = R.id.tvResellerName;
      AppCompatTextView tvResellerName = ViewBindings.findChildViewById(rootView, id);
      if (tvResellerName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new LayResellerOverviewItemBinding((ConstraintLayout) rootView, ivNext, tvResellerName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
