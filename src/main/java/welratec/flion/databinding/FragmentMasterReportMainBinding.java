/*
 * Binds the fragment_master_report_main layout, keeping its app bar, date filter button, panel and
 * title, the count label and the FixTableLayout as final fields. After inflation, bind fetches
 * each of these by id. Both inflate overloads end in bind, so a view tree built elsewhere can be
 * wrapped the same way. The root must be a LinearLayout; getRoot returns it and panelMain exposes
 * it.
 */
package welratec.flion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.welratec.report.detail.widget.CustomTextView;
import com.welratec.report.overview.FixTableLayout;

import welratec.flion.R;

public final class FragmentMasterReportMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout10;

  @NonNull
  public final AppCompatImageButton btnDateFilter;

  /**
   * Shows "shown / all" rows while a search narrows the table.
   */
  @NonNull
  public final TextView fValue;

  /**
   * Typed as FixTableLayout, so the layout must use that class or a subclass for this id, or the
   * assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final FixTableLayout fixTableLayout;

  @NonNull
  public final RelativeLayout panelDateFilter;

  /**
   * Refers to the root view itself, not to a child.
   */
  @NonNull
  public final LinearLayout panelMain;

  @NonNull
  public final CustomTextView tvDateFilterTitle;

  private FragmentMasterReportMainBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout10, @NonNull AppCompatImageButton btnDateFilter,
      @NonNull TextView fValue, @NonNull FixTableLayout fixTableLayout, @NonNull RelativeLayout panelDateFilter,
      @NonNull LinearLayout panelMain, @NonNull CustomTextView tvDateFilterTitle) {
    this.rootView = rootView;
    this.appBarLayout10 = appBarLayout10;
    this.btnDateFilter = btnDateFilter;
    this.fValue = fValue;
    this.fixTableLayout = fixTableLayout;
    this.panelDateFilter = panelDateFilter;
    this.panelMain = panelMain;
    this.tvDateFilterTitle = tvDateFilterTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMasterReportMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMasterReportMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and addView attaches afterwards, so both paths share one
    // bind call; a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.fragment_master_report_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMasterReportMainBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing view is reported by its name.
    int id;
    missingId: {
      // Checks stop at the first absent view, so when several ids are missing only the earliest
      // one in this order is reported.
      id = R.id.appBarLayout10;
      AppBarLayout appBarLayout10 = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout10 == null) {
        break missingId;
      }

      id = R.id.btnDateFilter;
      AppCompatImageButton btnDateFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnDateFilter == null) {
        break missingId;
      }

      id = R.id.fValue;
      TextView fValue = ViewBindings.findChildViewById(rootView, id);
      if (fValue == null) {
        break missingId;
      }

      id = R.id.fixTableLayout;
      FixTableLayout fixTableLayout = ViewBindings.findChildViewById(rootView, id);
      if (fixTableLayout == null) {
        break missingId;
      }

      id = R.id.panelDateFilter;
      RelativeLayout panelDateFilter = ViewBindings.findChildViewById(rootView, id);
      if (panelDateFilter == null) {
        break missingId;
      }

      // panelMain is not searched for, because findChildViewById looks only among the root's
      // descendants, so the root is reached by this cast instead; it throws ClassCastException if
      // the layout root is not a LinearLayout.
      LinearLayout panelMain = (LinearLayout) rootView;

      id = R.id.tvDateFilterTitle;
      CustomTextView tvDateFilterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDateFilterTitle == null) {
        break missingId;
      }

      return new FragmentMasterReportMainBinding((LinearLayout) rootView, appBarLayout10,
          btnDateFilter, fValue, fixTableLayout, panelDateFilter, panelMain, tvDateFilterTitle);
    }
    // If tvDateFilterTitle is missing, for example, id still holds R.id.tvDateFilterTitle here,
    // and getResourceName turns it into the package:type/name string used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
