/*
 * Binds the samtracker_dashboard layout to typed fields. inflate builds the view tree from the
 * layout resource and hands its root to bind. bind looks up each required child by id and passes
 * them all to the private constructor. The root must be a SwipeRefreshLayout, and it fills both
 * rootView and swipeRefresh, so those two refer to the same object. Every field is final and set
 * once, so an instance holds the views of exactly one inflated tree. A missing child makes bind
 * throw rather than return a partly filled binding.
 */
package welratec.flion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.flion.R;

/**
 * Instances come only from bind, since the constructor is private, and each public field is
 * non-null once construction succeeds.
 */
public final class SamtrackerDashboardBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final Guideline guideLineBottom;

  @NonNull
  public final Guideline guidelineHorizontal;

  @NonNull
  public final Guideline guidelineVertical;

  @NonNull
  public final Guideline guidelineVertical1;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final AppCompatImageView ivBike;

  @NonNull
  public final AppCompatImageView ivCar;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView txtDasAlert;

  @NonNull
  public final TextView txtIdle;

  @NonNull
  public final TextView txtInactive;

  @NonNull
  public final TextView txtRunning;

  @NonNull
  public final TextView txtStop;

  @NonNull
  public final TextView txtTotal;

  @NonNull
  public final View viewAlert;

  @NonNull
  public final View viewAlertBg;

  @NonNull
  public final View viewIdle;

  @NonNull
  public final View viewIdleBg;

  @NonNull
  public final View viewInactive;

  @NonNull
  public final View viewInactiveBg;

  @NonNull
  public final View viewRunning;

  @NonNull
  public final View viewRunningBg;

  @NonNull
  public final View viewStop;

  @NonNull
  public final View viewStopBg;

  @NonNull
  public final View viewTotal;

  @NonNull
  public final View viewTotalBg;

  /**
   * Only stores references. All lookups and null checks happen in bind before this runs, so it
   * never receives a missing view.
   */
  private SamtrackerDashboardBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull Guideline guideLineBottom, @NonNull Guideline guidelineHorizontal,
      @NonNull Guideline guidelineVertical, @NonNull Guideline guidelineVertical1,
      @NonNull ImageView imgLogo, @NonNull AppCompatImageView ivBike,
      @NonNull AppCompatImageView ivCar, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView txtDasAlert, @NonNull TextView txtIdle, @NonNull TextView txtInactive,
      @NonNull TextView txtRunning, @NonNull TextView txtStop, @NonNull TextView txtTotal,
      @NonNull View viewAlert, @NonNull View viewAlertBg, @NonNull View viewIdle,
      @NonNull View viewIdleBg, @NonNull View viewInactive, @NonNull View viewInactiveBg,
      @NonNull View viewRunning, @NonNull View viewRunningBg, @NonNull View viewStop,
      @NonNull View viewStopBg, @NonNull View viewTotal, @NonNull View viewTotalBg) {
    this.rootView = rootView;
    this.guideLineBottom = guideLineBottom;
    this.guidelineHorizontal = guidelineHorizontal;
    this.guidelineVertical = guidelineVertical;
    this.guidelineVertical1 = guidelineVertical1;
    this.imgLogo = imgLogo;
    this.ivBike = ivBike;
    this.ivCar = ivCar;
    this.swipeRefresh = swipeRefresh;
    this.txtDasAlert = txtDasAlert;
    this.txtIdle = txtIdle;
    this.txtInactive = txtInactive;
    this.txtRunning = txtRunning;
    this.txtStop = txtStop;
    this.txtTotal = txtTotal;
    this.viewAlert = viewAlert;
    this.viewAlertBg = viewAlertBg;
    this.viewIdle = viewIdle;
    this.viewIdleBg = viewIdleBg;
    this.viewInactive = viewInactive;
    this.viewInactiveBg = viewInactiveBg;
    this.viewRunning = viewRunning;
    this.viewRunningBg = viewRunningBg;
    this.viewStop = viewStop;
    this.viewStopBg = viewStopBg;
    this.viewTotal = viewTotal;
    this.viewTotalBg = viewTotalBg;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SamtrackerDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters are not resolved against any
    // container, and the tree stays detached until the caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SamtrackerDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. A non-null parent only supplies layout parameters
    // for the root, and attaching is done separately below.
    View root = inflater.inflate(R.layout.samtracker_dashboard, parent, false);
    // attachToParent true needs a non-null parent, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing child throws after the root has already been added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static SamtrackerDashboardBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is the failure path. Each lookup that returns null breaks out with id
    // still holding the id that failed, and only a full pass reaches the return inside. For
    // example, if ivBike is absent, id is left at R.id.ivBike and every lookup after it is
    // skipped.
    missingId: {
      id = R.id.guideLineBottom;
      // The generic result is cast to the declared variable type, so a view of the wrong class
      // under this id throws ClassCastException rather than taking the null path.
      Guideline guideLineBottom = ViewBindings.findChildViewById(rootView, id);
      if (guideLineBottom == null) {
        break missingId;
      }

      id = R.id.guideline_horizontal;
      Guideline guidelineHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHorizontal == null) {
        break missingId;
      }

      id = R.id.guideline_vertical;
      Guideline guidelineVertical = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVertical == null) {
        break missingId;
      }

      id = R.id.guideline_vertical1;
      Guideline guidelineVertical1 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVertical1 == null) {
        break missingId;
      }

      id = R.id.imgLogo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.ivBike;
      AppCompatImageView ivBike = ViewBindings.findChildViewById(rootView, id);
      if (ivBike == null) {
        break missingId;
      }

      id = R.id.ivCar;
      AppCompatImageView ivCar = ViewBindings.findChildViewById(rootView, id);
      if (ivCar == null) {
        break missingId;
      }

      // The root is not looked up; it serves as swipeRefresh itself. This cast throws
      // ClassCastException if the layout root is not a SwipeRefreshLayout, and it runs only after
      // the seven lookups above succeed.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      id = R.id.txtDasAlert;
      TextView txtDasAlert = ViewBindings.findChildViewById(rootView, id);
      if (txtDasAlert == null) {
        break missingId;
      }

      id = R.id.txtIdle;
      TextView txtIdle = ViewBindings.findChildViewById(rootView, id);
      if (txtIdle == null) {
        break missingId;
      }

      id = R.id.txtInactive;
      TextView txtInactive = ViewBindings.findChildViewById(rootView, id);
      if (txtInactive == null) {
        break missingId;
      }

      id = R.id.txtRunning;
      TextView txtRunning = ViewBindings.findChildViewById(rootView, id);
      if (txtRunning == null) {
        break missingId;
      }

      id = R.id.txtStop;
      TextView txtStop = ViewBindings.findChildViewById(rootView, id);
      if (txtStop == null) {
        break missingId;
      }

      id = R.id.txtTotal;
      TextView txtTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtTotal == null) {
        break missingId;
      }

      id = R.id.view_alert;
      View viewAlert = ViewBindings.findChildViewById(rootView, id);
      if (viewAlert == null) {
        break missingId;
      }

      id = R.id.view_alert_bg;
      View viewAlertBg = ViewBindings.findChildViewById(rootView, id);
      if (viewAlertBg == null) {
        break missingId;
      }

      id = R.id.view_idle;
      View viewIdle = ViewBindings.findChildViewById(rootView, id);
      if (viewIdle == null) {
        break missingId;
      }

      id = R.id.view_idle_bg;
      View viewIdleBg = ViewBindings.findChildViewById(rootView, id);
      if (viewIdleBg == null) {
        break missingId;
      }

      id = R.id.view_inactive;
      View viewInactive = ViewBindings.findChildViewById(rootView, id);
      if (viewInactive == null) {
        break missingId;
      }

      id = R.id.view_inactive_bg;
      View viewInactiveBg = ViewBindings.findChildViewById(rootView, id);
      if (viewInactiveBg == null) {
        break missingId;
      }

      id = R.id.view_running;
      View viewRunning = ViewBindings.findChildViewById(rootView, id);
      if (viewRunning == null) {
        break missingId;
      }

      id = R.id.view_running_bg;
      View viewRunningBg = ViewBindings.findChildViewById(rootView, id);
      if (viewRunningBg == null) {
        break missingId;
      }

      id = R.id.view_stop;
      View viewStop = ViewBindings.findChildViewById(rootView, id);
      if (viewStop == null) {
        break missingId;
      }

      id = R.id.view_stop_bg;
      View viewStopBg = ViewBindings.findChildViewById(rootView, id);
      if (viewStopBg == null) {
        break missingId;
      }

      id = R.id.view_total;
      View viewTotal = ViewBindings.findChildViewById(rootView, id);
      if (viewTotal == null) {
        break missingId;
      }

      id = R.id.view_total_bg;
      View viewTotalBg = ViewBindings.findChildViewById(rootView, id);
      if (viewTotalBg == null) {
        break missingId;
      }

      // Reached only when every lookup found a view. The root is cast again for the rootView
      // parameter, which yields the same object as swipeRefresh.
      return new SamtrackerDashboardBinding((SwipeRefreshLayout) rootView, guideLineBottom,
          guidelineHorizontal, guidelineVertical, guidelineVertical1, imgLogo, ivBike, ivCar,
          swipeRefresh, txtDasAlert, txtIdle, txtInactive, txtRunning, txtStop, txtTotal,
          viewAlert, viewAlertBg, viewIdle, viewIdleBg, viewInactive, viewInactiveBg, viewRunning,
          viewRunningBg, viewStop, viewStopBg, viewTotal, viewTotalBg);
    }
    // id is the last value assigned in the block, which is the first lookup that failed. The label
    // and this local can share the name missingId because labels and variables live in separate
    // namespaces; getResourceName turns the id into the name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
