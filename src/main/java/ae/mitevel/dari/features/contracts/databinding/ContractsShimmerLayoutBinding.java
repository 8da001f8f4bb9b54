/*
 * Implements ViewBinding for the shimmer layout with a getRoot that returns null instead of a
 * view.
 */
package ae.mitevel.dari.features.contracts.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class ContractsShimmerLayoutBinding implements ViewBinding {
    public final View getRoot() {
        return null;
    }
}
