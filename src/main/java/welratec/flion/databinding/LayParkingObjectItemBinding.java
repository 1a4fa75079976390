/*
 * Wraps one inflated lay_parking_object_item tree and exposes eight of its child views as final
 * fields, so callers reach them without repeated lookups. Both inflate overloads end in bind,
 * which looks up each child by id in a fixed order. bind either builds the binding or throws for
 * the first id it cannot find, so a binding never exists with a field unset.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.flion.R;

public final class LayParkingObjectItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bgBlink;

  @NonNull
  public final ConstraintLayout cdView;

  @NonNull
  public final AppCompatImageView ivObject;

  @NonNull
  public final LinearLayout lay;

  @NonNull
  public final SwitchCompat swPark;

  @NonNull
  public final AppCompatTextView tvAddress;

  @NonNull
  public final AppCompatTextView tvObjectNo;

  @NonNull
  public final View view2;

  private LayParkingObjectItemBinding(@NonNull ConstraintLayout rootView, @NonNull View bgBlink,
      @NonNull ConstraintLayout cdView, @NonNull AppCompatImageView ivObject,
      @NonNull LinearLayout lay, @NonNull SwitchCompat swPark, @NonNull AppCompatTextView tvAddress,
      @NonNull AppCompatTextView tvObjectNo, @NonNull View view2) {
    this.rootView = rootView;
    this.bgBlink = bgBlink;
    this.cdView = cdView;
    this.ivObject = ivObject;
    this.lay = lay;
    this.swPark = swPark;
    this.tvAddress = tvAddress;
    this.tvObjectNo = tvObjectNo;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayParkingObjectItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the root gets no layout params from a container, and the
    // caller must add it to one itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayParkingObjectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so this call returns the inflated root that bind needs rather than
    // the parent; a non-null parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.lay_parking_object_item, parent, false);
    if (attachToParent) {
      // When attachToParent is true, a null parent throws NullPointerException here, so callers
      // passing true must supply a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayParkingObjectItemBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so a break leaves it naming the first view not found;
    // a layout lacking swPark passes bgBlink through lay, then reports swPark.
    missingId: {
      id = R.id.bgBlink;
      // findChildViewById searches the root's descendants but not the root itself, and returns
      // null for a non-ViewGroup root; a match of the wrong class throws ClassCastException at
      // this assignment instead of taking the missing-id path.
      View bgBlink = ViewBindings.findChildViewById(rootView, id);
      if (bgBlink == null) {
        break missingId;
      }

      id = R.id.cdView;
      ConstraintLayout cdView = ViewBindings.findChildViewById(rootView, id);
      if (cdView == null) {
        break missingId;
      }

      id = R.id.ivObject;
      AppCompatImageView ivObject = ViewBindings.findChildViewById(rootView, id);
      if (ivObject == null) {
        break missingId;
      }

      id = R.id.lay;
      LinearLayout lay = ViewBindings.findChildViewById(rootView, id);
      if (lay == null) {
        break missingId;
      }

      id = R.id.swPark;
      SwitchCompat swPark = ViewBindings.findChildViewById(rootView, id);
      if (swPark == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      AppCompatTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvObjectNo;
      AppCompatTextView tvObjectNo = ViewBindings.findChildViewById(rootView, id);
      if (tvObjectNo == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; any other root class throws ClassCastException here even
      // though every child was found.
      return new LayParkingObjectItemBinding((ConstraintLayout) rootView, bgBlink, cdView,
          ivObject, lay, swPark, tvAddress, tvObjectNo, view2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
