/*
 * Binds the reseller form's views to typed, final fields so screen code can read and fill the form
 * without ID lookups. The form consists of an app bar, save and cancel buttons, two spinners with
 * their panels, and pairs of labels and input fields built from the app's custom widget classes.
 * Either inflate overload inflates the layout, optionally attaches it, and hands the root to bind.
 * Bind checks all twenty-four required children in a fixed order and builds the holder only if
 * every one is found, otherwise it throws naming the first missing ID. The root must be a
 * LinearLayout, which getRoot returns.
 */
package welratec.flion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import welratec.flion.R;
import welratec.flion.widget.AsteriskTextView;
import welratec.flion.widget.PasswordEditText;

/**
 * Only bind and inflate can create an instance since the constructor is private, and all
 * twenty-four view fields are final and non-null once an instance exists.
 */
public final class ActivityResellerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The app bar is bound as a plain AppBarLayout; it is required, so the layout must include a
     * view with this ID.
     */
    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final Button btnCancel;

    @NonNull
    public final Button btnSave;

    /**
     * Several input fields are typed PasswordEditText while the telephone and vehicle fields use
     * AppCompatEditText; bind fails if the layout's widget class under each ID does not match the
     * declared type.
     */
    @NonNull
    public final PasswordEditText edCity;

    @NonNull
    public final PasswordEditText edContactPerson;

    @NonNull
    public final PasswordEditText edHelpdeskEmail;

    /**
     * These two inputs use AppCompatEditText, so swapping them for the other field class in the
     * layout would need the field types changed too.
     */
    @NonNull
    public final AppCompatEditText edHelpdeskTelephone;

    @NonNull
    public final AppCompatEditText edMaxVehicle;

    @NonNull
    public final PasswordEditText edName;

    @NonNull
    public final PasswordEditText edStreet1;

    @NonNull
    public final PasswordEditText edStreet2;

    @NonNull
    public final LinearLayout panelCountry;

    /**
     * panelSave is a CardView, not a layout class, and must be one in the layout for the cast in
     * bind to succeed.
     */
    @NonNull
    public final CardView panelSave;

    @NonNull
    public final LinearLayout panelState;

    /**
     * Both spinners are required views; each sits alongside its own LinearLayout panel,
     * panelCountry and panelState.
     */
    @NonNull
    public final AppCompatSpinner spCountry;

    @NonNull
    public final AppCompatSpinner spState;

    @NonNull
    public final AppCompatTextView tvCity;

    /**
     * Some labels are AsteriskTextView and others AppCompatTextView; each ID must map to the exact
     * type declared here.
     */
    @NonNull
    public final AsteriskTextView tvContactPerson;

    @NonNull
    public final AppCompatTextView tvHelpdeskEmail;

    @NonNull
    public final AsteriskTextView tvHelpdeskTelephoneNum;

    @NonNull
    public final AsteriskTextView tvMaxVehicle;

    @NonNull
    public final AsteriskTextView tvName;

    @NonNull
    public final AppCompatTextView tvStreet1;

    @NonNull
    public final AppCompatTextView tvStreet2;

    /**
     * Parameters follow the same order as the lookups in bind, and each is stored unchanged in its
     * matching field.
     */
    private ActivityResellerBinding(@NonNull LinearLayout rootView,
            @NonNull AppBarLayout appBarLayout, @NonNull Button btnCancel, @NonNull Button btnSave,
            @NonNull PasswordEditText edCity, @NonNull PasswordEditText edContactPerson,
            @NonNull PasswordEditText edHelpdeskEmail,
            @NonNull AppCompatEditText edHelpdeskTelephone,
            @NonNull AppCompatEditText edMaxVehicle, @NonNull PasswordEditText edName,
            @NonNull PasswordEditText edStreet1, @NonNull PasswordEditText edStreet2,
            @NonNull LinearLayout panelCountry, @NonNull CardView panelSave,
            @NonNull LinearLayout panelState, @NonNull AppCompatSpinner spCountry,
            @NonNull AppCompatSpinner spState, @NonNull AppCompatTextView tvCity,
            @NonNull AsteriskTextView tvContactPerson, @NonNull AppCompatTextView tvHelpdeskEmail,
            @NonNull AsteriskTextView tvHelpdeskTelephoneNum,
            @NonNull AsteriskTextView tvMaxVehicle, @NonNull AsteriskTextView tvName,
            @NonNull AppCompatTextView tvStreet1, @NonNull AppCompatTextView tvStreet2) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.btnCancel = btnCancel;
        this.btnSave = btnSave;
        this.edCity = edCity;
        this.edContactPerson = edContactPerson;
        this.edHelpdeskEmail = edHelpdeskEmail;
        this.edHelpdeskTelephone = edHelpdeskTelephone;
        this.edMaxVehicle = edMaxVehicle;
        this.edName = edName;
        this.edStreet1 = edStreet1;
        this.edStreet2 = edStreet2;
        this.panelCountry = panelCountry;
        this.panelSave = panelSave;
        this.panelState = panelState;
        this.spCountry = spCountry;
        this.spState = spState;
        this.tvCity = tvCity;
        this.tvContactPerson = tvContactPerson;
        this.tvHelpdeskEmail = tvHelpdeskEmail;
        this.tvHelpdeskTelephoneNum = tvHelpdeskTelephoneNum;
        this.tvMaxVehicle = tvMaxVehicle;
        this.tvName = tvName;
        this.tvStreet1 = tvStreet1;
        this.tvStreet2 = tvStreet2;
    }

    /**
     * Returns the LinearLayout root, narrowing the ViewBinding return type so no cast is needed by
     * callers.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityResellerBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attach, so the caller is responsible for placing the returned root
        // in a window or container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityResellerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // False is passed so the inflater does not attach the view itself; parent only contributes
        // layout params.
        View root = inflater.inflate(R.layout.activity_reseller, parent, false);
        // With attachToParent true, parent must be non-null since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityResellerBinding bind(@NonNull View rootView) {
        // Stops at the first required view that is missing and reports its ID.
        int id;
        missingId: {
            // The order of the checks decides which ID is reported when more than one view is
            // missing; appBarLayout is checked first.
            id = R.id.appBarLayout;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.btn_cancel;
            Button btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btn_save;
            Button btnSave = ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
                break missingId;
            }

            // Like every lookup here, a view of the wrong class under this ID throws
            // ClassCastException at the assignment instead of the missing-view message.
            id = R.id.edCity;
            PasswordEditText edCity = ViewBindings.findChildViewById(rootView, id);
            if (edCity == null) {
                break missingId;
            }

            id = R.id.edContactPerson;
            PasswordEditText edContactPerson = ViewBindings.findChildViewById(rootView, id);
            if (edContactPerson == null) {
                break missingId;
            }

            id = R.id.edHelpdeskEmail;
            PasswordEditText edHelpdeskEmail = ViewBindings.findChildViewById(rootView, id);
            if (edHelpdeskEmail == null) {
                break missingId;
            }

            id = R.id.edHelpdeskTelephone;
            // edHelpdeskTelephone is fetched as AppCompatEditText although its neighbours are
            // PasswordEditText, so its layout entry must be of that class.
            AppCompatEditText edHelpdeskTelephone = ViewBindings.findChildViewById(rootView, id);
            if (edHelpdeskTelephone == null) {
                break missingId;
            }

            id = R.id.edMaxVehicle;
            AppCompatEditText edMaxVehicle = ViewBindings.findChildViewById(rootView, id);
            if (edMaxVehicle == null) {
                break missingId;
            }

            id = R.id.edName;
            PasswordEditText edName = ViewBindings.findChildViewById(rootView, id);
            if (edName == null) {
                break missingId;
            }

            id = R.id.edStreet1;
            PasswordEditText edStreet1 = ViewBindings.findChildViewById(rootView, id);
            if (edStreet1 == null) {
                break missingId;
            }

            id = R.id.edStreet2;
            PasswordEditText edStreet2 = ViewBindings.findChildViewById(rootView, id);
            if (edStreet2 == null) {
                break missingId;
            }

            id = R.id.panelCountry;
            LinearLayout panelCountry = ViewBindings.findChildViewById(rootView, id);
            if (panelCountry == null) {
                break missingId;
            }

            // The CardView is matched by ID like any other view; only its declared class differs.
            id = R.id.panelSave;
            CardView panelSave = ViewBindings.findChildViewById(rootView, id);
            if (panelSave == null) {
                break missingId;
            }

            id = R.id.panelState;
            LinearLayout panelState = ViewBindings.findChildViewById(rootView, id);
            if (panelState == null) {
                break missingId;
            }

            // Both spinners are checked after their panels, so a missing panel is reported before
            // a missing spinner.
            id = R.id.spCountry;
            AppCompatSpinner spCountry = ViewBindings.findChildViewById(rootView, id);
            if (spCountry == null) {
                break missingId;
            }

            id = R.id.spState;
            AppCompatSpinner spState = ViewBindings.findChildViewById(rootView, id);
            if (spState == null) {
                break missingId;
            }

            // The label lookups start here and run through tvStreet2; a missing label is reported
            // only if all earlier inputs and panels were found.
            id = R.id.tvCity;
            AppCompatTextView tvCity = ViewBindings.findChildViewById(rootView, id);
            if (tvCity == null) {
                break missingId;
            }

            id = R.id.tvContactPerson;
            AsteriskTextView tvContactPerson = ViewBindings.findChildViewById(rootView, id);
            if (tvContactPerson == null) {
                break missingId;
            }

            id = R.id.tvHelpdeskEmail;
            AppCompatTextView tvHelpdeskEmail = ViewBindings.findChildViewById(rootView, id);
            if (tvHelpdeskEmail == null) {
                break missingId;
            }

            id = R.id.tvHelpdeskTelephoneNum;
            AsteriskTextView tvHelpdeskTelephoneNum = ViewBindings.findChildViewById(rootView, id);
            if (tvHelpdeskTelephoneNum == null) {
                break missingId;
            }

            id = R.id.tvMaxVehicle;
            AsteriskTextView tvMaxVehicle = ViewBindings.findChildViewById(rootView, id);
            if (tvMaxVehicle == null) {
                break missingId;
            }

            id = R.id.tvName;
            AsteriskTextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvStreet1;
            AppCompatTextView tvStreet1 = ViewBindings.findChildViewById(rootView, id);
            if (tvStreet1 == null) {
                break missingId;
            }

            id = R.id.tvStreet2;
            AppCompatTextView tvStreet2 = ViewBindings.findChildViewById(rootView, id);
            if (tvStreet2 == null) {
                break missingId;
            }

            // Reached only when all twenty-four lookups succeeded; the cast requires the layout
            // root to be a LinearLayout.
            return new ActivityResellerBinding((LinearLayout) rootView, appBarLayout, btnCancel,
                    btnSave, edCity, edContactPerson, edHelpdeskEmail, edHelpdeskTelephone,
                    edMaxVehicle, edName, edStreet1, edStreet2, panelCountry, panelSave, panelState,
                    spCountry, spState, tvCity, tvContactPerson, tvHelpdeskEmail,
                    tvHelpdeskTelephoneNum, tvMaxVehicle, tvName, tvStreet1, tvStreet2);
        }
        // id still holds the ID of the view that was null, for example R.id.spState if only the
        // state spinner is absent, giving a name such as welratec.flion:id/spState.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is raised as NullPointerException, so callers catching layout problems must
        // catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
