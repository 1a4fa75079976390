/*
 * Binds the views of the dailog_share_location layout to typed fields, so callers reach them
 * without their own id lookups. Either inflate overload builds the view tree and hands it to bind.
 * bind looks up sixteen children by id in a fixed order and passes them, with the LinearLayout
 * root, to the private constructor. Callers may also call bind directly on a tree inflated
 * elsewhere. All fields are final, so a binding stays tied to the one tree it was built from.
 */
package welratec.flion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import welratec.flion.R;

public final class DailogShareLocationBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; it is typed LinearLayout because bind casts the
   * root to that type.
   */
  private final LinearLayout rootView;

  public final AppCompatEditText edEmail;

  public final AppCompatEditText edEmailBody;

  public final AppCompatEditText edMobileNumber;

  public final TextInputEditText edValidity;

  public final TextInputLayout inputLayEmail;

  public final TextInputLayout inputLayEmailBody;

  public final TextInputLayout inputLayMobileNuber;

  public final ImageView ivShareLink;

  public final LinearLayout layShareLink;

  public final FrameLayout laySpinner;

  public final AppCompatSpinner spinerValidity;

  public final Button tvDiscard;

  public final TextView tvEmailSmsMsg;

  public final AppCompatTextView tvLink;

  public final Button tvSend;

  public final TextView tvShareLink;

  /**
   * Private, so every instance comes from bind, and only after each of the sixteen lookups has
   * returned a non-null view.
   */
  private DailogShareLocationBinding(LinearLayout rootView, AppCompatEditText edEmail,
      AppCompatEditText edEmailBody, AppCompatEditText edMobileNumber,
      TextInputEditText edValidity, TextInputLayout inputLayEmail, TextInputLayout inputLayEmailBody,
      TextInputLayout inputLayMobileNuber, ImageView ivShareLink, LinearLayout layShareLink,
      FrameLayout laySpinner, AppCompatSpinner spinerValidity, Button tvDiscard,
      TextView tvEmailSmsMsg, AppCompatTextView tvLink, Button tvSend, TextView tvShareLink) {
    this.rootView = rootView;
    this.edEmail = edEmail;
    this.edEmailBody = edEmailBody;
    this.edMobileNumber = edMobileNumber;
    this.edValidity = edValidity;
    this.inputLayEmail = inputLayEmail;
    this.inputLayEmailBody = inputLayEmailBody;
    this.inputLayMobileNuber = inputLayMobileNuber;
    this.ivShareLink = ivShareLink;
    this.layShareLink = layShareLink;
    this.laySpinner = laySpinner;
    this.spinerValidity = spinerValidity;
    this.tvDiscard = tvDiscard;
    this.tvEmailSmsMsg = tvEmailSmsMsg;
    this.tvLink = tvLink;
    this.tvSend = tvSend;
    this.tvShareLink = tvShareLink;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attach, so the root's layout_ attributes are not resolved
   * against any container.
   */
  public static DailogShareLocationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DailogShareLocationBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root rather than parent; bind
    // needs that root for its cast and its child searches, and the root is added at most once,
    // below.
    View root = inflater.inflate(R.layout.dailog_share_location, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already-inflated tree. ViewBindings.findChildViewById searches below rootView,
   * not rootView itself, so every id here must belong to a descendant.
   */
  public static DailogShareLocationBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The block either returns a binding or is left by a break, so the code after it runs only
    // when a view is missing.
    missingId: {
      id = R.id.ed_email;
      AppCompatEditText edEmail = ViewBindings.findChildViewById(rootView, id);
      if (edEmail == null) {
        break missingId;
      }

      id = R.id.ed_email_body;
      AppCompatEditText edEmailBody = ViewBindings.findChildViewById(rootView, id);
      if (edEmailBody == null) {
        break missingId;
      }

      id = R.id.ed_mobile_number;
      AppCompatEditText edMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (edMobileNumber == null) {
        break missingId;
      }

      id = R.id.ed_validity;
      TextInputEditText edValidity = ViewBindings.findChildViewById(rootView, id);
      if (edValidity == null) {
        break missingId;
      }

      id = R.id.input_lay_email;
      TextInputLayout inputLayEmail = ViewBindings.findChildViewById(rootView, id);
      if (inputLayEmail == null) {
        break missingId;
      }

      id = R.id.input_lay_email_body;
      TextInputLayout inputLayEmailBody = ViewBindings.findChildViewById(rootView, id);
      if (inputLayEmailBody == null) {
        break missingId;
      }

      id = R.id.input_lay_mobile_nuber;
      TextInputLayout inputLayMobileNuber = ViewBindings.findChildViewById(rootView, id);
      if (inputLayMobileNuber == null) {
        break missingId;
      }

      id = R.id.iv_share_link;
      ImageView ivShareLink = ViewBindings.findChildViewById(rootView, id);
      if (ivShareLink == null) {
        break missingId;
      }

      id = R.id.lay_share_link;
      LinearLayout layShareLink = ViewBindings.findChildViewById(rootView, id);
      if (layShareLink == null) {
        break missingId;
      }

      id = R.id.lay_spinner;
      FrameLayout laySpinner = ViewBindings.findChildViewById(rootView, id);
      if (laySpinner == null) {
        break missingId;
      }

      id = R.id.spiner_Validity;
      AppCompatSpinner spinerValidity = ViewBindings.findChildViewById(rootView, id);
      if (spinerValidity == null) {
        break missingId;
      }

      id = R.id.tv_discard;
      Button tvDiscard = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscard == null) {
        break missingId;
      }

      id = R.id.tv_email_sms_msg;
      TextView tvEmailSmsMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailSmsMsg == null) {
        break missingId;
      }

      id = R.id.tv_link;
      AppCompatTextView tvLink = ViewBindings.findChildViewById(rootView, id);
      if (tvLink == null) {
        break missingId;
      }

      id = R.id.tv_send;
      Button tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tv_share_link;
      TextView tvShareLink = ViewBindings.findChildViewById(rootView, id);
      if (tvShareLink == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a LinearLayout, even
      // when all sixteen children were found.
      return new DailogShareLocationBinding((LinearLayout) rootView, edEmail, edEmailBody,
          edMobileNumber, edValidity, inputLayEmail, inputLayEmailBody, inputLayMobileNuber,
          ivShareLink, layShareLink, laySpinner, spinerValidity, tvDiscard, tvEmailSmsMsg, tvLink,
          tvSend, tvShareLink);
    }
    // getResourceName gives the package:type/entry form. If ed_email is found but ed_email_body is
    // not, id still holds R.id.ed_email_body and the name ends in id/ed_email_body.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported because the lookups stop at the first null; a layout
    // lacking several views shows them one failure at a time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
