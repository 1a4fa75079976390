/*
 * Binds the back-button toolbar layout, whose root view is itself the Toolbar. rootView and
 * toolbar therefore hold the same object, and bind needs no child lookup.
 */
package welratec.flion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import welratec.flion.R;

/**
 * The layout file to show Toolbar with back button.
 */
public final class ToolbarBackBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  /**
   * < Toolbar to display back button & Toolbar name
   */
  @NonNull
  public final Toolbar toolbar;

  private ToolbarBackBinding(@NonNull Toolbar rootView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachToParent true requires a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.toolbar_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarBackBinding bind(@NonNull View rootView) {
    // A cast of null would succeed and yield a binding holding nulls, so a null root is rejected
    // here with a message naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a Toolbar throws ClassCastException here; the cast result and the root
    // passed below are the same object.
    Toolbar toolbar = (Toolbar) rootView;

    return new ToolbarBackBinding((Toolbar) rootView, toolbar);
  }
}
