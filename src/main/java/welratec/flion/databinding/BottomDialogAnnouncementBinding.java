/*
 * Binds the bottom_dialog_announcement layout. inflate builds the layout and hands its root to
 * bind, which finds the close button and the full-message text view and stops at the first one
 * absent, naming it. Both lookups must succeed, and the root must be a CoordinatorLayout, before
 * the private constructor stores the three references.
 */
package welratec.flion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.flion.R;

public final class BottomDialogAnnouncementBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatButton tvBottomSheetClose;

  @NonNull
  public final TextView tvFullMessage;

  private BottomDialogAnnouncementBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatButton tvBottomSheetClose, @NonNull TextView tvFullMessage) {
    this.rootView = rootView;
    this.tvBottomSheetClose = tvBottomSheetClose;
    this.tvFullMessage = tvFullMessage;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomDialogAnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomDialogAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's attach flag is always false here. When attachToParent is true, the root is
    // added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_dialog_announcement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomDialogAnnouncementBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the error below.
    int id;
    missingId: {
      // tvBottomSheetClose is checked first, so if both views are absent the message names it and
      // never tvFullMessage.
      id = R.id.tvBottomSheetClose;
      AppCompatButton tvBottomSheetClose = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomSheetClose == null) {
        break missingId;
      }

      id = R.id.tvFullMessage;
      TextView tvFullMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvFullMessage == null) {
        break missingId;
      }

      // The cast to CoordinatorLayout comes only after both lookups, so a wrong root type shows up
      // as a ClassCastException, not as a missing-view error.
      return new BottomDialogAnnouncementBinding((CoordinatorLayout) rootView, tvBottomSheetClose,
          tvFullMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
