/*
 * Wraps the check-box tracking filter item, giving typed access to its check box, status image and
 * name text view. Either inflate overload inflates the layout and defers to bind. Bind looks up
 * the three views in order and either builds the binding or throws at the first one that is
 * missing.
 */
package welratec.flion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.report.detail.widget.CustomTextView;

import welratec.flion.R;

public final class ItemFilterTrackingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatCheckBox chMain;

  @NonNull
  public final AppCompatImageView ivStatus;

  @NonNull
  public final CustomTextView tvName;

  private ItemFilterTrackingBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatCheckBox chMain, @NonNull AppCompatImageView ivStatus,
      @NonNull CustomTextView tvName) {
    this.rootView = rootView;
    this.chMain = chMain;
    this.ivStatus = ivStatus;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterTrackingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterTrackingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_filter_tracking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order is ch_main, iv_status, then tv_name; the first view not found decides which id the
   * exception names.
   */
  @NonNull
  public static ItemFilterTrackingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.ch_main;
      AppCompatCheckBox chMain = ViewBindings.findChildViewById(rootView, id);
      if (chMain == null) {
        break missingId;
      }

      id = R.id.iv_status;
      AppCompatImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.tv_name;
      CustomTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Built only when all three views exist; the root must be a RelativeLayout, or the cast
      // throws ClassCastException here.
      return new ItemFilterTrackingBinding((RelativeLayout) rootView, chMain, ivStatus, tvName);
    }
    // Example: with ch_main present but iv_status absent, id is R.id.iv_status and the message
    // ends in a name of the form package:id/iv_status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
