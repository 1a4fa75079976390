/*
 * Holds references to the views of the contact-us layout: support person details, the mail, mobile
 * and WhatsApp rows, the full-screen image panel and its controls. The constructor is private, so
 * callers obtain an instance only through inflate or bind. inflate builds
 * R.layout.activity_contact_us and passes its root to bind, which resolves each child by ID and
 * throws, naming the first one that is absent. layReseller is not looked up like the other
 * children: it is the root itself, so it and getRoot refer to one object.
 */
package welratec.flion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.welratec.report.detail.widget.CustomTextView;

import welratec.flion.R;

/**
 * The root type is ConstraintLayout, so getRoot and both casts in bind assume the layout's top
 * element is one. The Group fields also depend on that parent, since a ConstraintLayout Group only
 * acts on views inside its own ConstraintLayout.
 */
public final class ActivityContactUsBinding implements ViewBinding {
  /**
   * Private; it is the same object as layReseller and is reached through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * A Group draws nothing itself. Setting its visibility applies to every view it references in
   * the layout, so one call shows or hides all of them together.
   */
  @NonNull
  public final Group groupMail;

  @NonNull
  public final Group groupMobile;

  @NonNull
  public final Group groupWhatsApp;

  @NonNull
  public final ProgressBar imageProgress;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivFullScreen;

  @NonNull
  public final AppCompatImageView ivSupportPersonProfile;

  @NonNull
  public final LinearLayout layCallMail;

  /**
   * Not a separate child: bind assigns the root view here, so any change made through this field
   * also changes what getRoot returns.
   */
  @NonNull
  public final ConstraintLayout layReseller;

  @NonNull
  public final View line;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final FrameLayout panelImageFullScreen;

  @NonNull
  public final CustomTextView tvSupportEmail;

  @NonNull
  public final CustomTextView tvSupportMailLabel;

  @NonNull
  public final AppCompatTextView tvSupportMailValue;

  @NonNull
  public final CustomTextView tvSupportMobile;

  @NonNull
  public final CustomTextView tvSupportMobileLabel;

  @NonNull
  public final AppCompatTextView tvSupportMobileValue;

  @NonNull
  public final AppCompatTextView tvSupportPersonName;

  @NonNull
  public final CustomTextView tvSupportWhatsApp;

  @NonNull
  public final CustomTextView tvSupportWhatsAppLabel;

  @NonNull
  public final AppCompatTextView tvSupportWhatsAppValue;

  @NonNull
  public final View viewMailClick;

  @NonNull
  public final View viewMobileClick;

  @NonNull
  public final View viewUpperBackground;

  @NonNull
  public final View viewWhatsAppClick;

