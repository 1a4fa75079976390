/*
 * Wraps the trip-detail sticky header layout, a ConstraintLayout with a single section text view.
 * `inflate` creates the tree and `bind` finds that text view by id. If the text view is absent,
 * `bind` throws an exception that names the missing id.
 */
package welratec.flion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.flion.R;

public final class LayStickyHeaderTripDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView listItemSectionText;

  private LayStickyHeaderTripDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView listItemSectionText) {
    this.rootView = rootView;
    this.listItemSectionText = listItemSectionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayStickyHeaderTripDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If `attachToParent` is true, `parent` must not be null, since the view is added to it only
   * after inflation.
   */
  @NonNull
  public static LayStickyHeaderTripDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lay_sticky_header_trip_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayStickyHeaderTripDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id`.
    int id;
    missingId: {
      // This is the only required child, so on failure `id` always names the section text view.
      id = R.id.list_item_section_text;
      AppCompatTextView listItemSectionText = ViewBindings.findChildViewById(rootView, id);
      if (listItemSectionText == null) {
        break missingId;
      }

      // The root is cast unchecked, so a non-ConstraintLayout root throws ClassCastException
      // instead of the missing-view error.
      return new LayStickyHeaderTripDetailBinding((ConstraintLayout) rootView, listItemSectionText);
    }
    // Resolves the numeric id to its resource name so the message identifies the view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
