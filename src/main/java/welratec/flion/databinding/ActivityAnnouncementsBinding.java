/*
 * Binds the activity_announcements layout, whose root is a ConstraintLayout, to typed fields for
 * its app bar, a BaseRecyclerView and a SwipeRefreshLayout. Both inflate overloads inflate the
 * layout and pass its root to bind. bind looks up the three children in order and constructs the
 * binding only when all are found; otherwise it throws, naming the first missing id.
 */
package welratec.flion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.welratec.report.overview.widget.BaseRecyclerView;

import welratec.flion.R;

public final class ActivityAnnouncementsBinding implements ViewBinding {
  /**
   * Private root, exposed only through getRoot; bind casts the passed view to ConstraintLayout to
   * fill it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout10;

  @NonNull
  public final BaseRecyclerView rvAnnouncement;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Private, so the only instances are those bind builds after all three lookups return non-null
   * views.
   */
  private ActivityAnnouncementsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout10, @NonNull BaseRecyclerView rvAnnouncement,
      @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.appBarLayout10 = appBarLayout10;
    this.rvAnnouncement = rvAnnouncement;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAnnouncementsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnnouncementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params here, which keeps the returned root the
    // layout's own view. Attaching happens below.
    View root = inflater.inflate(R.layout.activity_announcements, parent, false);
    // Passing true with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAnnouncementsBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so the first missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.appBarLayout10;
      AppBarLayout appBarLayout10 = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout10 == null) {
        break missingId;
      }

      id = R.id.rvAnnouncement;
      BaseRecyclerView rvAnnouncement = ViewBindings.findChildViewById(rootView, id);
      if (rvAnnouncement == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after the three
      // lookups.
      return new ActivityAnnouncementsBinding((ConstraintLayout) rootView, appBarLayout10,
          rvAnnouncement, swipeRefresh);
    }
    // Only reached after a break. For example, a missing swipeRefresh gives "Missing required view
    // with ID: welratec.flion:id/swipeRefresh".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
