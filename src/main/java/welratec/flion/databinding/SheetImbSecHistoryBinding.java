/*
 * Binds the sheet_imb_sec_history layout to typed fields; its root is a LinearLayout that also
 * serves as panelHistory. inflate builds the tree and calls bind. bind looks up the six other
 * required children by id in a fixed order and throws on the first one it cannot find, naming its
 * resource. On success every field is non-null and final, tied to that one tree.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.flion.R;

public final class SheetImbSecHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgCloseHistory;

  @NonNull
  public final ImageView imgMonth;

  /**
   * The same object as rootView and getRoot(), not a separate child view.
   */
  @NonNull
  public final LinearLayout panelHistory;

  @NonNull
  public final LinearLayout panelMonth;

  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvNoData;

  private SheetImbSecHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgCloseHistory, @NonNull ImageView imgMonth,
      @NonNull LinearLayout panelHistory, @NonNull LinearLayout panelMonth,
      @NonNull RecyclerView rvHistory, @NonNull TextView tvMonth, @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.imgCloseHistory = imgCloseHistory;
    this.imgMonth = imgMonth;
    this.panelHistory = panelHistory;
    this.panelMonth = panelMonth;
    this.rvHistory = rvHistory;
    this.tvMonth = tvMonth;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetImbSecHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetImbSecHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout parameters here. attachToParent true requires it
    // to be non-null because addView is called on it directly, and bind then runs on the already
    // attached root.
    View root = inflater.inflate(R.layout.sheet_imb_sec_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetImbSecHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Every null lookup breaks out with id still set to the failing id, so the exception names the
    // first missing view in the order the lookups appear below.
    missingId: {
      id = R.id.img_close_history;
      ImageView imgCloseHistory = ViewBindings.findChildViewById(rootView, id);
      if (imgCloseHistory == null) {
        break missingId;
      }

      id = R.id.img_month;
      ImageView imgMonth = ViewBindings.findChildViewById(rootView, id);
      if (imgMonth == null) {
        break missingId;
      }

      // panelHistory is the root cast directly rather than looked up, so a root of another class
      // throws ClassCastException here before panel_month is searched.
      LinearLayout panelHistory = (LinearLayout) rootView;

      id = R.id.panel_month;
      LinearLayout panelMonth = ViewBindings.findChildViewById(rootView, id);
      if (panelMonth == null) {
        break missingId;
      }

      id = R.id.rv_history;
      RecyclerView rvHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvHistory == null) {
        break missingId;
      }

      id = R.id.tv_month;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      return new SheetImbSecHistoryBinding((LinearLayout) rootView, imgCloseHistory, imgMonth,
          panelHistory, panelMonth, rvHistory, tvMonth, tvNoData);
    }
    // Reached only through a break. getResourceName turns the stored id into the resource name
    // used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
