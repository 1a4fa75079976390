/*
 * Binds the lay_port_list layout, whose ConstraintLayout root holds a port image and a port text
 * view, to typed fields. inflate builds the view tree and passes it to bind. bind looks up each
 * child by id and throws, naming the first one that is missing. The root itself also serves as
 * panelMain.
 */
package welratec.flion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.flion.R;

public final class LayPortListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivPort;

  @NonNull
  public final ConstraintLayout panelMain;

  @NonNull
  public final AppCompatTextView tvPort;

  private LayPortListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivPort, @NonNull ConstraintLayout panelMain,
      @NonNull AppCompatTextView tvPort) {
    this.rootView = rootView;
    this.ivPort = ivPort;
    this.panelMain = panelMain;
    this.tvPort = tvPort;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayPortListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayPortListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The addView below does the attaching, not the inflater, so a null parent with attachToParent
    // set to true fails there.
    View root = inflater.inflate(R.layout.lay_port_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayPortListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_port;
      AppCompatImageView ivPort = ViewBindings.findChildViewById(rootView, id);
      if (ivPort == null) {
        break missingId;
      }

      // panelMain needs no lookup because it is the root view itself. rootView and panelMain
      // therefore refer to the same object, and this step cannot fail.
      ConstraintLayout panelMain = (ConstraintLayout) rootView;

      id = R.id.tv_port;
      AppCompatTextView tvPort = ViewBindings.findChildViewById(rootView, id);
      if (tvPort == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a view of any other type throws
      // ClassCastException.
      return new LayPortListBinding((ConstraintLayout) rootView, ivPort, panelMain, tvPort);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
