/*
 * Binds lay_parking_violation_object_item, an image view and a text view under a LinearLayout
 * root, and exposes both as final fields. inflate loads the layout and hands the root to bind,
 * which resolves iv_parking and then tv_object_no, and throws naming whichever is absent first.
 */
package welratec.flion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.flion.R;

public final class LayParkingViolationObjectItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivParking;

  @NonNull
  public final AppCompatTextView tvObjectNo;

  private LayParkingViolationObjectItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivParking, @NonNull AppCompatTextView tvObjectNo) {
    this.rootView = rootView;
    this.ivParking = ivParking;
    this.tvObjectNo = tvObjectNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayParkingViolationObjectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayParkingViolationObjectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and the attach happens separately so the returned
    // view is the inflated root; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.lay_parking_violation_object_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayParkingViolationObjectItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If the layout lacks both ids, the exception names iv_parking, because the search stops at
      // the first null while id still holds that value.
      id = R.id.iv_parking;
      AppCompatImageView ivParking = ViewBindings.findChildViewById(rootView, id);
      if (ivParking == null) {
        break missingId;
      }

      id = R.id.tv_object_no;
      AppCompatTextView tvObjectNo = ViewBindings.findChildViewById(rootView, id);
      if (tvObjectNo == null) {
        break missingId;
      }

      // Needs a LinearLayout root; any other root class throws ClassCastException here after both
      // children were found.
      return new LayParkingViolationObjectItemBinding((LinearLayout) rootView, ivParking,
          tvObjectNo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
