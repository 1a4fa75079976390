/*
 * Binds the views of the lay_filter_panel layout to typed fields, so callers reach them without
 * repeated lookups. Both inflate overloads build the view tree and hand its root to bind. bind
 * finds each required child by id and reuses the root for one field. It then returns a new holder,
 * or throws if any child is absent. The binding keeps no state beyond the references it was built
 * with.
 */
package welratec.flion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.jetbrains.annotations.Contract;

import welratec.flion.R;

/**
 * Each public field refers to a view inside the root tree and is set once by the constructor.
 * Every bind call makes a new instance, so two binds over the same tree give two holders pointing
 * at the same views.
 */
public final class LayFilterPanelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout allCheckbox;

  @NonNull
  public final AppCompatCheckBox chAllData;

  @NonNull
  public final ExpandableListView expandableFilter;

  @NonNull
  public final LinearLayout filterLayoutNew;

  @NonNull
  public final RelativeLayout ivCloseFilter;

  /**
   * Not a separate child: bind assigns the root view itself here, so mainFilter and getRoot()
   * return the same object.
   */
  @NonNull
  public final RelativeLayout mainFilter;

  @NonNull
  public final TextView tvNodata;

  private LayFilterPanelBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout allCheckbox,
      @NonNull AppCompatCheckBox chAllData, @NonNull ExpandableListView expandableFilter,
      @NonNull LinearLayout filterLayoutNew, @NonNull RelativeLayout ivCloseFilter,
      @NonNull RelativeLayout mainFilter, @NonNull TextView tvNodata) {
    this.rootView = rootView;
    this.allCheckbox = allCheckbox;
    this.chAllData = chAllData;
    this.expandableFilter = expandableFilter;
    this.filterLayoutNew = filterLayoutNew;
    this.ivCloseFilter = ivCloseFilter;
    this.mainFilter = mainFilter;
    this.tvNodata = tvNodata;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  @Contract("_ -> new")
  public static LayFilterPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  @Contract("_, _, _ -> new")
  public static LayFilterPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // kept false here and done by hand below, so bind receives the layout root rather than the
    // parent.
    View root = inflater.inflate(R.layout.lay_filter_panel, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, since it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Contract("_ -> new")
  public static LayFilterPanelBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id in id before searching, and the first null result breaks out of
    // this block. id then still names the missing view, so the code after the block reports
    // exactly that one. Example: if all_checkbox is found but ch_all_data is not, id equals
    // R.id.ch_all_data at the break and the later lookups never run.
    missingId: {
      id = R.id.all_checkbox;
      LinearLayout allCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (allCheckbox == null) {
        break missingId;
      }

      id = R.id.ch_all_data;
      AppCompatCheckBox chAllData = ViewBindings.findChildViewById(rootView, id);
      if (chAllData == null) {
        break missingId;
      }

      id = R.id.expandable_filter;
      ExpandableListView expandableFilter = ViewBindings.findChildViewById(rootView, id);
      if (expandableFilter == null) {
        break missingId;
      }

      id = R.id.filter_layout_new;
      LinearLayout filterLayoutNew = ViewBindings.findChildViewById(rootView, id);
      if (filterLayoutNew == null) {
        break missingId;
      }

      id = R.id.iv_close_filter;
      RelativeLayout ivCloseFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseFilter == null) {
        break missingId;
      }

      // Taken from the root rather than searched, because findChildViewById looks only below the
      // view it is given.
      RelativeLayout mainFilter = (RelativeLayout) rootView;

      id = R.id.tv_nodata;
      TextView tvNodata = ViewBindings.findChildViewById(rootView, id);
      if (tvNodata == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new LayFilterPanelBinding((RelativeLayout) rootView, allCheckbox, chAllData,
          expandableFilter, filterLayoutNew, ivCloseFilter, mainFilter, tvNodata);
    }
    // Turns the numeric id held at the break into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
