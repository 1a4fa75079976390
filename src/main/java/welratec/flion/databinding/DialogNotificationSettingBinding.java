/*
 * Wraps the three switches of the dialog_notification_setting layout as typed final fields, so
 * callers need no id lookups of their own. Both inflate overloads inflate the layout and pass the
 * new root to bind. bind looks up each switch by id and calls the private constructor only after
 * all three are found, so every instance comes from bind.
 */
package welratec.flion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.flion.R;

public final class DialogNotificationSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchCompat swNotification;

  @NonNull
  public final SwitchCompat swSound;

  @NonNull
  public final SwitchCompat swVibrate;

  private DialogNotificationSettingBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchCompat swNotification, @NonNull SwitchCompat swSound,
      @NonNull SwitchCompat swVibrate) {
    this.rootView = rootView;
    this.swNotification = swNotification;
    this.swSound = swSound;
    this.swVibrate = swVibrate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNotificationSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNotificationSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params from it, and false stops it
    // from attaching the view. Attaching happens on the next lines only when asked, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_notification_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNotificationSettingBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id reported in the exception below.
    int id;
    missingId: {
      // Lookups stop at the first miss. If sw_sound is absent, id stays R.id.sw_sound, the message
      // names sw_sound, and sw_vibrate is never searched.
      id = R.id.sw_notification;
      // findChildViewById is generic, so a view that has this id but is not a SwitchCompat fails
      // here with ClassCastException rather than reaching the missing-id path.
      SwitchCompat swNotification = ViewBindings.findChildViewById(rootView, id);
      if (swNotification == null) {
        break missingId;
      }

      id = R.id.sw_sound;
      SwitchCompat swSound = ViewBindings.findChildViewById(rootView, id);
      if (swSound == null) {
        break missingId;
      }

      id = R.id.sw_vibrate;
      SwitchCompat swVibrate = ViewBindings.findChildViewById(rootView, id);
      if (swVibrate == null) {
        break missingId;
      }

      // The unchecked cast means bind needs a LinearLayout root. Any other root class fails here,
      // after all three lookups have succeeded.
      return new DialogNotificationSettingBinding((LinearLayout) rootView, swNotification, swSound,
          swVibrate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
