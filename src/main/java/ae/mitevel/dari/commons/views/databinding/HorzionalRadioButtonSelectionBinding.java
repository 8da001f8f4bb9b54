/*
 * Implements ViewBinding for a radio button selection layout, holding no view fields or factory
 * methods.
 */
package ae.mitevel.dari.commons.views.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class HorzionalRadioButtonSelectionBinding implements ViewBinding {

    @Override
    public final View getRoot() {
        return null;
    }
}
