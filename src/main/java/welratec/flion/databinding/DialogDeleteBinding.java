/*
 * Binds the dialog_delete layout, whose root is a RelativeLayout, to two buttons and two text
 * views named panelPort and two. inflate feeds the new tree to bind, which finds the four children
 * in order and throws on the first one missing.
 */
package welratec.flion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.flion.R;

public final class DialogDeleteBinding implements ViewBinding {
  /**
   * Typed RelativeLayout, which matches the cast in bind and the return type of getRoot.
   */
  private final RelativeLayout rootView;

  public final Button btnCancle;

  public final Button btnOk;

  public final TextView panelPort;

  public final TextView two;

  private DialogDeleteBinding(RelativeLayout rootView, Button btnCancle, Button btnOk,
      TextView panelPort, TextView two) {
    this.rootView = rootView;
    this.btnCancle = btnCancle;
    this.btnOk = btnOk;
    this.panelPort = panelPort;
    this.two = two;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static DialogDeleteBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogDeleteBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the layout root, and the
    // RelativeLayout cast in bind depends on that.
    View root = inflater.inflate(R.layout.dialog_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogDeleteBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnCancle;
      Button btnCancle = ViewBindings.findChildViewById(rootView, id);
      if (btnCancle == null) {
        break missingId;
      }

      id = R.id.btnOk;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.panelPort;
      TextView panelPort = ViewBindings.findChildViewById(rootView, id);
      if (panelPort == null) {
        break missingId;
      }

      id = R.id.two;
      TextView two = ViewBindings.findChildViewById(rootView, id);
      if (two == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after all four
      // lookups.
      return new DialogDeleteBinding((RelativeLayout) rootView, btnCancle, btnOk, panelPort, two);
    }
    // If btnOk is missing, id holds R.id.btnOk, and getResourceName turns it into a name ending in
    // id/btnOk for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
