/*
 * Gives typed access to the external low battery form: a ConstraintLayout root holding a masked
 * value input, its AsteriskTextView label, a ReportDetailRadioButton, a Group and a Guideline.
 * inflate builds the tree and bind resolves the five children in a fixed order, throwing on the
 * first one missing, so a binding returned by bind never holds a null view. The Group and
 * Guideline are exposed like the other views although ConstraintLayout uses them as layout helpers
 * rather than drawn content.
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

public final class LayExternalLowBatteryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaskedEditText etLowExtrlBtryValue;

  /**
   * A ConstraintLayout Group: setting its visibility applies to every view it references in the
   * layout, so toggling it shows or hides those views together.
   */
  @NonNull
  public final Group groupLowExtrnlBatryVoltage;

  /**
   * A Guideline is an invisible line that other views constrain against; it is bound by its id
   * like the other children and draws nothing itself.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ReportDetailRadioButton rdRbLowExtrlBtryBasedOn;

  @NonNull
  public final AsteriskTextView tvLowExtrlBtryValue;

  private LayExternalLowBatteryBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaskedEditText etLowExtrlBtryValue, @NonNull Group groupLowExtrnlBatryVoltage,
      @NonNull Guideline guideline, @NonNull ReportDetailRadioButton rdRbLowExtrlBtryBasedOn,
      @NonNull AsteriskTextView tvLowExtrlBtryValue) {
    this.rootView = rootView;
    this.etLowExtrlBtryValue = etLowExtrlBtryValue;
    this.groupLowExtrnlBatryVoltage = groupLowExtrnlBatryVoltage;
    this.guideline = guideline;
    this.rdRbLowExtrlBtryBasedOn = rdRbLowExtrlBtryBasedOn;
    this.tvLowExtrlBtryValue = tvLowExtrlBtryValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayExternalLowBatteryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayExternalLowBatteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the view is added to it below when attachToParent
    // is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.lay_external_low_battery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayExternalLowBatteryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in this order and id is set before each one, so the exception reports the
    // first missing view; e.g. if etLowExtrlBtryValue and groupLowExtrnlBatryVoltage exist but
    // guideline does not, id stays R.id.guideline.
    missingId: {
      id = R.id.etLowExtrlBtryValue;
      MaskedEditText etLowExtrlBtryValue = ViewBindings.findChildViewById(rootView, id);
      if (etLowExtrlBtryValue == null) {
        break missingId;
      }

      id = R.id.groupLowExtrnlBatryVoltage;
      Group groupLowExtrnlBatryVoltage = ViewBindings.findChildViewById(rootView, id);
      if (groupLowExtrnlBatryVoltage == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.rdRbLowExtrlBtryBasedOn;
      ReportDetailRadioButton rdRbLowExtrlBtryBasedOn = ViewBindings.findChildViewById(rootView, id);
      if (rdRbLowExtrlBtryBasedOn == null) {
        break missingId;
      }

      id = R.id.tvLowExtrlBtryValue;
      AsteriskTextView tvLowExtrlBtryValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLowExtrlBtryValue == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the root must be a ConstraintLayout or the
      // cast throws ClassCastException.
      return new LayExternalLowBatteryBinding((ConstraintLayout) rootView, etLowExtrlBtryValue,
          groupLowExtrnlBatryVoltage, guideline, rdRbLowExtrlBtryBasedOn, tvLowExtrlBtryValue);
    }
    // Looks up the resource name of the id left by the break so the message identifies which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
