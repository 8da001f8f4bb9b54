/*
 * Binding that holds no views; getRoot always returns null.
 */
package ae.mitevel.dari.commons.ui.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class WidgetAddClaimDemandFieldBinding implements ViewBinding {

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return null;
    }
}
