/*
 * Gives typed access to the activity_splash layout, whose CoordinatorLayout root holds an
 * ImageView img_logo and a ConstraintLayout panel_activation. inflate builds the layout and passes
 * the root to bind. bind finds both children by id and throws, naming the first id it could not
 * find, if either is absent.
 */
package welratec.flion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.flion.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final ConstraintLayout panelActivation;

  private ActivitySplashBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView imgLogo,
      @NonNull ConstraintLayout panelActivation) {
    this.rootView = rootView;
    this.imgLogo = imgLogo;
    this.panelActivation = panelActivation;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the layout root rather than the parent. The
    // parent is still passed to supply layout parameters.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    // With attachToParent true, parent must not be null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.img_logo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      // Checked after img_logo, so when both views are missing the error names img_logo.
      id = R.id.panel_activation;
      ConstraintLayout panelActivation = ViewBindings.findChildViewById(rootView, id);
      if (panelActivation == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a CoordinatorLayout.
      return new ActivitySplashBinding((CoordinatorLayout) rootView, imgLogo, panelActivation);
    }
    // getResourceName gives the failed id as package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
