/*
 * View binding for an underlined tab button, inflated into the caller's container. inflate
 * attaches the layout to parent, then checks five ids in order: TVNotification, connectedUnerLine,
 * titleIcon, titleTV, underLine. It keeps four of them with parent as the root. Lookups stop at
 * the first missing id, and its resource name is thrown in a NullPointerException.
 */
package ae.mitevel.dari.commons.views.databinding;

import ae.mitevel.dari.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TabUnderlineButtonBinding implements ViewBinding {
    public final View rootView;
    

    public final AppCompatTextView TVNotification;
    

    public final ImageView titleIcon;
    

    public final TextView titleTV;
    

    public final View underLine;
    private TabUnderlineButtonBinding(View parent, AppCompatTextView TVNotification, ImageView titleIcon, TextView titleTV, View underLine) {
        this.rootView = parent;
        this.TVNotification = TVNotification;
        this.titleIcon = titleIcon;
        this.titleTV = titleTV;
        this.underLine = underLine;
    }

    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static TabUnderlineButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // parent is mandatory: the layout is attached to it and all lookups search within it.
        if (parent == null) {
          throw new NullPointerException("parent");
        }
        // Attaches the inflated views to parent, so parent itself is what getRoot later returns.
        inflater.inflate(R.layout.tab_underline_button, parent);
        
        int id;
        // id always holds the id under lookup, so a break reports the first absent view. For
        // example, with TVNotification present but connectedUnerLine missing, the message names
        // connectedUnerLine.
        missingId: {
            id = R.id.TVNotification;
            AppCompatTextView TVNotification = ViewBindings.findChildViewById(parent, id);
            if (TVNotification == null) {
                break missingId;
            }

            // connectedUnerLine must exist, checked right after TVNotification, but the binding
            // stores no field for it.
            id = R.id.connectedUnerLine;
            View connectedUnerLine = ViewBindings.findChildViewById(parent, id);
            if (connectedUnerLine == null) {
                break missingId;
            }

            id = R.id.titleIcon;
            ImageView titleIcon = ViewBindings.findChildViewById(parent, id);
            if (titleIcon == null) {
                break missingId;
            }

            id = R.id.titleTV;
            TextView titleTV = ViewBindings.findChildViewById(parent, id);
            if (titleTV == null) {
                break missingId;
            }

            id = R.id.underLine;
            View underLine = ViewBindings.findChildViewById(parent, id);
            if (underLine == null) {
                break missingId;
            }

            return new TabUnderlineButtonBinding(parent, TVNotification, titleIcon, titleTV,
                    underLine);
        }
        // Turns the failing id into its full resource name for the exception text.
        String missingId = parent.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
