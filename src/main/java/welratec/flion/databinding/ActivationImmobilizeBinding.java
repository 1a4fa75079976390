/*
 * Binds R.layout.activation_immobilize to typed fields so a screen can reach its views without
 * lookups by id. inflate builds the view tree and hands it to bind, which looks up each required
 * child in a fixed order, binds the two included layouts through their own binding classes, and
 * only then calls the private constructor. A missing child stops bind with a NullPointerException
 * naming that id, so no instance ever holds a null field. getRoot returns the CoordinatorLayout
 * the whole tree hangs from.
 */
package welratec.flion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.flion.R;

/**
 * Holds the views of R.layout.activation_immobilize: an immobilizer panel and a security panel, each
 * with its command button and last activity, and panelHistory, the bottom sheet of past commands.
 */
public final class ActivationImmobilizeBinding implements ViewBinding {
  /**
   * The root of the inflated tree; bind casts the view it is given to CoordinatorLayout, so a tree
   * with another root type fails with a ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatButton btnImb;

  @NonNull
  public final AppCompatButton btnSec;

  @NonNull
  public final ImageView imgImbHistory;

  @NonNull
  public final ImageView imgSecHistory;

  /**
   * Not a view but the binding of the included history layout, made by
   * SheetImbSecHistoryBinding.bind from the child with id panelHistory; that layout's own views
   * are reached through it.
   */
  @NonNull
  public final SheetImbSecHistoryBinding panelHistory;

  @NonNull
  public final LinearLayout panelIMB;

  @NonNull
  public final LinearLayout panelImbLastActivity;

  @NonNull
  public final LinearLayout panelSEC;

  @NonNull
  public final LinearLayout panelSecLastActivity;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Like panelHistory, a nested binding, here of the included toolbar layout found under
   * R.id.toolbar.
   */
  @NonNull
  public final ToolbarBackBinding toolbar;

  @NonNull
  public final TextView tvImbInactive;

  @NonNull
  public final TextView tvImbLastSendCommand;

  @NonNull
  public final TextView tvImbMsg;

  @NonNull
  public final TextView tvImmobilize;

  @NonNull
  public final TextView tvSecInactive;

  @NonNull
  public final TextView tvSecLastSendCommand;

  @NonNull
  public final TextView tvSecMsg;

  @NonNull
  public final TextView tvSecurity;

