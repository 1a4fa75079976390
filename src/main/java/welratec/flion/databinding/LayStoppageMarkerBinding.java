/*
 * Binds the two child views of the lay_stoppage_marker layout, an image and a text view under a
 * LinearLayout root, to typed fields. Both inflate overloads inflate the layout unattached, add it
 * to the parent when asked, and then pass the root to bind. bind looks up each child by id in a
 * fixed order and throws on the first one it cannot find, so the private constructor only ever
 * receives non-null views.
 */
package welratec.flion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.flion.R;

/**
 * Holds the views of R.layout.lay_stoppage_marker, a stop marker: a flag image or a label.
 */
public final class LayStoppageMarkerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgStoppage;

  @NonNull
  public final TextView tvLabel;

  private LayStoppageMarkerBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgStoppage,
      @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.imgStoppage = imgStoppage;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayStoppageMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayStoppageMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own LinearLayout
    // rather than the parent. Attaching is done by hand below, and needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.lay_stoppage_marker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayStoppageMarkerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id`.
    int id;
    // img_stoppage is searched before tv_label. If both are absent, the exception names
    // img_stoppage and tv_label is never looked up.
    missingId: {
      id = R.id.img_stoppage;
      ImageView imgStoppage = ViewBindings.findChildViewById(rootView, id);
      if (imgStoppage == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout, otherwise a
      // ClassCastException is thrown here.
      return new LayStoppageMarkerBinding((LinearLayout) rootView, imgStoppage, tvLabel);
    }
    // getResourceName turns the int id into its resource name, so the message shows which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
