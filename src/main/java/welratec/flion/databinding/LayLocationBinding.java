/*
 * Binds the lay_location layout, a ConstraintLayout holding a MaskedEditText, a
 * PasswordTextInputEditText, a Guideline, a Group, a ReportDetailRadioButton and two
 * AsteriskTextView labels. Both inflate overloads lead to bind, which checks seven children by ID
 * in field order and returns a holder only when each one is present. panelDeportFromPoi differs
 * from the other fields: it is the root view itself, so getRoot and that field return the same
 * object.
 */
package welratec.flion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.report.detail.componentes.ReportDetailRadioButton;
import com.vicmikhailau.maskededittext.MaskedEditText;

import welratec.flion.R;
import welratec.flion.widget.AsteriskTextView;
import welratec.flion.widget.PasswordTextInputEditText;

public final class LayLocationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaskedEditText edRepeatEvery;

  @NonNull
  public final PasswordTextInputEditText edScheduleTime;

  @NonNull
  public final Guideline glLo;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references, so toggling
   * groupScheduleTime shows or hides those views together.
   */
  @NonNull
  public final Group groupScheduleTime;

  /**
   * Holds the same object as rootView, because bind takes it from the root and does not look it
   * up.
   */
  @NonNull
  public final ConstraintLayout panelDeportFromPoi;

  @NonNull
  public final ReportDetailRadioButton rdRbLocationScheduleType;

  @NonNull
  public final AsteriskTextView tvRepeatEvery;

  @NonNull
  public final AsteriskTextView tvScheduleTime;

  private LayLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaskedEditText edRepeatEvery, @NonNull PasswordTextInputEditText edScheduleTime,
      @NonNull Guideline glLo, @NonNull Group groupScheduleTime,
      @NonNull ConstraintLayout panelDeportFromPoi,
      @NonNull ReportDetailRadioButton rdRbLocationScheduleType,
      @NonNull AsteriskTextView tvRepeatEvery, @NonNull AsteriskTextView tvScheduleTime) {
    this.rootView = rootView;
    this.edRepeatEvery = edRepeatEvery;
    this.edScheduleTime = edScheduleTime;
    this.glLo = glLo;
    this.groupScheduleTime = groupScheduleTime;
    this.panelDeportFromPoi = panelDeportFromPoi;
    this.rdRbLocationScheduleType = rdRbLocationScheduleType;
    this.tvRepeatEvery = tvRepeatEvery;
    this.tvScheduleTime = tvScheduleTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false makes this call return the inflated root rather than parent. That
    // matters because bind casts the root to ConstraintLayout.
    View root = inflater.inflate(R.layout.lay_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayLocationBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.ed_repeat_every;
      MaskedEditText edRepeatEvery = ViewBindings.findChildViewById(rootView, id);
      if (edRepeatEvery == null) {
        break missingId;
      }

      // A view with this ID but of a class other than PasswordTextInputEditText causes a
      // ClassCastException at this assignment rather than the missing-view error.
      id = R.id.ed_schedule_time;
      PasswordTextInputEditText edScheduleTime = ViewBindings.findChildViewById(rootView, id);
      if (edScheduleTime == null) {
        break missingId;
      }

      id = R.id.gl_lo;
      Guideline glLo = ViewBindings.findChildViewById(rootView, id);
      if (glLo == null) {
        break missingId;
      }

      id = R.id.group_schedule_time;
      Group groupScheduleTime = ViewBindings.findChildViewById(rootView, id);
      if (groupScheduleTime == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, so it has no missing-ID check. Because it sits
      // between lookups, a root that is not a ConstraintLayout throws a ClassCastException here,
      // before rdRbLocationScheduleType and the two labels are checked.
      ConstraintLayout panelDeportFromPoi = (ConstraintLayout) rootView;

      id = R.id.rdRbLocationScheduleType;
      ReportDetailRadioButton rdRbLocationScheduleType = ViewBindings.findChildViewById(rootView, id);
      if (rdRbLocationScheduleType == null) {
        break missingId;
      }

      id = R.id.tv_repeat_every;
      AsteriskTextView tvRepeatEvery = ViewBindings.findChildViewById(rootView, id);
      if (tvRepeatEvery == null) {
        break missingId;
      }

      // If both tv_repeat_every and tv_schedule_time were absent, the break at tv_repeat_every
      // leaves id on that ID, so only it is named.
      id = R.id.tv_schedule_time;
      AsteriskTextView tvScheduleTime = ViewBindings.findChildViewById(rootView, id);
      if (tvScheduleTime == null) {
        break missingId;
      }

      return new LayLocationBinding((ConstraintLayout) rootView, edRepeatEvery, edScheduleTime,
          glLo, groupScheduleTime, panelDeportFromPoi, rdRbLocationScheduleType, tvRepeatEvery,
          tvScheduleTime);
    }
    // getResourceName gives the package:type/entry form of the failing ID. It throws
    // Resources.NotFoundException if id does not resolve.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
