/*
 * Binds the startup dashboard layout, whose root is a SwipeRefreshLayout, to typed final fields so
 * callers reach its views without their own lookups. Either inflate overload inflates the layout
 * and passes the new root to bind. A caller that already holds an inflated view can call bind
 * directly. bind looks up each required child by id in a fixed order and builds the binding only
 * when every one is found. A missing child stops binding with a NullPointerException naming the
 * first absent id.
 */
package welratec.flion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.flion.R;
import welratec.flion.widget.CircleLayout;

/**
 * Immutable holder: every field is set once in the private constructor, and only bind calls it
 * after all lookups succeed, so a binding never holds a null view.
 */
public final class StartupDashboardBinding implements ViewBinding {
  /**
   * Exposed through getRoot; it is the same object as swipeRefresh, since bind passes the root for
   * both.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * Its type is the app's CircleLayout, so the view with the cl_container id must be that class or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CircleLayout clContainer;

  @NonNull
  public final CardView cvIdle;

  @NonNull
  public final CardView cvInactive;

  @NonNull
  public final CardView cvNoData;

  @NonNull
  public final CardView cvRunning;

  @NonNull
  public final CardView cvStop;

  @NonNull
  public final CardView cvTotal;

  @NonNull
  public final ImageView imgAlert;

  @NonNull
  public final ImageView imgCircle;

  @NonNull
  public final TextView lblAlert;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvDasAlert;

  @NonNull
  public final TextView tvIdle;

  @NonNull
  public final TextView tvInactive;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvRunning;

  @NonNull
  public final TextView tvStop;

  @NonNull
  public final TextView tvTotal;

  /**
   * Parameters follow the order in which bind finds the views, with the root first; adding or
   * removing a view means changing this signature, the fields and bind together.
   */
  private StartupDashboardBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull CircleLayout clContainer, @NonNull CardView cvIdle, @NonNull CardView cvInactive,
      @NonNull CardView cvNoData, @NonNull CardView cvRunning, @NonNull CardView cvStop,
      @NonNull CardView cvTotal, @NonNull ImageView imgAlert, @NonNull ImageView imgCircle,
      @NonNull TextView lblAlert, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView tvDasAlert, @NonNull TextView tvIdle, @NonNull TextView tvInactive,
      @NonNull TextView tvNoData, @NonNull TextView tvRunning, @NonNull TextView tvStop,
      @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.cvIdle = cvIdle;
    this.cvInactive = cvInactive;
    this.cvNoData = cvNoData;
    this.cvRunning = cvRunning;
    this.cvStop = cvStop;
    this.cvTotal = cvTotal;
    this.imgAlert = imgAlert;
    this.imgCircle = imgCircle;
    this.lblAlert = lblAlert;
    this.swipeRefresh = swipeRefresh;
    this.tvDasAlert = tvDasAlert;
    this.tvIdle = tvIdle;
    this.tvInactive = tvInactive;
    this.tvNoData = tvNoData;
    this.tvRunning = tvRunning;
    this.tvStop = tvStop;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StartupDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StartupDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build suitable layout params; attaching is
    // done by hand below, so attachToParent true needs a non-null parent or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.startup_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StartupDashboardBinding bind(@NonNull View rootView) {
    // Tracks the id of the view being looked up so a missing one can be named.
    int id;
    // The labeled block lets any failed lookup jump past the return to the error path with id
    // still holding that lookup's value; e.g. if only cvStop is absent, six lookups succeed, the
    // block breaks with id equal to R.id.cvStop, and the message names that resource.
    missingId: {
      id = R.id.cl_container;
      CircleLayout clContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

      id = R.id.cvIdle;
      CardView cvIdle = ViewBindings.findChildViewById(rootView, id);
      if (cvIdle == null) {
        break missingId;
      }

      id = R.id.cvInactive;
      CardView cvInactive = ViewBindings.findChildViewById(rootView, id);
      if (cvInactive == null) {
        break missingId;
      }

      id = R.id.cvNoData;
      CardView cvNoData = ViewBindings.findChildViewById(rootView, id);
      if (cvNoData == null) {
        break missingId;
      }

      id = R.id.cvRunning;
      CardView cvRunning = ViewBindings.findChildViewById(rootView, id);
      if (cvRunning == null) {
        break missingId;
      }

      id = R.id.cvStop;
      CardView cvStop = ViewBindings.findChildViewById(rootView, id);
      if (cvStop == null) {
        break missingId;
      }

      id = R.id.cvTotal;
      CardView cvTotal = ViewBindings.findChildViewById(rootView, id);
      if (cvTotal == null) {
        break missingId;
      }

      id = R.id.imgAlert;
      ImageView imgAlert = ViewBindings.findChildViewById(rootView, id);
      if (imgAlert == null) {
        break missingId;
      }

      id = R.id.imgCircle;
      ImageView imgCircle = ViewBindings.findChildViewById(rootView, id);
      if (imgCircle == null) {
        break missingId;
      }

      id = R.id.lblAlert;
      TextView lblAlert = ViewBindings.findChildViewById(rootView, id);
      if (lblAlert == null) {
        break missingId;
      }

      // The root itself serves as swipeRefresh instead of being looked up; a root that is not a
      // SwipeRefreshLayout throws ClassCastException here, but only after the ten earlier lookups
      // succeed.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      id = R.id.tvDasAlert;
      TextView tvDasAlert = ViewBindings.findChildViewById(rootView, id);
      if (tvDasAlert == null) {
        break missingId;
      }

      id = R.id.tvIdle;
      TextView tvIdle = ViewBindings.findChildViewById(rootView, id);
      if (tvIdle == null) {
        break missingId;
      }

      id = R.id.tvInactive;
      TextView tvInactive = ViewBindings.findChildViewById(rootView, id);
      if (tvInactive == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tvRunning;
      TextView tvRunning = ViewBindings.findChildViewById(rootView, id);
      if (tvRunning == null) {
        break missingId;
      }

      id = R.id.tvStop;
      TextView tvStop = ViewBindings.findChildViewById(rootView, id);
      if (tvStop == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned views; the same root object fills both
      // the rootView and swipeRefresh slots.
      return new StartupDashboardBinding((SwipeRefreshLayout) rootView, clContainer, cvIdle,
          cvInactive, cvNoData, cvRunning, cvStop, cvTotal, imgAlert, imgCircle, lblAlert,
          swipeRefresh, tvDasAlert, tvIdle, tvInactive, tvNoData, tvRunning, tvStop, tvTotal);
    }
    // Reached only through a break; the numeric id is turned into its full resource name so the
    // message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
