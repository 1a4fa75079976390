/*
 * Gives typed access to the views of the fragment_find_near_by layout: a ConstraintLayout root
 * with an app bar, a tab layout, two cards, a map container, a radius seek bar with two text
 * views, and a report-detail text view. All inflation passes through bind, which resolves ten
 * children by ID in a fixed order. The first missing child stops the search and becomes a
 * NullPointerException carrying its resource name. The private constructor only stores views that
 * were already found, so every field of an instance is non-null.
 */
package welratec.flion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.welratec.report.detail.componentes.ReportDetailTextView;

import welratec.flion.R;

public final class FragmentFindNearByBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout5;

  @NonNull
  public final CardView cardFindNearBy;

  @NonNull
  public final CardView cardPOIType;

  /**
   * A nested ConstraintLayout found by ID. It is a different view from the root, because
   * findChildViewById never matches the root itself.
   */
  @NonNull
  public final ConstraintLayout layFindNearBy;

  /**
   * Located by ID only; nothing in this binding places content inside it.
   */
  @NonNull
  public final FrameLayout mapContainer;

  @NonNull
  public final ReportDetailTextView rdTvPOIType;

  /**
   * sbRadius, tvRadius and tvRadiusLabel are independent references, and this class does not link
   * the seek bar's progress to either text view.
   */
  @NonNull
  public final AppCompatSeekBar sbRadius;

  @NonNull
  public final TabLayout tabFindNearBy;

  @NonNull
  public final AppCompatTextView tvRadius;

  @NonNull
  public final AppCompatTextView tvRadiusLabel;

  private FragmentFindNearByBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout5, @NonNull CardView cardFindNearBy,
      @NonNull CardView cardPOIType, @NonNull ConstraintLayout layFindNearBy,
      @NonNull FrameLayout mapContainer, @NonNull ReportDetailTextView rdTvPOIType,
      @NonNull AppCompatSeekBar sbRadius, @NonNull TabLayout tabFindNearBy,
      @NonNull AppCompatTextView tvRadius, @NonNull AppCompatTextView tvRadiusLabel) {
    this.rootView = rootView;
    this.appBarLayout5 = appBarLayout5;
    this.cardFindNearBy = cardFindNearBy;
    this.cardPOIType = cardPOIType;
    this.layFindNearBy = layFindNearBy;
    this.mapContainer = mapContainer;
    this.rdTvPOIType = rdTvPOIType;
    this.sbRadius = sbRadius;
    this.tabFindNearBy = tabFindNearBy;
    this.tvRadius = tvRadius;
    this.tvRadiusLabel = tvRadiusLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFindNearByBinding inflate(@NonNull LayoutInflater inflater) {
    // Overload with no parent and no attachment; the caller adds getRoot() to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFindNearByBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root rather than parent, and the
    // optional addView below performs the only attachment.
    View root = inflater.inflate(R.layout.fragment_find_near_by, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFindNearByBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each break leaves id pointing at the lookup that returned null. For example,
    // with appBarLayout5 and cardFindNearBy present but cardPOIType absent, id is R.id.cardPOIType
    // on exit and the remaining seven lookups are skipped.
    missingId: {
      id = R.id.appBarLayout5;
      // Searches only the views below rootView, never rootView itself.
      AppBarLayout appBarLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout5 == null) {
        break missingId;
      }

      id = R.id.cardFindNearBy;
      CardView cardFindNearBy = ViewBindings.findChildViewById(rootView, id);
      if (cardFindNearBy == null) {
        break missingId;
      }

      id = R.id.cardPOIType;
      CardView cardPOIType = ViewBindings.findChildViewById(rootView, id);
      if (cardPOIType == null) {
        break missingId;
      }

      id = R.id.layFindNearBy;
      ConstraintLayout layFindNearBy = ViewBindings.findChildViewById(rootView, id);
      if (layFindNearBy == null) {
        break missingId;
      }

      id = R.id.mapContainer;
      FrameLayout mapContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }

      id = R.id.rdTvPOIType;
      ReportDetailTextView rdTvPOIType = ViewBindings.findChildViewById(rootView, id);
      if (rdTvPOIType == null) {
        break missingId;
      }

      id = R.id.sbRadius;
      AppCompatSeekBar sbRadius = ViewBindings.findChildViewById(rootView, id);
      if (sbRadius == null) {
        break missingId;
      }

      id = R.id.tabFindNearBy;
      TabLayout tabFindNearBy = ViewBindings.findChildViewById(rootView, id);
      if (tabFindNearBy == null) {
        break missingId;
      }

      id = R.id.tvRadius;
      AppCompatTextView tvRadius = ViewBindings.findChildViewById(rootView, id);
      if (tvRadius == null) {
        break missingId;
      }

      id = R.id.tvRadiusLabel;
      AppCompatTextView tvRadiusLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRadiusLabel == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all ten lookups succeed, and a root of
      // another type fails here with ClassCastException.
      return new FragmentFindNearByBinding((ConstraintLayout) rootView, appBarLayout5, cardFindNearBy,
          cardPOIType, layFindNearBy, mapContainer, rdTvPOIType, sbRadius, tabFindNearBy, tvRadius,
          tvRadiusLabel);
    }
    // The resource name of the first missing ID becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
