/*
 * A ViewBinding that keeps no view references, whose getRoot always returns null.
 */
package ae.mitevel.dari.commons.ui.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class PropertiesEmptyListLayoutBinding implements ViewBinding {
    @Override
    public View getRoot() {
        return null;
    }
}
