/*
 * Binds the lay_tooltip_ports layout. inflate builds the view tree, can add it to a parent, and
 * passes the root to bind. bind can also be called on a view that was inflated elsewhere. It looks
 * up six child views by ID and stores them, with the ConstraintLayout root, in final public
 * fields. Once built, every field holds a non-null view, because a failed lookup ends in a
 * NullPointerException naming the missing ID and no partial binding is returned.
 */
package welratec.flion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.flion.R;

// Binding class for layout/lay_tooltip_ports
public final class LayTooltipPortsBinding implements ViewBinding {
    /**
     * The same object that bind received, cast to ConstraintLayout; getRoot returns it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * panelNoPort, panelPort and viewPort are typed as plain View, so callers get only View
     * methods on them without a cast.
     */
    @NonNull
    public final View panelNoPort;

    @NonNull
    public final View panelPort;

    @NonNull
    public final ConstraintLayout panelPortVertical;

    @NonNull
    public final RecyclerView rvPortHorizontal;

    @NonNull
    public final RecyclerView rvPortVertical;

    @NonNull
    public final View viewPort;

    /**
     * Private, so bind is the only way to build one, and bind passes only views it has already
     * checked for null.
     */
    private LayTooltipPortsBinding(@NonNull ConstraintLayout rootView, @NonNull View panelNoPort,
            @NonNull View panelPort, @NonNull ConstraintLayout panelPortVertical,
            @NonNull RecyclerView rvPortHorizontal, @NonNull RecyclerView rvPortVertical,
            @NonNull View viewPort) {
        this.rootView = rootView;
        this.panelNoPort = panelNoPort;
        this.panelPort = panelPort;
        this.panelPortVertical = panelPortVertical;
        this.rvPortHorizontal = rvPortHorizontal;
        this.rvPortVertical = rvPortVertical;
        this.viewPort = viewPort;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayTooltipPortsBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent, so the root gets no layout params from a parent and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayTooltipPortsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the inflater can build layout params for the root that suit it,
        // but attaching is left to the addView below; parent must be non-null when attachToParent
        // is true.
        View root = inflater.inflate(R.layout.lay_tooltip_ports, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the optional addView, so when it throws, the root has already been added
        // to parent.
        return bind(root);
    }

    @NonNull
    public static LayTooltipPortsBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its ID kept for the error message.
        int id;
        // Checks run in field order and stop at the first null, so if both panelPort and viewPort
        // are absent, only panelPort is reported.
        missingId: {
            id = R.id.panelNoPort;
            View panelNoPort = ViewBindings.findChildViewById(rootView, id);
            if (panelNoPort == null) {
                break missingId;
            }

            id = R.id.panelPort;
            View panelPort = ViewBindings.findChildViewById(rootView, id);
            if (panelPort == null) {
                break missingId;
            }

            id = R.id.panelPortVertical;
            ConstraintLayout panelPortVertical = ViewBindings.findChildViewById(rootView, id);
            if (panelPortVertical == null) {
                break missingId;
            }

            id = R.id.rvPortHorizontal;
            RecyclerView rvPortHorizontal = ViewBindings.findChildViewById(rootView, id);
            if (rvPortHorizontal == null) {
                break missingId;
            }

            id = R.id.rvPortVertical;
            RecyclerView rvPortVertical = ViewBindings.findChildViewById(rootView, id);
            if (rvPortVertical == null) {
                break missingId;
            }

            // The ID is view_port, while the field is viewPort.
            id = R.id.view_port;
            View viewPort = ViewBindings.findChildViewById(rootView, id);
            if (viewPort == null) {
                break missingId;
            }

            // The cast assumes the layout root is a ConstraintLayout; any other root type throws
            // ClassCastException here, after all six lookups have succeeded.
            return new LayTooltipPortsBinding((ConstraintLayout) rootView, panelNoPort, panelPort,
                    panelPortVertical, rvPortHorizontal, rvPortVertical, viewPort);
        }
        // Reached only through a break, so id still holds the ID that was not found;
        // getResourceName gives its package:type/entry name, for example one ending in
        // id/panelPort.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
