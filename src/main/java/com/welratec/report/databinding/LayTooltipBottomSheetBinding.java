/*
 * Wraps an inflated tooltip sheet layout and exposes its root LinearLayout and three child views
 * as typed fields. Both inflate overloads lead into bind. bind looks up each child by id and
 * builds the binding only when all three are found. If one is absent, it throws, naming the first
 * id that was not found.
 */
package com.welratec.report.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.report.R;

/**
 * Holds the views of R.layout.lay_tooltip_bottom_sheet: a label, its tooltip text and a close button.
 */
public final class LayTooltipBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final TextView tvLabelText;

  @NonNull
  public final TextView tvLabelTooltipText;

  private LayTooltipBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView btnClose, @NonNull TextView tvLabelText,
      @NonNull TextView tvLabelTooltipText) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.tvLabelText = tvLabelText;
    this.tvLabelTooltipText = tvLabelTooltipText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayTooltipBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayTooltipBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so attaching is done only by the explicit step below. When
    // attachToParent is true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.lay_tooltip_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayTooltipBottomSheetBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id`.
    int id;
    // Ids are checked in field order. With both btnClose and tvLabelText absent, the message names
    // btnClose.
    missingId: {
      id = R.id.btnClose;
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.tvLabelText;
      TextView tvLabelText = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelText == null) {
        break missingId;
      }

      id = R.id.tvLabelTooltipText;
      TextView tvLabelTooltipText = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelTooltipText == null) {
        break missingId;
      }

      // The root is cast here, so a layout whose root is not a LinearLayout fails with
      // ClassCastException even when all three children exist.
      return new LayTooltipBottomSheetBinding((LinearLayout) rootView, btnClose, tvLabelText,
          tvLabelTooltipText);
    }
    // Reached only through a break. getResourceName turns the numeric id left in id into a
    // readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
