/*
 * Binds R.layout.lay_map_type, a LinearLayout root with one TextView, map_type_name. inflate
 * builds the tree and passes it to bind. bind returns the binding, or throws a
 * NullPointerException carrying the id's resource name when the TextView is absent.
 */
package welratec.flion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.flion.R;

public final class LayMapTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mapTypeName;

  private LayMapTypeBinding(@NonNull LinearLayout rootView, @NonNull TextView mapTypeName) {
    this.rootView = rootView;
    this.mapTypeName = mapTypeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayMapTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayMapTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent but passing false lets the parent supply the root's LayoutParams without
    // attaching it. Attaching happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.lay_map_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayMapTypeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.map_type_name;
      TextView mapTypeName = ViewBindings.findChildViewById(rootView, id);
      if (mapTypeName == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout; otherwise a
      // ClassCastException is thrown here.
      return new LayMapTypeBinding((LinearLayout) rootView, mapTypeName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
