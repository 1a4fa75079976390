/*
 * Wraps one row of the single-selection dialog: `inflate` builds the row from its layout and
 * `bind` finds its three child views by id. The first view it cannot find stops the binding with
 * an exception that names its id. Otherwise the root RelativeLayout and the views are held in
 * final fields.
 */
package welratec.flion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.flion.R;

public final class LaySingleselectionDialogItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout panelObjectType;

  @NonNull
  public final AppCompatRadioButton rbMain;

  @NonNull
  public final AppCompatTextView tvName;

  /**
   * Private, so a binding exists only once `bind` has found all three views.
   */
  private LaySingleselectionDialogItemBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout panelObjectType, @NonNull AppCompatRadioButton rbMain,
      @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.panelObjectType = panelObjectType;
    this.rbMain = rbMain;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the row root has no parent-derived layout params until the caller adds
   * it somewhere.
   */
  @NonNull
  public static LaySingleselectionDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LaySingleselectionDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the optional `addView` below does it. So `parent` must be
    // non-null whenever `attachToParent` is true.
    View root = inflater.inflate(R.layout.lay_singleselection_dialog_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the panel, the radio button and the name text in that order. If `rbMain` is absent,
   * `id` is left as `R.id.rbMain` and the thrown message names it. A root that is not a
   * RelativeLayout fails at the cast instead.
   */
  @NonNull
  public static LaySingleselectionDialogItemBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block with its id left in `id`.
    int id;
    missingId: {
      id = R.id.panelObjectType;
      LinearLayout panelObjectType = ViewBindings.findChildViewById(rootView, id);
      if (panelObjectType == null) {
        break missingId;
      }

      id = R.id.rbMain;
      AppCompatRadioButton rbMain = ViewBindings.findChildViewById(rootView, id);
      if (rbMain == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new LaySingleselectionDialogItemBinding((RelativeLayout) rootView, panelObjectType,
          rbMain, tvName);
    }
    // Runs only after a `break`, so `id` always holds the id of the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
