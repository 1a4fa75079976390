/*
 * Binds the lay_tooltip_row layout. inflate creates the views, can attach them to a parent, and
 * passes the root to bind, which also works on views inflated elsewhere. bind resolves six
 * children by ID, adds the root itself, and hands everything to the private constructor, which
 * keeps each view in a final public field. The root appears twice: rootView and relativeLayout
 * hold the same ConstraintLayout object. A missing child makes bind throw a NullPointerException
 * that names its ID.
 */
package welratec.flion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.flion.R;

// Binding class for layout/lay_tooltip_row
public final class LayTooltipRowBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the same object as relativeLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * ivLabelIcon and ivNavigateIcon are AppCompatImageView; a different image class under their
     * IDs fails at the assignment in bind with ClassCastException instead of yielding null.
     */
    @NonNull
    public final AppCompatImageView ivLabelIcon;

    @NonNull
    public final AppCompatImageView ivNavigateIcon;

    @NonNull
    public final View lineAnchor;

    @NonNull
    public final View lineFull;

    /**
     * Not looked up by ID; bind fills it with the root view itself.
     */
    @NonNull
    public final ConstraintLayout relativeLayout;

    @NonNull
    public final AppCompatTextView tvLabel;

    @NonNull
    public final AppCompatTextView tvValue;

    /**
     * Only bind calls this, after every child lookup has returned non-null.
     */
    private LayTooltipRowBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView ivLabelIcon, @NonNull AppCompatImageView ivNavigateIcon,
            @NonNull View lineAnchor, @NonNull View lineFull,
            @NonNull ConstraintLayout relativeLayout, @NonNull AppCompatTextView tvLabel,
            @NonNull AppCompatTextView tvValue) {
        this.rootView = rootView;
        this.ivLabelIcon = ivLabelIcon;
        this.ivNavigateIcon = ivNavigateIcon;
        this.lineAnchor = lineAnchor;
        this.lineFull = lineFull;
        this.relativeLayout = relativeLayout;
        this.tvLabel = tvLabel;
        this.tvValue = tvValue;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayTooltipRowBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and does not attach, so the caller must add the returned root where it
        // is needed.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayTooltipRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps inflate from attaching, so the addView below attaches only when
        // asked; parent must be non-null in that case.
        View root = inflater.inflate(R.layout.lay_tooltip_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayTooltipRowBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its ID kept for the error message.
        int id;
        // On a break, id names the first view that was not found, and the later lookups are
        // skipped.
        missingId: {
            id = R.id.ivLabelIcon;
            AppCompatImageView ivLabelIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivLabelIcon == null) {
                break missingId;
            }

            id = R.id.ivNavigateIcon;
            AppCompatImageView ivNavigateIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivNavigateIcon == null) {
                break missingId;
            }

            id = R.id.lineAnchor;
            View lineAnchor = ViewBindings.findChildViewById(rootView, id);
            if (lineAnchor == null) {
                break missingId;
            }

            id = R.id.lineFull;
            View lineFull = ViewBindings.findChildViewById(rootView, id);
            if (lineFull == null) {
                break missingId;
            }

            // This cast runs before the tvLabel and tvValue lookups, so a root that is not a
            // ConstraintLayout throws ClassCastException even when those views are missing.
            ConstraintLayout relativeLayout = (ConstraintLayout) rootView;

            id = R.id.tvLabel;
            AppCompatTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvLabel == null) {
                break missingId;
            }

            id = R.id.tvValue;
            AppCompatTextView tvValue = ViewBindings.findChildViewById(rootView, id);
            if (tvValue == null) {
                break missingId;
            }

            // The root is cast again for rootView, giving the same reference as relativeLayout.
            return new LayTooltipRowBinding((ConstraintLayout) rootView, ivLabelIcon, ivNavigateIcon,
                    lineAnchor, lineFull, relativeLayout, tvLabel, tvValue);
        }
        // For example, a missing tvValue leaves id as R.id.tvValue, and the message ends with that
        // resource's name in package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
