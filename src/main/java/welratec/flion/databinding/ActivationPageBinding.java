/*
 * Binds R.layout.activation_page, a LinearLayout root holding an AppCompatEditText and an
 * AppCompatButton, to typed fields. inflate creates the tree without attaching and passes it to
 * bind, which finds both children by id and throws a NullPointerException naming the first one
 * missing, so the private constructor only ever gets non-null views.
 */
package welratec.flion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.flion.R;

/**
 * Holds the views of R.layout.activation_page: the activation key field and its button.
 */
public final class ActivationPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnActive;

  @NonNull
  public final AppCompatEditText edActivationKey;

  private ActivationPageBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnActive,
      @NonNull AppCompatEditText edActivationKey) {
    this.rootView = rootView;
    this.btnActive = btnActive;
    this.edActivationKey = edActivationKey;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivationPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivationPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand keeps bind working on the inflated root; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activation_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivationPageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id`.
    int id;
    missingId: {
      // btn_active is checked before ed_activation_key, so when both are missing the message names
      // the button.
      id = R.id.btn_active;
      AppCompatButton btnActive = ViewBindings.findChildViewById(rootView, id);
      if (btnActive == null) {
        break missingId;
      }

      id = R.id.ed_activation_key;
      AppCompatEditText edActivationKey = ViewBindings.findChildViewById(rootView, id);
      if (edActivationKey == null) {
        break missingId;
      }

      // The cast assumes rootView is the layout's LinearLayout root; another root type throws a
      // ClassCastException.
      return new ActivationPageBinding((LinearLayout) rootView, btnActive, edActivationKey);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
