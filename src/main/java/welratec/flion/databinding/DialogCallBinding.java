/*
 * Binds the dialog_call layout: inflate builds the tree, and bind looks up the call and SMS text
 * views before wrapping them with the LinearLayout root.
 */
package welratec.flion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.flion.R;

public final class DialogCallBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView ivCall;

  public final TextView ivSms;

  public final LinearLayout panelCall;

  private DialogCallBinding(LinearLayout rootView, TextView ivCall, TextView ivSms,
      LinearLayout panelCall) {
    this.rootView = rootView;
    this.ivCall = ivCall;
    this.ivSms = ivSms;
    this.panelCall = panelCall;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogCallBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogCallBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_call, parent, false);
    // Attaching happens here rather than in inflate, so bind always receives the layout's own root
    // and never the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogCallBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_call;
      TextView ivCall = ViewBindings.findChildViewById(rootView, id);
      if (ivCall == null) {
        break missingId;
      }

      id = R.id.iv_sms;
      TextView ivSms = ViewBindings.findChildViewById(rootView, id);
      if (ivSms == null) {
        break missingId;
      }

      // panelCall is not looked up, because findChildViewById searches only below the root; it is
      // the root itself, so panelCall and getRoot() return the same object.
      LinearLayout panelCall = (LinearLayout) rootView;

      return new DialogCallBinding((LinearLayout) rootView, ivCall, ivSms, panelCall);
    }
    // If iv_call is absent, id still holds R.id.iv_call and iv_sms is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
