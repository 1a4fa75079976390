/*
 * Binds lay_history, a RelativeLayout row with one image and four text views. inflate builds the
 * row, and bind finds the five children in order, casts the root and returns a new holder. A
 * missing child ends bind with an exception naming its id.
 */
package welratec.flion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.jetbrains.annotations.Contract;

import welratec.flion.R;

public final class LayHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgFrom;

  @NonNull
  public final TextView tvActionBy;

  @NonNull
  public final TextView tvCommand;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvStatus;

  /**
   * Only bind calls this, after every child has been found, so no argument is null.
   */
  private LayHistoryBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgFrom,
      @NonNull TextView tvActionBy, @NonNull TextView tvCommand, @NonNull TextView tvDateTime,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.imgFrom = imgFrom;
    this.tvActionBy = tvActionBy;
    this.tvCommand = tvCommand;
    this.tvDateTime = tvDateTime;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  @Contract("_ -> new")
  public static LayHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row is left detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  @Contract("_, _, _ -> new")
  public static LayHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only for layout params; attaching is done below so bind gets the row root,
    // not the parent.
    View root = inflater.inflate(R.layout.lay_history, parent, false);
    // Needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Contract("_ -> new")
  public static LayHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups stop at the first miss. Example: if img_from is present and tv_action_by is missing,
    // id is R.id.tv_action_by when the block is left, and the remaining three lookups do not run.
    missingId: {
      id = R.id.img_from;
      ImageView imgFrom = ViewBindings.findChildViewById(rootView, id);
      if (imgFrom == null) {
        break missingId;
      }

      id = R.id.tv_action_by;
      TextView tvActionBy = ViewBindings.findChildViewById(rootView, id);
      if (tvActionBy == null) {
        break missingId;
      }

      id = R.id.tv_command;
      TextView tvCommand = ViewBindings.findChildViewById(rootView, id);
      if (tvCommand == null) {
        break missingId;
      }

      id = R.id.tv_date_time;
      TextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a RelativeLayout.
      return new LayHistoryBinding((RelativeLayout) rootView, imgFrom, tvActionBy, tvCommand,
          tvDateTime, tvStatus);
    }
    // getResourceName gives the full package:type/name for the id held at the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
