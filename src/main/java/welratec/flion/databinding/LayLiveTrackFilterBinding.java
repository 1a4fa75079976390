/*
 * Binds the lay_live_track_filter layout, whose root is itself a CheckedTextView, so the root and
 * the text1 field are the same object.
 */
package welratec.flion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import welratec.flion.R;

public final class LayLiveTrackFilterBinding implements ViewBinding {
  @NonNull
  private final CheckedTextView rootView;

  @NonNull
  public final CheckedTextView text1;

  private LayLiveTrackFilterBinding(@NonNull CheckedTextView rootView,
      @NonNull CheckedTextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public CheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayLiveTrackFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayLiveTrackFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent combined with a true attachToParent fails at the addView call below.
    View root = inflater.inflate(R.layout.lay_live_track_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayLiveTrackFilterBinding bind(@NonNull View rootView) {
    // Rejects null explicitly, since the @NonNull annotation is not checked at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // text1 is the root cast, not a child lookup, so there is no missing-ID path. A root of
    // another type throws a ClassCastException here.
    CheckedTextView text1 = (CheckedTextView) rootView;

    return new LayLiveTrackFilterBinding((CheckedTextView) rootView, text1);
  }
}
