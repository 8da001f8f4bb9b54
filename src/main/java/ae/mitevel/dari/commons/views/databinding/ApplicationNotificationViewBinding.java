/*
 * Gives typed access to the notification layout's proceed button, description and title through
 * two entry points. inflate attaches the layout into a parent and uses that parent as root. bind
 * wraps a view tree that already exists. Both build the same three-field binding, but inflate also
 * requires the notification image and reports a missing id by its full resource name, while bind
 * uses a fixed short name in its message.
 */
package ae.mitevel.dari.commons.views.databinding;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

import ae.mitevel.dari.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ApplicationNotificationViewBinding implements ViewBinding {
    public final View rootView;

    public final AppCompatButton BtnProceed;

    public final AppCompatTextView TVDesc;

    public final AppCompatTextView TVTitle;

    private ApplicationNotificationViewBinding(View view, AppCompatButton appCompatButton,
                                               AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2) {
        this.rootView = view;
        this.BtnProceed = appCompatButton;
        this.TVDesc = appCompatTextView;
        this.TVTitle = appCompatTextView2;
    }

    public static ApplicationNotificationViewBinding inflate(LayoutInflater layoutInflater,
                                                             ViewGroup viewGroup) {
        // A null parent is rejected with the message "parent" before any inflation.
        if (viewGroup != null) {
            layoutInflater.inflate(R.layout.application_notification_view, viewGroup);
            // i follows each lookup so the thrown message names the first missing id. If
            // BtnProceed is absent, for example, no other id is examined.
            int i = R.id.BtnProceed;
            AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(viewGroup,
                    R.id.BtnProceed);
            if (appCompatButton != null) {
                // The notification image must exist for inflate to succeed, yet it is not kept in
                // any field.
                i = R.id.IVNotification;
                if (((ImageView) ViewBindings.findChildViewById(viewGroup, R.id.IVNotification)) != null) {
                    i = R.id.TVDesc;
                    AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(viewGroup,
                            R.id.TVDesc);
                    if (appCompatTextView != null) {
                        i = R.id.TVTitle;
                        AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(
                                viewGroup, R.id.TVTitle);
                        if (appCompatTextView2 != null) {
                            // The second AppCompatTextView found, TVTitle, goes into the last
                            // constructor slot, which the constructor stores as TVTitle.
                            return new ApplicationNotificationViewBinding(viewGroup, appCompatButton,
                                    appCompatTextView, appCompatTextView2);
                        }
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(
                    viewGroup.getResources().getResourceName(i)));
        }
        throw new NullPointerException("parent");
    }

    @Override
    public View getRoot() {
        return rootView;
    }

  @NonNull
  public static ApplicationNotificationViewBinding bind(@NonNull View rootView) {
    AppCompatButton BtnProceed = ViewBindings.findChildViewById(rootView, R.id.BtnProceed);
    if (BtnProceed == null) {
      // Each message is fixed text naming the id directly instead of resolving it through
      // Resources.
      throw new NullPointerException("Missing required view with ID: BtnProceed");
    }
    AppCompatTextView TVDesc = ViewBindings.findChildViewById(rootView, R.id.TVDesc);
    if (TVDesc == null) {
      throw new NullPointerException("Missing required view with ID: TVDesc");
    }
    AppCompatTextView TVTitle = ViewBindings.findChildViewById(rootView, R.id.TVTitle);
    if (TVTitle == null) {
      throw new NullPointerException("Missing required view with ID: TVTitle");
    }
    return new ApplicationNotificationViewBinding(rootView, BtnProceed, TVDesc, TVTitle);
  }
}