  /**
   * Stores its arguments as given. bind is its only caller and passes rootView twice, once as the
   * root and once as layReseller.
   */
  private ActivityContactUsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Group groupMail, @NonNull Group groupMobile,
      @NonNull Group groupWhatsApp, @NonNull ProgressBar imageProgress,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivFullScreen,
      @NonNull AppCompatImageView ivSupportPersonProfile, @NonNull LinearLayout layCallMail,
      @NonNull ConstraintLayout layReseller, @NonNull View line, @NonNull View line1,
      @NonNull View line2, @NonNull FrameLayout panelImageFullScreen,
      @NonNull CustomTextView tvSupportEmail, @NonNull CustomTextView tvSupportMailLabel,
      @NonNull AppCompatTextView tvSupportMailValue, @NonNull CustomTextView tvSupportMobile,
      @NonNull CustomTextView tvSupportMobileLabel, @NonNull AppCompatTextView tvSupportMobileValue,
      @NonNull AppCompatTextView tvSupportPersonName, @NonNull CustomTextView tvSupportWhatsApp,
      @NonNull CustomTextView tvSupportWhatsAppLabel,
      @NonNull AppCompatTextView tvSupportWhatsAppValue, @NonNull View viewMailClick,
      @NonNull View viewMobileClick, @NonNull View viewUpperBackground,
      @NonNull View viewWhatsAppClick) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.groupMail = groupMail;
    this.groupMobile = groupMobile;
    this.groupWhatsApp = groupWhatsApp;
    this.imageProgress = imageProgress;
    this.ivClose = ivClose;
    this.ivFullScreen = ivFullScreen;
    this.ivSupportPersonProfile = ivSupportPersonProfile;
    this.layCallMail = layCallMail;
    this.layReseller = layReseller;
    this.line = line;
    this.line1 = line1;
    this.line2 = line2;
    this.panelImageFullScreen = panelImageFullScreen;
    this.tvSupportEmail = tvSupportEmail;
    this.tvSupportMailLabel = tvSupportMailLabel;
    this.tvSupportMailValue = tvSupportMailValue;
    this.tvSupportMobile = tvSupportMobile;
    this.tvSupportMobileLabel = tvSupportMobileLabel;
    this.tvSupportMobileValue = tvSupportMobileValue;
    this.tvSupportPersonName = tvSupportPersonName;
    this.tvSupportWhatsApp = tvSupportWhatsApp;
    this.tvSupportWhatsAppLabel = tvSupportWhatsAppLabel;
    this.tvSupportWhatsAppValue = tvSupportWhatsAppValue;
    this.viewMailClick = viewMailClick;
    this.viewMobileClick = viewMobileClick;
    this.viewUpperBackground = viewUpperBackground;
    this.viewWhatsAppClick = viewWhatsAppClick;
  }

  /**
   * Returns the same ConstraintLayout instance as layReseller.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the root's own layout parameters cannot be resolved during inflation, and
   * the returned root is not attached to anything. The caller is responsible for placing it.
   */
  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent with attachToRoot false yields LayoutParams matched to that
    // parent while still returning the layout's own root, which bind needs. With attachToRoot
    // true, the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.activity_contact_us, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order and stop at the first null, so the message names only the earliest
   * missing view. findChildViewById returns an unchecked generic type. A view of the wrong class
   * under a matching ID therefore fails with ClassCastException at the assignment, not with the
   * missing-view error.
   */
  @NonNull
  public static ActivityContactUsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be reported by name below.
    int id;
    // Each break leaves this labeled block with id set to the ID just tried, skipping the return
    // and reaching the throw below.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.groupMail;
      Group groupMail = ViewBindings.findChildViewById(rootView, id);
      if (groupMail == null) {
        break missingId;
      }

      id = R.id.groupMobile;
      Group groupMobile = ViewBindings.findChildViewById(rootView, id);
      if (groupMobile == null) {
        break missingId;
      }

      id = R.id.groupWhatsApp;
      Group groupWhatsApp = ViewBindings.findChildViewById(rootView, id);
      if (groupWhatsApp == null) {
        break missingId;
      }

      id = R.id.imageProgress;
      ProgressBar imageProgress = ViewBindings.findChildViewById(rootView, id);
      if (imageProgress == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivFullScreen;
      AppCompatImageView ivFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (ivFullScreen == null) {
        break missingId;
      }

      id = R.id.ivSupportPersonProfile;
      AppCompatImageView ivSupportPersonProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivSupportPersonProfile == null) {
        break missingId;
      }

      id = R.id.layCallMail;
      LinearLayout layCallMail = ViewBindings.findChildViewById(rootView, id);
      if (layCallMail == null) {
        break missingId;
      }

      // Taken from rootView itself rather than searched for, since findChildViewById looks only
      // among the root's descendants. The cast runs after the first nine lookups. If the root is
      // not a ConstraintLayout, a missing view among those nine is still reported by name; once
      // all nine are found, this cast throws ClassCastException before the remaining views are
      // checked.
      ConstraintLayout layReseller = (ConstraintLayout) rootView;

      // line, line1 and line2 are typed as plain View, so a view of any class with these IDs
      // satisfies the lookup.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.panelImageFullScreen;
      FrameLayout panelImageFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (panelImageFullScreen == null) {
        break missingId;
      }

      id = R.id.tvSupportEmail;
      CustomTextView tvSupportEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvSupportEmail == null) {
        break missingId;
      }

      id = R.id.tvSupportMailLabel;
      CustomTextView tvSupportMailLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSupportMailLabel == null) {
        break missingId;
      }

      id = R.id.tvSupportMailValue;
      AppCompatTextView tvSupportMailValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSupportMailValue == null) {
        break missingId;
      }

      id = R.id.tvSupportMobile;
      CustomTextView tvSupportMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvSupportMobile == null) {
        break missingId;
      }

      id = R.id.tvSupportMobileLabel;
      CustomTextView tvSupportMobileLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSupportMobileLabel == null) {
        break missingId;
      }

      id = R.id.tvSupportMobileValue;
      AppCompatTextView tvSupportMobileValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSupportMobileValue == null) {
        break missingId;
      }

      id = R.id.tvSupportPersonName;
      AppCompatTextView tvSupportPersonName = ViewBindings.findChildViewById(rootView, id);
      if (tvSupportPersonName == null) {
        break missingId;
      }

      id = R.id.tvSupportWhatsApp;
      CustomTextView tvSupportWhatsApp = ViewBindings.findChildViewById(rootView, id);
      if (tvSupportWhatsApp == null) {
        break missingId;
      }

      id = R.id.tvSupportWhatsAppLabel;
      CustomTextView tvSupportWhatsAppLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSupportWhatsAppLabel == null) {
        break missingId;
      }

      id = R.id.tvSupportWhatsAppValue;
      AppCompatTextView tvSupportWhatsAppValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSupportWhatsAppValue == null) {
        break missingId;
      }

      id = R.id.viewMailClick;
      View viewMailClick = ViewBindings.findChildViewById(rootView, id);
      if (viewMailClick == null) {
        break missingId;
      }

      id = R.id.viewMobileClick;
      View viewMobileClick = ViewBindings.findChildViewById(rootView, id);
      if (viewMobileClick == null) {
        break missingId;
      }

      id = R.id.viewUpperBackground;
      View viewUpperBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewUpperBackground == null) {
        break missingId;
      }

      id = R.id.viewWhatsAppClick;
      View viewWhatsAppClick = ViewBindings.findChildViewById(rootView, id);
      if (viewWhatsAppClick == null) {
        break missingId;
      }

      // rootView is cast again here for the root parameter. The earlier cast to the same type has
      // already succeeded, so this one cannot fail.
      return new ActivityContactUsBinding((ConstraintLayout) rootView, appBarLayout, groupMail,
          groupMobile, groupWhatsApp, imageProgress, ivClose, ivFullScreen, ivSupportPersonProfile,
          layCallMail, layReseller, line, line1, line2, panelImageFullScreen, tvSupportEmail,
          tvSupportMailLabel, tvSupportMailValue, tvSupportMobile, tvSupportMobileLabel,
          tvSupportMobileValue, tvSupportPersonName, tvSupportWhatsApp, tvSupportWhatsAppLabel,
          tvSupportWhatsAppValue, viewMailClick, viewMobileClick, viewUpperBackground,
          viewWhatsAppClick);
    }
    // id is the ID of the failed lookup, because each break follows right after its assignment.
    // getResourceName turns it into a package:type/entry string so the message identifies the
    // layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps the guarantee that every field of a returned binding is non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
