/*
 * Binds the dialog_map_setting layout, exposing its one traffic checkbox beside the LinearLayout
 * root; inflate builds the tree and bind checks that chk_traffic exists below the root.
 */
package welratec.flion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.flion.R;

public final class DialogMapSettingBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Found by id chk_traffic; a view there that is not an AppCompatCheckBox throws
   * ClassCastException during bind.
   */
  public final AppCompatCheckBox chkTraffic;

  private DialogMapSettingBinding(LinearLayout rootView, AppCompatCheckBox chkTraffic) {
    this.rootView = rootView;
    this.chkTraffic = chkTraffic;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogMapSettingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogMapSettingBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_map_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the layout root rather than parent because attachToRoot was false in the
    // inflate call above.
    return bind(root);
  }

  public static DialogMapSettingBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.chk_traffic;
      AppCompatCheckBox chkTraffic = ViewBindings.findChildViewById(rootView, id);
      if (chkTraffic == null) {
        break missingId;
      }

      return new DialogMapSettingBinding((LinearLayout) rootView, chkTraffic);
    }
    // With a single lookup, chk_traffic is the only id that can be reported here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
