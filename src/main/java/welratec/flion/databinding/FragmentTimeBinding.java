/*
 * Wraps the fragment_time layout, whose root is itself a CustomTimePicker, so bind performs no
 * child lookups and rootView and timePicker refer to that one view.
 */
package welratec.flion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import welratec.flion.R;
import welratec.flion.widget.slideDatePicker.CustomTimePicker;

public final class FragmentTimeBinding implements ViewBinding {
  @NonNull
  private final CustomTimePicker rootView;

  @NonNull
  public final CustomTimePicker timePicker;

  private FragmentTimeBinding(@NonNull CustomTimePicker rootView,
      @NonNull CustomTimePicker timePicker) {
    this.rootView = rootView;
    this.timePicker = timePicker;
  }

  @Override
  @NonNull
  public CustomTimePicker getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflate without attaching, then add through addView if asked; a null parent with
    // attachToParent true throws there.
    View root = inflater.inflate(R.layout.fragment_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTimeBinding bind(@NonNull View rootView) {
    // With no children to look up, the only checks are this null test and the cast below, which
    // throws ClassCastException if the root is another class.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    CustomTimePicker timePicker = (CustomTimePicker) rootView;

    return new FragmentTimeBinding((CustomTimePicker) rootView, timePicker);
  }
}
