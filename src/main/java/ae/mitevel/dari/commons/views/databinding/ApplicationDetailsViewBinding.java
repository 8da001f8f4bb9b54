/*
 * Binds the views of the application_details_view layout in two ways. inflate merges the layout
 * into a given parent and uses that parent as root, while bind looks the same views up in a view
 * tree that already exists. Both return a binding holding five text views, the download button row
 * and the submitted-date group. inflate requires nine views, including clockImg and initImg, which
 * get no fields, and names a missing one by resource name. bind checks only the seven stored views
 * and names a missing one with fixed text.
 */
package ae.mitevel.dari.commons.views.databinding;
import androidx.annotation.Nullable;

import ae.mitevel.dari.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ApplicationDetailsViewBinding implements ViewBinding {
    /**
     * For inflate this is the parent passed in; for bind it is the view the caller supplied.
     */
    @NonNull
    public final View rootView;
    @NonNull
    public final AppCompatTextView TVApplicationStatus;
    @NonNull
    public final AppCompatTextView TVApplicationType;
    @NonNull
    public final AppCompatTextView TVInitiatedBy;
    /**
     * Typed as a plain TextView rather than AppCompatTextView, unlike the other four text fields.
     */
    @NonNull
    public final TextView TVSubmittedDate;
    @NonNull
    public final AppCompatTextView TVTitle;
    /**
     * LinearLayout exposed as found; this binding adds no children or listeners to it.
     */
    @NonNull
    public final LinearLayout downloadButtons;
    /**
     * Group, so setting its visibility applies to every view it references, and the views it
     * covers show or hide as one.
     */
    @NonNull
    public final Group submittedDateGroup;

    /**
     * Called only by inflate and bind. The argument order matches the field order after the root.
     */
    private ApplicationDetailsViewBinding(@NonNull View rootView,
            @NonNull AppCompatTextView TVApplicationStatus,
            @NonNull AppCompatTextView TVApplicationType,
            @NonNull AppCompatTextView TVInitiatedBy, @NonNull TextView TVSubmittedDate,
            @NonNull AppCompatTextView TVTitle, @NonNull LinearLayout downloadButtons,
            @NonNull Group submittedDateGroup) {
        this.rootView = rootView;
        this.TVApplicationStatus = TVApplicationStatus;
        this.TVApplicationType = TVApplicationType;
        this.TVInitiatedBy = TVInitiatedBy;
        this.TVSubmittedDate = TVSubmittedDate;
        this.TVTitle = TVTitle;
        this.downloadButtons = downloadButtons;
        this.submittedDateGroup = submittedDateGroup;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ApplicationDetailsViewBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // The merged layout needs a real parent, so a null fails here before any inflation.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The layout is a <merge> root, so it is attached straight to the parent
        inflater.inflate(R.layout.application_details_view, parent);
        // After inflation the parent contains the merged views, and every lookup below searches
        // the whole parent.
        int id;
        id = R.id.TVApplicationStatus;
        AppCompatTextView TVApplicationStatus = ViewBindings.findChildViewById(parent, id);
        if (TVApplicationStatus == null) {
            String missingId = parent.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = R.id.TVApplicationType;
        AppCompatTextView TVApplicationType = ViewBindings.findChildViewById(parent, id);
        if (TVApplicationType == null) {
            String missingId = parent.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = R.id.TVInitiatedBy;
        AppCompatTextView TVInitiatedBy = ViewBindings.findChildViewById(parent, id);
        if (TVInitiatedBy == null) {
            String missingId = parent.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = R.id.TVSubmittedDate;
        TextView TVSubmittedDate = ViewBindings.findChildViewById(parent, id);
        if (TVSubmittedDate == null) {
            String missingId = parent.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = R.id.TVTitle;
        AppCompatTextView TVTitle = ViewBindings.findChildViewById(parent, id);
        if (TVTitle == null) {
            String missingId = parent.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // clockImg is required by inflate only; bind does not look for it.
        id = R.id.clockImg;
        ImageView clockImg = ViewBindings.findChildViewById(parent, id);
        if (clockImg == null) {
            String missingId = parent.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = R.id.downloadButtons;
        LinearLayout downloadButtons = ViewBindings.findChildViewById(parent, id);
        if (downloadButtons == null) {
            String missingId = parent.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // Like clockImg, initImg must exist for inflate to succeed but is not stored.
        id = R.id.initImg;
        ImageView initImg = ViewBindings.findChildViewById(parent, id);
        if (initImg == null) {
            String missingId = parent.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = R.id.submittedDateGroup;
        Group submittedDateGroup = ViewBindings.findChildViewById(parent, id);
        if (submittedDateGroup == null) {
            String missingId = parent.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Reached only after all nine checks pass.
        return new ApplicationDetailsViewBinding(parent, TVApplicationStatus, TVApplicationType,
                TVInitiatedBy, TVSubmittedDate, TVTitle, downloadButtons, submittedDateGroup);
    }

  /**
   * Inflates nothing: it only finds views below rootView, which becomes the binding's root. Each
   * check throws at the first view it cannot find.
   */
  @NonNull
  public static ApplicationDetailsViewBinding bind(@NonNull View rootView) {
    AppCompatTextView TVApplicationStatus = ViewBindings.findChildViewById(rootView, R.id.TVApplicationStatus);
    if (TVApplicationStatus == null) {
      // Unlike inflate, the message carries a fixed name rather than a resource name fetched at
      // run time.
      throw new NullPointerException("Missing required view with ID: TVApplicationStatus");
    }
    AppCompatTextView TVApplicationType = ViewBindings.findChildViewById(rootView, R.id.TVApplicationType);
    if (TVApplicationType == null) {
      throw new NullPointerException("Missing required view with ID: TVApplicationType");
    }
    AppCompatTextView TVInitiatedBy = ViewBindings.findChildViewById(rootView, R.id.TVInitiatedBy);
    if (TVInitiatedBy == null) {
      throw new NullPointerException("Missing required view with ID: TVInitiatedBy");
    }
    TextView TVSubmittedDate = ViewBindings.findChildViewById(rootView, R.id.TVSubmittedDate);
    if (TVSubmittedDate == null) {
      throw new NullPointerException("Missing required view with ID: TVSubmittedDate");
    }
    AppCompatTextView TVTitle = ViewBindings.findChildViewById(rootView, R.id.TVTitle);
    if (TVTitle == null) {
      throw new NullPointerException("Missing required view with ID: TVTitle");
    }
    // Example: for a tree holding every view except downloadButtons, the five checks above pass
    // and the exception reads "Missing required view with ID: downloadButtons".
    LinearLayout downloadButtons = ViewBindings.findChildViewById(rootView, R.id.downloadButtons);
    if (downloadButtons == null) {
      throw new NullPointerException("Missing required view with ID: downloadButtons");
    }
    // Last check. clockImg and initImg are not looked up here, so a tree lacking them still binds.
    Group submittedDateGroup = ViewBindings.findChildViewById(rootView, R.id.submittedDateGroup);
    if (submittedDateGroup == null) {
      throw new NullPointerException("Missing required view with ID: submittedDateGroup");
    }
    // rootView itself is stored as the root, so getRoot returns the caller's view rather than a
    // new one.
    return new ApplicationDetailsViewBinding(rootView, TVApplicationStatus, TVApplicationType, TVInitiatedBy, TVSubmittedDate, TVTitle, downloadButtons, submittedDateGroup);
  }
}
