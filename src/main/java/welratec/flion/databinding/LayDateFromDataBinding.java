/*
 * Binds the lay_date_from_data layout. inflate builds the view tree and calls bind, which finds
 * three buttons and firstPanel by id and stores them with the root. The root must be a
 * LinearLayout and is exposed both through getRoot and as panelDateFromTo. If any looked-up id is
 * absent, bind throws a NullPointerException naming the first missing one in lookup order.
 */
package welratec.flion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.flion.R;

public final class LayDateFromDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnApply;

  @NonNull
  public final Button btnFromDate;

  @NonNull
  public final Button btnToDate;

  @NonNull
  public final LinearLayout firstPanel;

  @NonNull
  public final LinearLayout panelDateFromTo;

  private LayDateFromDataBinding(@NonNull LinearLayout rootView, @NonNull Button btnApply,
      @NonNull Button btnFromDate, @NonNull Button btnToDate, @NonNull LinearLayout firstPanel,
      @NonNull LinearLayout panelDateFromTo) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.btnFromDate = btnFromDate;
    this.btnToDate = btnToDate;
    this.firstPanel = firstPanel;
    this.panelDateFromTo = panelDateFromTo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayDateFromDataBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root has no container layout params until the caller adds
    // it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayDateFromDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached. The optional attach afterwards needs a non-null parent, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.lay_date_from_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayDateFromDataBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order btnApply, btnFromDate, btnToDate, firstPanel. Example: with
    // btnApply present and btnFromDate absent, id holds R.id.btnFromDate at the break, so the
    // message names it and the remaining two ids are never searched.
    missingId: {
      id = R.id.btnApply;
      Button btnApply = ViewBindings.findChildViewById(rootView, R.id.btnApply);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.btnFromDate;
      Button btnFromDate = ViewBindings.findChildViewById(rootView, R.id.btnFromDate);
      if (btnFromDate == null) {
        break missingId;
      }

      id = R.id.btnToDate;
      Button btnToDate = ViewBindings.findChildViewById(rootView, R.id.btnToDate);
      if (btnToDate == null) {
        break missingId;
      }

      id = R.id.firstPanel;
      LinearLayout firstPanel = ViewBindings.findChildViewById(rootView, R.id.firstPanel);
      if (firstPanel == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so panelDateFromTo and getRoot() are the same
      // view. A non-LinearLayout root fails here with ClassCastException.
      LinearLayout panelDateFromTo = (LinearLayout) rootView;

      return new LayDateFromDataBinding((LinearLayout) rootView, btnApply, btnFromDate, btnToDate,
          firstPanel, panelDateFromTo);
    }
    // Reached only through a break, when id holds the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
