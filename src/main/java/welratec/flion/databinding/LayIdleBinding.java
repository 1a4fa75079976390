/*
 * Binds lay_idle, a ConstraintLayout holding a MaskedEditText, a Guideline and an
 * AsteriskTextView. inflate produces the tree, and bind finds the three children by id and wraps
 * them with the root. If any child is missing, bind throws with the name of the first id it cannot
 * find.
 */
package welratec.flion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vicmikhailau.maskededittext.MaskedEditText;

import org.jetbrains.annotations.Contract;

import welratec.flion.R;
import welratec.flion.widget.AsteriskTextView;

public final class LayIdleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaskedEditText edMinutesIdle;

  /**
   * Guideline is a View in the tree, so it is found by id like the other children even though it
   * only positions them.
   */
  @NonNull
  public final Guideline glId;

  @NonNull
  public final AsteriskTextView tvIdle;

  private LayIdleBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaskedEditText edMinutesIdle, @NonNull Guideline glId,
      @NonNull AsteriskTextView tvIdle) {
    this.rootView = rootView;
    this.edMinutesIdle = edMinutesIdle;
    this.glId = glId;
    this.tvIdle = tvIdle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  @Contract("_ -> new")
  public static LayIdleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root stays detached with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  @Contract("_, _, _ -> new")
  public static LayIdleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent serves only for layout params; attaching is done below so bind gets the
    // ConstraintLayout root.
    View root = inflater.inflate(R.layout.lay_idle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Contract("_ -> new")
  public static LayIdleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order ed_minutes_idle, gl_id, tv_idle. For a layout lacking only gl_id,
    // id equals R.id.gl_id at the break and tv_idle is not searched.
    missingId: {
      id = R.id.ed_minutes_idle;
      MaskedEditText edMinutesIdle = ViewBindings.findChildViewById(rootView, id);
      if (edMinutesIdle == null) {
        break missingId;
      }

      id = R.id.gl_id;
      Guideline glId = ViewBindings.findChildViewById(rootView, id);
      if (glId == null) {
        break missingId;
      }

      id = R.id.tv_idle;
      AsteriskTextView tvIdle = ViewBindings.findChildViewById(rootView, id);
      if (tvIdle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new LayIdleBinding((ConstraintLayout) rootView, edMinutesIdle, glId, tvIdle);
    }
    // Resolves the id left by the break into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
