/*
 * Holds a service charge history card and its children: an arrow icon, a download button with its
 * text, an approval date text and a ServiceChargesListView. bind checks five child ids in a fixed
 * order and returns a binding only when all are present. Otherwise it throws naming the first id
 * not found.
 */
package ae.mitevel.dari.features.directory.databinding;

import ae.mitevel.dari.features.directory.projects.details.widget.ServiceChargesListView;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ae.mitevel.dari.features.directory.R;

import com.google.android.material.card.MaterialCardView;

public final class ProjectServiceChargeHistoryItemBinding implements ViewBinding {
    @NonNull
    public final MaterialCardView rootView;

    @NonNull
    public final ImageView arrowIcon;

    @NonNull
    public final View latestServiceChargeDownloadBtn;

    @NonNull
    public final TextView latestServiceChargeDownloadTV;

    @NonNull
    public final AppCompatTextView periodApprovalDateValueTV;

    /**
     * A custom list view found by id like the other children; bind requires it just as strictly.
     */
    @NonNull
    public final ServiceChargesListView serviceChargesListView;

    public ProjectServiceChargeHistoryItemBinding(@NonNull MaterialCardView rootView,
        @NonNull ImageView arrowIcon, @NonNull View latestServiceChargeDownloadBtn,
        @NonNull TextView latestServiceChargeDownloadTV,
        @NonNull AppCompatTextView periodApprovalDateValueTV,
        @NonNull ServiceChargesListView serviceChargesListView) {
        this.rootView = rootView;
        this.arrowIcon = arrowIcon;
        this.latestServiceChargeDownloadBtn = latestServiceChargeDownloadBtn;
        this.latestServiceChargeDownloadTV = latestServiceChargeDownloadTV;
        this.periodApprovalDateValueTV = periodApprovalDateValueTV;
        this.serviceChargesListView = serviceChargesListView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ProjectServiceChargeHistoryItemBinding bind(@NonNull View rootView) {
        // id always holds the id being looked up, so a failed lookup leaves it pointing at the
        // missing view.
        int id = 0;
        // Any null lookup leaves this block at once, so later ids are not checked and the
        // constructor is not reached.
        missingId: {
            id = R.id.arrowIcon;
            ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
            if (arrowIcon == null) break missingId;
            id = R.id.latestServiceChargeDownloadBtn;
            View latestServiceChargeDownloadBtn = ViewBindings.findChildViewById(rootView, id);
            if (latestServiceChargeDownloadBtn == null) break missingId;
            id = R.id.latestServiceChargeDownloadTV;
            TextView latestServiceChargeDownloadTV = ViewBindings.findChildViewById(rootView, id);
            if (latestServiceChargeDownloadTV == null) break missingId;
            id = R.id.periodApprovalDateValueTV;
            AppCompatTextView periodApprovalDateValueTV = ViewBindings.findChildViewById(rootView, id);
            if (periodApprovalDateValueTV == null) break missingId;
            id = R.id.serviceChargesListView;
            // The lookup is typed by assignment, so a view of another class under this id fails
            // with ClassCastException, not with the missing-view error.
            ServiceChargesListView serviceChargesListView = ViewBindings.findChildViewById(rootView, id);
            if (serviceChargesListView == null) break missingId;
            // The root must be a MaterialCardView, or this cast throws ClassCastException.
            return new ProjectServiceChargeHistoryItemBinding((MaterialCardView) rootView, arrowIcon, latestServiceChargeDownloadBtn, latestServiceChargeDownloadTV, periodApprovalDateValueTV, serviceChargesListView);
        }
        // Builds the error text from the resource name of the failed id, for example one ending in
        // id/arrowIcon.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
