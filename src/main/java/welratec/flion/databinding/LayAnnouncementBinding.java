/*
 * Binds lay_announcement, rooted at a ConstraintLayout, and exposes two AppCompatImageViews, two
 * AppCompatTextViews and a plain View as fields. inflate builds the tree and hands it to bind.
 * bind requires all five ids to be present under the root and throws on the first one that is
 * absent. A layout edit that drops or renames any of them therefore fails when bind runs, not
 * later when the field is used.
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

public final class LayAnnouncementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivAnnouncementArrow;

  @NonNull
  public final AppCompatImageView ivStatus;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvMessage;

  /**
   * Typed as a plain View, so any view class under R.id.viewDivider satisfies this lookup without
   * a cast failure.
   */
  @NonNull
  public final View viewDivider;

  private LayAnnouncementBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivAnnouncementArrow, @NonNull AppCompatImageView ivStatus,
      @NonNull AppCompatTextView tvDate, @NonNull AppCompatTextView tvMessage,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.ivAnnouncementArrow = ivAnnouncementArrow;
    this.ivStatus = ivStatus;
    this.tvDate = tvDate;
    this.tvMessage = tvMessage;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayAnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the view layout params for that parent without
    // adding it. addView then attaches it only when asked, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.lay_announcement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayAnnouncementBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in field order, and a null result breaks out to the throw below with id naming
    // the view that failed. For example, if ivAnnouncementArrow is found but ivStatus is missing,
    // the exception names ivStatus and tvDate is never searched.
    missingId: {
      id = R.id.ivAnnouncementArrow;
      AppCompatImageView ivAnnouncementArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivAnnouncementArrow == null) {
        break missingId;
      }

      id = R.id.ivStatus;
      AppCompatImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.tvDate;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      AppCompatTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      return new LayAnnouncementBinding((ConstraintLayout) rootView, ivAnnouncementArrow, ivStatus,
          tvDate, tvMessage, viewDivider);
    }
    // getResourceName turns the stored int id into its full resource name, so the message
    // identifies the view instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
