/*
 * Holds direct references to the views of the adapter_profession_employee_item layout: a card
 * containing five text views and an inner constraint layout. inflate builds the view tree from
 * that layout and passes it to bind. bind looks up each child by id and creates the holder only
 * when all six are found. getRoot exposes the card so the caller can place it in a list or
 * container. The holder keeps no state beyond these final references.
 */
package ae.mitevel.dari.features.directory.databinding;

import ae.mitevel.dari.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

public final class AdapterProfessionEmployeeItemBinding implements ViewBinding {
    @NonNull
    public final AppCompatTextView TVEmail;
    @NonNull
    public final AppCompatTextView TVLicenceNumber;
    @NonNull
    public final AppCompatTextView TVName;
    @NonNull
    public final AppCompatTextView TVPhone;
    @NonNull
    public final AppCompatTextView TVProfessionType;
    @NonNull
    public final MaterialCardView rootView;
    @NonNull
    public final ConstraintLayout parentView;

    /**
     * Every argument is stored as is. The card is both the root returned by getRoot and the view
     * that bind searches for children.
     */
    public AdapterProfessionEmployeeItemBinding(@NonNull MaterialCardView rootView, @NonNull AppCompatTextView emailView, @NonNull AppCompatTextView licenceNumberView, @NonNull AppCompatTextView nameView, @NonNull AppCompatTextView phoneView, @NonNull AppCompatTextView professionTypeView, @NonNull ConstraintLayout parentView) {
        this.rootView = rootView;
        this.TVEmail = emailView;
        this.TVLicenceNumber = licenceNumberView;
        this.TVName = nameView;
        this.TVPhone = phoneView;
        this.TVProfessionType = professionTypeView;
        this.parentView = parentView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static AdapterProfessionEmployeeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        // Inflation always passes false for attaching, so parent is used only for layout
        // parameters. The view joins parent only through the explicit addView below, and only when
        // attachToParent is true; parent must then be non-null.
        View root = inflater.inflate(R.layout.adapter_profession_employee_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterProfessionEmployeeItemBinding bind(@NonNull View rootView) {
        // id always holds the id of the lookup in progress. When a lookup fails and control breaks
        // out of the block, the message below names that view. For example, a layout without
        // TVPhone ends with "Missing required view with ID: " followed by the resource name of
        // R.id.TVPhone.
        int id = 0;
        missingId: {
            id = R.id.TVEmail;
            AppCompatTextView emailView = ViewBindings.findChildViewById(rootView, id);
            if (emailView == null) break missingId;
            id = R.id.TVLicenceNumber;
            AppCompatTextView licenceNumberView = ViewBindings.findChildViewById(rootView, id);
            if (licenceNumberView == null) break missingId;
            id = R.id.TVName;
            AppCompatTextView nameView = ViewBindings.findChildViewById(rootView, id);
            if (nameView == null) break missingId;
            id = R.id.TVPhone;
            AppCompatTextView phoneView = ViewBindings.findChildViewById(rootView, id);
            if (phoneView == null) break missingId;
            id = R.id.TVProfessionType;
            AppCompatTextView professionTypeView = ViewBindings.findChildViewById(rootView, id);
            if (professionTypeView == null) break missingId;
            id = R.id.parentView;
            ConstraintLayout parentView = ViewBindings.findChildViewById(rootView, id);
            if (parentView == null) break missingId;
            // Reached only when all six lookups succeeded. The cast requires the root to be a
            // MaterialCardView; any other root throws a ClassCastException instead of the
            // missing-view error.
            return new AdapterProfessionEmployeeItemBinding((MaterialCardView) rootView, emailView, licenceNumberView, nameView, phoneView, professionTypeView, parentView);
        }
        // Reached only through a break. getResourceName turns the failing id into readable text
        // for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
