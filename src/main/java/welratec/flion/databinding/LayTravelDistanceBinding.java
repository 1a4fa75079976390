/*
 * Binds the travel-distance layout to typed fields. inflate builds R.layout.lay_travel_distance
 * and hands the root to bind, which looks up each required child by id and builds an instance only
 * after every lookup succeeds. The private constructor is reached only through bind, so each
 * public field of a returned instance refers to a view found under the root. A missing child makes
 * bind throw instead of returning a partial binding.
 */
package welratec.flion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.report.detail.componentes.ReportDetailEditText;
import com.welratec.report.detail.componentes.ReportDetailTextView;
import com.vicmikhailau.maskededittext.MaskedEditText;

import welratec.flion.R;

public final class LayTravelDistanceBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, so a layout whose top element has another type fails
   * there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaskedEditText edEndTravelDistance;

  @NonNull
  public final MaskedEditText edStartTravelDistance;

  @NonNull
  public final Guideline glZos;

  @NonNull
  public final ConstraintLayout layStartEnd;

  @NonNull
  public final ReportDetailEditText rdEtTravelDistanceLimit;

  @NonNull
  public final ReportDetailTextView rdTvValueTravelDistance;

  @NonNull
  public final View view;

  private LayTravelDistanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaskedEditText edEndTravelDistance, @NonNull MaskedEditText edStartTravelDistance,
      @NonNull Guideline glZos, @NonNull ConstraintLayout layStartEnd,
      @NonNull ReportDetailEditText rdEtTravelDistanceLimit,
      @NonNull ReportDetailTextView rdTvValueTravelDistance, @NonNull View view) {
    this.rootView = rootView;
    this.edEndTravelDistance = edEndTravelDistance;
    this.edStartTravelDistance = edStartTravelDistance;
    this.glZos = glZos;
    this.layStartEnd = layStartEnd;
    this.rdEtTravelDistanceLimit = rdEtTravelDistanceLimit;
    this.rdTvValueTravelDistance = rdTvValueTravelDistance;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayTravelDistanceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayTravelDistanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false but parent is still passed, so the parent can supply layout params
    // for the root. The addView below does the attaching, which means attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.lay_travel_distance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayTravelDistanceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // A null lookup breaks out of this block, which skips the constructor and lands on the throw
    // with id still holding the failed lookup.
    missingId: {
      id = R.id.ed_end_travel_distance;
      // The declared type sets the class expected for this id, so a view of another class fails
      // with a ClassCastException rather than the missing-view message.
      MaskedEditText edEndTravelDistance = ViewBindings.findChildViewById(rootView, id);
      if (edEndTravelDistance == null) {
        break missingId;
      }

      id = R.id.ed_start_travel_distance;
      MaskedEditText edStartTravelDistance = ViewBindings.findChildViewById(rootView, id);
      if (edStartTravelDistance == null) {
        break missingId;
      }

      id = R.id.gl_zos;
      Guideline glZos = ViewBindings.findChildViewById(rootView, id);
      if (glZos == null) {
        break missingId;
      }

      id = R.id.lay_start_end;
      ConstraintLayout layStartEnd = ViewBindings.findChildViewById(rootView, id);
      if (layStartEnd == null) {
        break missingId;
      }

      id = R.id.rdEtTravelDistanceLimit;
      ReportDetailEditText rdEtTravelDistanceLimit = ViewBindings.findChildViewById(rootView, id);
      if (rdEtTravelDistanceLimit == null) {
        break missingId;
      }

      id = R.id.rdTvValueTravelDistance;
      ReportDetailTextView rdTvValueTravelDistance = ViewBindings.findChildViewById(rootView, id);
      if (rdTvValueTravelDistance == null) {
        break missingId;
      }

      id = R.id.view;
      // Lookups run in this fixed order, so only the first absent id is reported. With both gl_zos
      // and view gone, the message names gl_zos.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new LayTravelDistanceBinding((ConstraintLayout) rootView, edEndTravelDistance,
          edStartTravelDistance, glZos, layStartEnd, rdEtTravelDistanceLimit,
          rdTvValueTravelDistance, view);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
