/*
 * Holds typed references to the views of one progress report list item, built from an item view
 * that has already been inflated. bind looks up six required children by id in a fixed order. It
 * returns a binding only when all six are found, and otherwise throws naming the first id it could
 * not find.
 */
package ae.mitevel.dari.features.directory.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ae.mitevel.dari.features.directory.R;

public final class ItemProjectProgressReportBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView companyNameValue;

    @NonNull
    public final View downloadImagesBtn;

    @NonNull
    public final AppCompatTextView inspectionDateValue;

    @NonNull
    public final Group reportGroup;

    @NonNull
    public final View reportHistoryBtn;

    @NonNull
    public final AppCompatTextView requestedByValue;

    public ItemProjectProgressReportBinding(@NonNull ConstraintLayout rootView,
        @NonNull AppCompatTextView companyNameValue, @NonNull View downloadImagesBtn,
        @NonNull AppCompatTextView inspectionDateValue, @NonNull Group reportGroup,
        @NonNull View reportHistoryBtn, @NonNull AppCompatTextView requestedByValue) {
        this.rootView = rootView;
        this.companyNameValue = companyNameValue;
        this.downloadImagesBtn = downloadImagesBtn;
        this.inspectionDateValue = inspectionDateValue;
        this.reportGroup = reportGroup;
        this.reportHistoryBtn = reportHistoryBtn;
        this.requestedByValue = requestedByValue;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemProjectProgressReportBinding bind(@NonNull View rootView) {
        // Each step sets id before its lookup, so after a break, id holds the id that was not
        // found.
        int id = R.id.companyNameValue;
        // Labeled block: a null lookup breaks straight to the throw below and skips the
        // constructor.
        missingId: {
            // The lookup searches among rootView's children, not rootView itself.
            AppCompatTextView companyNameValue = ViewBindings.findChildViewById(rootView, id);
            if (companyNameValue == null) break missingId;
            id = R.id.downloadImagesBtn;
            View downloadImagesBtn = ViewBindings.findChildViewById(rootView, id);
            if (downloadImagesBtn == null) break missingId;
            id = R.id.inspectionDateValue;
            AppCompatTextView inspectionDateValue = ViewBindings.findChildViewById(rootView, id);
            if (inspectionDateValue == null) break missingId;
            id = R.id.reportGroup;
            Group reportGroup = ViewBindings.findChildViewById(rootView, id);
            if (reportGroup == null) break missingId;
            id = R.id.reportHistoryBtn;
            View reportHistoryBtn = ViewBindings.findChildViewById(rootView, id);
            if (reportHistoryBtn == null) break missingId;
            id = R.id.requestedByValue;
            AppCompatTextView requestedByValue = ViewBindings.findChildViewById(rootView, id);
            if (requestedByValue == null) break missingId;
            // The root must be a ConstraintLayout, or this cast throws ClassCastException after
            // all six lookups have succeeded.
            return new ItemProjectProgressReportBinding((ConstraintLayout) rootView, companyNameValue,
                downloadImagesBtn, inspectionDateValue, reportGroup, reportHistoryBtn, requestedByValue);
        }
        // Turns the failing id into its resource name for the message; for example, an absent
        // report group gives a name ending in id/reportGroup.
        String missingId = rootView.getResources().getResourceName(id);
        // The layout must contain all six ids, or binding fails here with a NullPointerException.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
