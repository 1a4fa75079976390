/*
 * Binds R.layout.lay_missing_contact_list, a ConstraintLayout whose one bound child is the
 * BaseRecyclerView rvMissingContactList. inflate creates the tree and hands the root to bind. bind
 * finds the list by id and returns the binding, or throws a NullPointerException naming the id's
 * resource when the list is absent.
 */
package welratec.flion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.report.overview.widget.BaseRecyclerView;

import welratec.flion.R;

public final class LayMissingContactListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BaseRecyclerView rvMissingContactList;

  private LayMissingContactListBinding(@NonNull ConstraintLayout rootView,
      @NonNull BaseRecyclerView rvMissingContactList) {
    this.rootView = rootView;
    this.rvMissingContactList = rvMissingContactList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayMissingContactListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayMissingContactListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams during inflation. If attachToParent is true and parent
    // is null, the call fails at addView below.
    View root = inflater.inflate(R.layout.lay_missing_contact_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayMissingContactListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.rvMissingContactList;
      BaseRecyclerView rvMissingContactList = ViewBindings.findChildViewById(rootView, id);
      if (rvMissingContactList == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ConstraintLayout; otherwise a
      // ClassCastException is thrown here.
      return new LayMissingContactListBinding((ConstraintLayout) rootView, rvMissingContactList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
