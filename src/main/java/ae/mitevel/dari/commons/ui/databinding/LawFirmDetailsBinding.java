/*
 * Satisfies the ViewBinding interface without holding any views; its getRoot returns null.
 */
package ae.mitevel.dari.commons.ui.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class LawFirmDetailsBinding implements ViewBinding {

    @Override
    public View getRoot() {
        return null;
    }
}
