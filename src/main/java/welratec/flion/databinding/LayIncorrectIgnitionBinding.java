/*
 * Wraps the lay_incorrect_ignition layout, a LinearLayout holding two ReportDetailEditText fields,
 * so callers reach both fields without doing their own lookups. Both inflate overloads lead to
 * bind, which finds each child by ID and fails at once if one is absent. Otherwise bind returns a
 * holder whose fields are all non-null.
 */
package welratec.flion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.report.detail.componentes.ReportDetailEditText;

import welratec.flion.R;

public final class LayIncorrectIgnitionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ReportDetailEditText rdEtIncorrectIgnitionDuration;

  @NonNull
  public final ReportDetailEditText rdEtIncorrectIgnitionSpeedTolerance;

  private LayIncorrectIgnitionBinding(@NonNull LinearLayout rootView,
      @NonNull ReportDetailEditText rdEtIncorrectIgnitionDuration,
      @NonNull ReportDetailEditText rdEtIncorrectIgnitionSpeedTolerance) {
    this.rootView = rootView;
    this.rdEtIncorrectIgnitionDuration = rdEtIncorrectIgnitionDuration;
    this.rdEtIncorrectIgnitionSpeedTolerance = rdEtIncorrectIgnitionSpeedTolerance;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayIncorrectIgnitionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayIncorrectIgnitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater only uses parent for layout params and returns the inflated
    // root itself. Attaching is done by hand below, so a true attachToParent with a null parent
    // fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.lay_incorrect_ignition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayIncorrectIgnitionBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      // id is set again before each lookup, so after a break it still holds the ID that failed.
      // The code after the block turns that ID into a resource name for the message.
      id = R.id.rdEtIncorrectIgnitionDuration;
      ReportDetailEditText rdEtIncorrectIgnitionDuration = ViewBindings.findChildViewById(rootView, id);
      if (rdEtIncorrectIgnitionDuration == null) {
        break missingId;
      }

      id = R.id.rdEtIncorrectIgnitionSpeedTolerance;
      ReportDetailEditText rdEtIncorrectIgnitionSpeedTolerance = ViewBindings.findChildViewById(rootView, id);
      if (rdEtIncorrectIgnitionSpeedTolerance == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout, even when both
      // children were found.
      return new LayIncorrectIgnitionBinding((LinearLayout) rootView, rdEtIncorrectIgnitionDuration,
          rdEtIncorrectIgnitionSpeedTolerance);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
