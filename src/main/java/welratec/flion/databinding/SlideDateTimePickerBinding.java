/*
 * Gives typed access to the views of the slide_date_time_picker layout, whose root must be a
 * LinearLayout. The inflate methods inflate the layout and hand its root to bind. bind looks up
 * all six child views by id, in a fixed order, and either returns a binding holding all of them or
 * throws with the first missing id. Nothing in this class reads or changes the views; it only
 * holds references to them.
 */
package welratec.flion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.flion.R;
import welratec.flion.widget.slideDatePicker.CustomViewPager;
import welratec.flion.widget.slideDatePicker.SlidingTabLayout;

public final class SlideDateTimePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View because bind only needs it to exist. Any view type in the layout at this
   * id satisfies the lookup.
   */
  @NonNull
  public final View buttonHorizontalDivider;

  @NonNull
  public final View buttonVerticalDivider;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button okButton;

  @NonNull
  public final SlidingTabLayout slidingTabLayout;

  @NonNull
  public final CustomViewPager viewPager;

  /**
   * Private, so every instance comes from bind and holds six child views that were all found.
   */
  private SlideDateTimePickerBinding(@NonNull LinearLayout rootView,
      @NonNull View buttonHorizontalDivider, @NonNull View buttonVerticalDivider,
      @NonNull Button cancelButton, @NonNull Button okButton,
      @NonNull SlidingTabLayout slidingTabLayout, @NonNull CustomViewPager viewPager) {
    this.rootView = rootView;
    this.buttonHorizontalDivider = buttonHorizontalDivider;
    this.buttonVerticalDivider = buttonVerticalDivider;
    this.cancelButton = cancelButton;
    this.okButton = okButton;
    this.slidingTabLayout = slidingTabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SlideDateTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no layout params from a container until a caller adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SlideDateTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so that inflate returns the new root. A caller passing
    // attachToParent true must also pass a parent, because addView is called on it.
    View root = inflater.inflate(R.layout.slide_date_time_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SlideDateTimePickerBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Each id is stored before its search, so a break reports the first view that is missing. For
    // example, if both dividers are found but cancelButton is not, the message names cancelButton
    // and okButton is never looked up.
    missingId: {
      id = R.id.buttonHorizontalDivider;
      View buttonHorizontalDivider = ViewBindings.findChildViewById(rootView, id);
      if (buttonHorizontalDivider == null) {
        break missingId;
      }

      id = R.id.buttonVerticalDivider;
      View buttonVerticalDivider = ViewBindings.findChildViewById(rootView, id);
      if (buttonVerticalDivider == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.okButton;
      Button okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.slidingTabLayout;
      SlidingTabLayout slidingTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (slidingTabLayout == null) {
        break missingId;
      }

      // viewPager comes last, so the exception names it only if the other five views were found.
      id = R.id.viewPager;
      CustomViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast only on this success path, so a root that is not a LinearLayout throws
      // ClassCastException only after all six views were found.
      return new SlideDateTimePickerBinding((LinearLayout) rootView, buttonHorizontalDivider,
          buttonVerticalDivider, cancelButton, okButton, slidingTabLayout, viewPager);
    }
    // Turns the id into its package:type/entry name for the exception message. The
    // NullPointerException is left for the caller of bind or inflate to handle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
