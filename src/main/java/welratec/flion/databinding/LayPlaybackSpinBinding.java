/*
 * Binds lay_playback_spin, a layout whose root is itself a single TextView, so there are no child
 * lookups and no missing-id error. bind only checks for null and casts the root.
 */
package welratec.flion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import welratec.flion.R;

public final class LayPlaybackSpinBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text1;

  private LayPlaybackSpinBinding(@NonNull TextView rootView, @NonNull TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayPlaybackSpinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayPlaybackSpinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lay_playback_spin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayPlaybackSpinBinding bind(@NonNull View rootView) {
    // A null root is checked explicitly despite the @NonNull annotation, which gives a
    // NullPointerException labelled rootView instead of a failure at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // text1 and the root are the same TextView object; a root of any other class fails this cast
    // with ClassCastException.
    TextView text1 = (TextView) rootView;

    return new LayPlaybackSpinBinding((TextView) rootView, text1);
  }
}
