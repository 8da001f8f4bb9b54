package ae.mitevel.dari.commons.views.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds one party item whose root wraps a single fieldsLL container for rows added elsewhere.
 */
public final class ItemPartyBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout fieldsLL;

    public ItemPartyBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout fieldsLL) {
        this.rootView = rootView;
        this.fieldsLL = fieldsLL;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
