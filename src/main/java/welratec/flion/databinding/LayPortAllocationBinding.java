/*
 * Wraps the lay_port_allocation layout in one object whose typed public fields point at its views:
 * a LinearLayout root holding a check box, a drop-down image, a port Spinner and the
 * RelativeLayout around that spinner. Both inflate overloads end in bind. bind finds each child by
 * id, stops at the first one that is missing and throws, and otherwise builds the binding. getRoot
 * returns the root view to put on screen.
 */
package welratec.flion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.flion.R;

public final class LayPortAllocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox chPropertyName;

  @NonNull
  public final ImageView imgDropDown;

  @NonNull
  public final Spinner spPort;

  @NonNull
  public final RelativeLayout spinnnerLayout;

  /**
   * Only bind calls this constructor, so every view stored here has already been checked for null.
   */
  private LayPortAllocationBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox chPropertyName, @NonNull ImageView imgDropDown, @NonNull Spinner spPort,
      @NonNull RelativeLayout spinnnerLayout) {
    this.rootView = rootView;
    this.chPropertyName = chPropertyName;
    this.imgDropDown = imgDropDown;
    this.spPort = spPort;
    this.spinnnerLayout = spinnnerLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayPortAllocationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayPortAllocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params apply, and attaching is done by hand below.
    // So parent must be non-null whenever attachToParent is true, and the view is already added
    // before bind can throw.
    View root = inflater.inflate(R.layout.lay_port_allocation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayPortAllocationBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ch_property_name;
      CheckBox chPropertyName = ViewBindings.findChildViewById(rootView, id);
      if (chPropertyName == null) {
        break missingId;
      }

      id = R.id.img_drop_down;
      ImageView imgDropDown = ViewBindings.findChildViewById(rootView, id);
      if (imgDropDown == null) {
        break missingId;
      }

      id = R.id.sp_port;
      Spinner spPort = ViewBindings.findChildViewById(rootView, id);
      if (spPort == null) {
        break missingId;
      }

      id = R.id.spinnner_layout;
      RelativeLayout spinnnerLayout = ViewBindings.findChildViewById(rootView, id);
      if (spinnnerLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new LayPortAllocationBinding((LinearLayout) rootView, chPropertyName, imgDropDown,
          spPort, spinnnerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