  /**
   * Private so that instances come only from bind, which has checked every argument for null
   * first.
   */
  private ActivationImmobilizeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatButton btnImb, @NonNull AppCompatButton btnSec,
      @NonNull ImageView imgImbHistory, @NonNull ImageView imgSecHistory,
      @NonNull SheetImbSecHistoryBinding panelHistory, @NonNull LinearLayout panelIMB,
      @NonNull LinearLayout panelImbLastActivity, @NonNull LinearLayout panelSEC,
      @NonNull LinearLayout panelSecLastActivity, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull ToolbarBackBinding toolbar, @NonNull TextView tvImbInactive,
      @NonNull TextView tvImbLastSendCommand, @NonNull TextView tvImbMsg,
      @NonNull TextView tvImmobilize, @NonNull TextView tvSecInactive,
      @NonNull TextView tvSecLastSendCommand, @NonNull TextView tvSecMsg,
      @NonNull TextView tvSecurity) {
    this.rootView = rootView;
    this.btnImb = btnImb;
    this.btnSec = btnSec;
    this.imgImbHistory = imgImbHistory;
    this.imgSecHistory = imgSecHistory;
    this.panelHistory = panelHistory;
    this.panelIMB = panelIMB;
    this.panelImbLastActivity = panelImbLastActivity;
    this.panelSEC = panelSEC;
    this.panelSecLastActivity = panelSecLastActivity;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
    this.tvImbInactive = tvImbInactive;
    this.tvImbLastSendCommand = tvImbLastSendCommand;
    this.tvImbMsg = tvImbMsg;
    this.tvImmobilize = tvImmobilize;
    this.tvSecInactive = tvSecInactive;
    this.tvSecLastSendCommand = tvSecLastSendCommand;
    this.tvSecMsg = tvSecMsg;
    this.tvSecurity = tvSecurity;
  }

  /**
   * Narrows the ViewBinding return type to CoordinatorLayout so callers need no cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivationImmobilizeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater ignores the layout_* attributes of the root element; use
    // the three-argument form to keep them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivationImmobilizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach and attaching is done by hand below, so bind gets the
    // inflated root itself rather than the parent the inflater would return when attaching.
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activation_immobilize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivationImmobilizeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id`.
    int id;
    missingId: {
      // The lookups run in this order, so when several views are missing the error names the first
      // one in this sequence.
      id = R.id.btn_imb;
      AppCompatButton btnImb = ViewBindings.findChildViewById(rootView, id);
      if (btnImb == null) {
        break missingId;
      }

      id = R.id.btn_sec;
      AppCompatButton btnSec = ViewBindings.findChildViewById(rootView, id);
      if (btnSec == null) {
        break missingId;
      }

      id = R.id.img_imb_history;
      ImageView imgImbHistory = ViewBindings.findChildViewById(rootView, id);
      if (imgImbHistory == null) {
        break missingId;
      }

      id = R.id.img_sec_history;
      ImageView imgSecHistory = ViewBindings.findChildViewById(rootView, id);
      if (imgSecHistory == null) {
        break missingId;
      }

      id = R.id.panelHistory;
      View panelHistory = ViewBindings.findChildViewById(rootView, id);
      if (panelHistory == null) {
        break missingId;
      }
      // The included layout is bound as soon as its root is found, before the remaining ids are
      // checked.
      SheetImbSecHistoryBinding binding_panelHistory = SheetImbSecHistoryBinding.bind(panelHistory);

      id = R.id.panelIMB;
      LinearLayout panelIMB = ViewBindings.findChildViewById(rootView, id);
      if (panelIMB == null) {
        break missingId;
      }

      id = R.id.panel_imb_last_activity;
      LinearLayout panelImbLastActivity = ViewBindings.findChildViewById(rootView, id);
      if (panelImbLastActivity == null) {
        break missingId;
      }

      id = R.id.panelSEC;
      LinearLayout panelSEC = ViewBindings.findChildViewById(rootView, id);
      if (panelSEC == null) {
        break missingId;
      }

      id = R.id.panel_sec_last_activity;
      LinearLayout panelSecLastActivity = ViewBindings.findChildViewById(rootView, id);
      if (panelSecLastActivity == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Same pattern as panelHistory: the toolbar root is found as a plain View and wrapped in
      // ToolbarBackBinding.
      ToolbarBackBinding binding_toolbar = ToolbarBackBinding.bind(toolbar);

      id = R.id.tv_imb_inactive;
      TextView tvImbInactive = ViewBindings.findChildViewById(rootView, id);
      if (tvImbInactive == null) {
        break missingId;
      }

      id = R.id.tv_imb_last_send_command;
      TextView tvImbLastSendCommand = ViewBindings.findChildViewById(rootView, id);
      if (tvImbLastSendCommand == null) {
        break missingId;
      }

      id = R.id.tv_imb_msg;
      TextView tvImbMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvImbMsg == null) {
        break missingId;
      }

      id = R.id.tv_immobilize;
      TextView tvImmobilize = ViewBindings.findChildViewById(rootView, id);
      if (tvImmobilize == null) {
        break missingId;
      }

      id = R.id.tv_sec_inactive;
      TextView tvSecInactive = ViewBindings.findChildViewById(rootView, id);
      if (tvSecInactive == null) {
        break missingId;
      }

      id = R.id.tv_sec_last_send_command;
      TextView tvSecLastSendCommand = ViewBindings.findChildViewById(rootView, id);
      if (tvSecLastSendCommand == null) {
        break missingId;
      }

      id = R.id.tv_sec_msg;
      TextView tvSecMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvSecMsg == null) {
        break missingId;
      }

      id = R.id.tv_security;
      TextView tvSecurity = ViewBindings.findChildViewById(rootView, id);
      if (tvSecurity == null) {
        break missingId;
      }

      // Reached only when every required view was found; the cast assumes the caller passed the
      // layout's root and not a child of it.
      return new ActivationImmobilizeBinding((CoordinatorLayout) rootView, btnImb, btnSec,
          imgImbHistory, imgSecHistory, binding_panelHistory, panelIMB, panelImbLastActivity,
          panelSEC, panelSecLastActivity, swipeRefresh, binding_toolbar, tvImbInactive,
          tvImbLastSendCommand, tvImbMsg, tvImmobilize, tvSecInactive, tvSecLastSendCommand,
          tvSecMsg, tvSecurity);
    }
    // Reached only through a break, so id holds the first missing view; getResourceName turns it
    // into the package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
