/*
 * Meets the ViewBinding interface without holding any views, and its getRoot returns null.
 */
package ae.mitevel.dari.features.wallet.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class TransactionMoreDetailsItemRowBinding implements ViewBinding {
    @Override
    public final View getRoot() {
        return null;
    }
}
