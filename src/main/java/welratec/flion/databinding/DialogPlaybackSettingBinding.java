/*
 * Exposes the twelve views of the dialog_playback_setting layout, whose root is a RelativeLayout,
 * as typed final fields. inflate builds the view tree and passes its root to bind, and code that
 * inflated the layout elsewhere can call bind directly. bind looks up each id under the root in a
 * fixed order, and it calls the private constructor only when all twelve are found. Otherwise it
 * throws, naming the first view it missed.
 */
package welratec.flion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import welratec.flion.R;

/**
 * An instance only holds references to the views. Nothing here reads or changes their state, such
 * as the text in edOverSpeed or edStoppage or whether chkGeofance is checked.
 */
public final class DialogPlaybackSettingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSettingApply;

  @NonNull
  public final Button btnSettingCancel;

  @NonNull
  public final AppCompatCheckBox chkGeofance;

  @NonNull
  public final EditText edOverSpeed;

  @NonNull
  public final EditText edStoppage;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextInputLayout panelOverspeed;

  @NonNull
  public final TextInputLayout panelStoppage;

  /**
   * rele is looked up by id like the other children, but rootView is the bound root itself and is
   * never looked up, so the two fields are filled in different ways.
   */
  @NonNull
  public final RelativeLayout rele;

  @NonNull
  public final TextView tvMinute;

  @NonNull
  public final TextView tvSetting;

  @NonNull
  public final TextView tvkmph;

  private DialogPlaybackSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnSettingApply, @NonNull Button btnSettingCancel,
      @NonNull AppCompatCheckBox chkGeofance, @NonNull EditText edOverSpeed,
      @NonNull EditText edStoppage, @NonNull LinearLayout linearLayout,
      @NonNull TextInputLayout panelOverspeed, @NonNull TextInputLayout panelStoppage,
      @NonNull RelativeLayout rele, @NonNull TextView tvMinute, @NonNull TextView tvSetting,
      @NonNull TextView tvkmph) {
    this.rootView = rootView;
    this.btnSettingApply = btnSettingApply;
    this.btnSettingCancel = btnSettingCancel;
    this.chkGeofance = chkGeofance;
    this.edOverSpeed = edOverSpeed;
    this.edStoppage = edStoppage;
    this.linearLayout = linearLayout;
    this.panelOverspeed = panelOverspeed;
    this.panelStoppage = panelStoppage;
    this.rele = rele;
    this.tvMinute = tvMinute;
    this.tvSetting = tvSetting;
    this.tvkmph = tvkmph;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPlaybackSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params, and the
    // view is not attached anywhere. The caller must add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPlaybackSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to build layout params and never attaches the view itself.
    // That is done below when attachToParent is true, which therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_playback_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPlaybackSettingBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id reported in the exception below.
    int id;
    missingId: {
      // Each step sets id before searching, so a failed search leaves id on the view just missed.
      // With btnSettingApply present and btnSettingCancel absent, the exception names
      // btnSettingCancel and the ten lookups after it never run.
      id = R.id.btnSettingApply;
      // The result is cast to the declared type when assigned, so a view that has the id but
      // another class throws ClassCastException here instead of taking the missing-id path.
      Button btnSettingApply = ViewBindings.findChildViewById(rootView, id);
      if (btnSettingApply == null) {
        break missingId;
      }

      id = R.id.btnSettingCancel;
      Button btnSettingCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnSettingCancel == null) {
        break missingId;
      }

      id = R.id.chkGeofance;
      AppCompatCheckBox chkGeofance = ViewBindings.findChildViewById(rootView, id);
      if (chkGeofance == null) {
        break missingId;
      }

      id = R.id.edOverSpeed;
      EditText edOverSpeed = ViewBindings.findChildViewById(rootView, id);
      if (edOverSpeed == null) {
        break missingId;
      }

      id = R.id.edStoppage;
      EditText edStoppage = ViewBindings.findChildViewById(rootView, id);
      if (edStoppage == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.panelOverspeed;
      TextInputLayout panelOverspeed = ViewBindings.findChildViewById(rootView, id);
      if (panelOverspeed == null) {
        break missingId;
      }

      id = R.id.panelStoppage;
      TextInputLayout panelStoppage = ViewBindings.findChildViewById(rootView, id);
      if (panelStoppage == null) {
        break missingId;
      }

      id = R.id.rele;
      RelativeLayout rele = ViewBindings.findChildViewById(rootView, id);
      if (rele == null) {
        break missingId;
      }

      id = R.id.tvMinute;
      TextView tvMinute = ViewBindings.findChildViewById(rootView, id);
      if (tvMinute == null) {
        break missingId;
      }

      id = R.id.tvSetting;
      TextView tvSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSetting == null) {
        break missingId;
      }

      id = R.id.tvkmph;
      TextView tvkmph = ViewBindings.findChildViewById(rootView, id);
      if (tvkmph == null) {
        break missingId;
      }

      // rootView is cast without a check, so bind needs a RelativeLayout root. A root of another
      // class fails only here, after every lookup has passed.
      return new DialogPlaybackSettingBinding((RelativeLayout) rootView, btnSettingApply,
          btnSettingCancel, chkGeofance, edOverSpeed, edStoppage, linearLayout, panelOverspeed,
          panelStoppage, rele, tvMinute, tvSetting, tvkmph);
    }
    // getResourceName turns the int id into its package:type/name form, so the message says which
    // view is missing and not just a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
