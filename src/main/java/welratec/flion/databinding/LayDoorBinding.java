/*
 * Binds a layout whose root view is itself a ReportDetailRadioButton, exposing that same view both
 * as the root and as rdRbDoor. Both inflate paths end in bind, which does no child lookup and only
 * checks and casts the view it is given.
 */
package welratec.flion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welratec.report.detail.componentes.ReportDetailRadioButton;

import welratec.flion.R;

public final class LayDoorBinding implements ViewBinding {
  @NonNull
  private final ReportDetailRadioButton rootView;

  @NonNull
  public final ReportDetailRadioButton rdRbDoor;

  private LayDoorBinding(@NonNull ReportDetailRadioButton rootView,
      @NonNull ReportDetailRadioButton rdRbDoor) {
    this.rootView = rootView;
    this.rdRbDoor = rdRbDoor;
  }

  @Override
  @NonNull
  public ReportDetailRadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static LayDoorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayDoorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the view is added to it below only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.lay_door, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayDoorBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // rdRbDoor and rootView are the same object; a view of any other type fails this cast with
    // ClassCastException.
    ReportDetailRadioButton rdRbDoor = (ReportDetailRadioButton) rootView;
    
    return new LayDoorBinding((ReportDetailRadioButton) rootView, rdRbDoor);
  }
}
