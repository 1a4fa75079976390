/*
 * Wraps the lay_blankview layout, whose root is a single AppCompatTextView with no child views
 * bound, so the binding exposes only getRoot. bind casts the given view directly, throwing
 * NullPointerException for null and ClassCastException for any other view type.
 */
package welratec.flion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import welratec.flion.R;

public final class LayBlankviewBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  private LayBlankviewBinding(@NonNull AppCompatTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayBlankviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayBlankviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent so its layout params fit that parent. Attaching is a separate
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.lay_blankview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayBlankviewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayBlankviewBinding((AppCompatTextView) rootView);
  }
}
