/*
 * Binds the stop detail layout's RelativeLayout root and its two required children, a RecyclerView
 * list and a TextView, to final fields. The inflate overloads inflate the layout and pass the root
 * to bind. bind finds both children by id and throws a NullPointerException naming the first one
 * that is absent.
 */
package welratec.flion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.flion.R;

/**
 * The layout file to show stop report detail information .
 */
public final class StopDetailFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * < listview to show stop detail information
   */
  @NonNull
  public final RecyclerView lvStopDetailList;

  /**
   * < textview to show there is no stopDetail data avaialble
   */
  @NonNull
  public final TextView txtNoDataAvalable;

  /**
   * Only bind calls this, after both lookups succeed, so neither field is ever null.
   */
  private StopDetailFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView lvStopDetailList, @NonNull TextView txtNoDataAvalable) {
    this.rootView = rootView;
    this.lvStopDetailList = lvStopDetailList;
    this.txtNoDataAvalable = txtNoDataAvalable;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StopDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StopDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is manual, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.stop_detail_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StopDetailFragmentBinding bind(@NonNull View rootView) {
    // Tracks the id of the view being looked up so a missing one can be named.
    int id;
    // Lookup order is the list, then the text; if both are missing, only lv_StopDetailList is
    // reported, because the first break ends the block.
    missingId: {
      id = R.id.lv_StopDetailList;
      RecyclerView lvStopDetailList = ViewBindings.findChildViewById(rootView, id);
      if (lvStopDetailList == null) {
        break missingId;
      }

      id = R.id.txtNoDataAvalable;
      TextView txtNoDataAvalable = ViewBindings.findChildViewById(rootView, id);
      if (txtNoDataAvalable == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a RelativeLayout; otherwise ClassCastException is
      // thrown, but only after both children were found.
      return new StopDetailFragmentBinding((RelativeLayout) rootView, lvStopDetailList,
          txtNoDataAvalable);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
