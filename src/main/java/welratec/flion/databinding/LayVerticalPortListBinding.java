/*
 * Binds the vertical port list row, a LinearLayout holding an image and a text view. inflate
 * builds it from R.layout.lay_vertical_port_list, and bind checks both children by id before
 * constructing the binding.
 */
package welratec.flion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.flion.R;

public final class LayVerticalPortListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView ivPort;

    @NonNull
    public final LinearLayout panelMain;

    @NonNull
    public final AppCompatTextView tvPort;

    private LayVerticalPortListBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView ivPort, @NonNull LinearLayout panelMain,
            @NonNull AppCompatTextView tvPort) {
        this.rootView = rootView;
        this.ivPort = ivPort;
        this.panelMain = panelMain;
        this.tvPort = tvPort;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayVerticalPortListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayVerticalPortListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies LayoutParams for the root, while attach stays false so bind receives
        // the row's root and not the parent.
        View root = inflater.inflate(R.layout.lay_vertical_port_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * If iv_port is missing, the exception names it even when tv_port is missing as well, because
     * the lookups stop at the first null.
     */
    @NonNull
    public static LayVerticalPortListBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be named in the exception.
        int id;
        missingId: {
            id = R.id.iv_port;
            AppCompatImageView ivPort = ViewBindings.findChildViewById(rootView, id);
            if (ivPort == null) {
                break missingId;
            }

            // There is no lookup here: panelMain is the root itself, and findChildViewById
            // searches only below the root. As a result, panelMain and getRoot return the same
            // LinearLayout.
            LinearLayout panelMain = (LinearLayout) rootView;

            id = R.id.tv_port;
            AppCompatTextView tvPort = ViewBindings.findChildViewById(rootView, id);
            if (tvPort == null) {
                break missingId;
            }

            // Both arguments are the same object. A root that is not a LinearLayout has already
            // failed at the panelMain cast above.
            return new LayVerticalPortListBinding((LinearLayout) rootView, ivPort, panelMain,
                    tvPort);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
