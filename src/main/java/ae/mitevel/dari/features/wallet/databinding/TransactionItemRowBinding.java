/*
 * Binds a transaction row layout made of a title text, a value text and a divider. bind also
 * checks for three layout helpers that the row needs but does not keep. bind is the entry point,
 * and rootView must be a ConstraintLayout because bind casts it to one.
 */
package ae.mitevel.dari.features.wallet.databinding;

import ae.mitevel.dari.features.wallet.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TransactionItemRowBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final View Divider;
    @NonNull
    public final AppCompatTextView TitleTV;
    @NonNull
    public final AppCompatTextView ValueTV;

    public TransactionItemRowBinding(@NonNull ConstraintLayout rootView, @NonNull View Divider, @NonNull AppCompatTextView TitleTV, @NonNull AppCompatTextView ValueTV) {
        this.rootView = rootView;
        this.Divider = Divider;
        this.TitleTV = TitleTV;
        this.ValueTV = ValueTV;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static TransactionItemRowBinding bind(@NonNull View rootView) {
        // id always holds the view currently being looked up, so when a lookup returns null, the
        // exception below names that view; the checks run in a fixed order and stop at the first
        // missing child.
        int id = 2131361803;
        // The barrier, the guideline and the last child are only checked to exist, and none of
        // them is stored in the binding.
        Barrier barrier = ViewBindings.findChildViewById(rootView, id);
        if (barrier != null) {
            id = R.id.Divider;
            View Divider = ViewBindings.findChildViewById(rootView, id);
            if (Divider != null) {
                id = R.id.TitleTV;
                AppCompatTextView TitleTV = ViewBindings.findChildViewById(rootView, id);
                if (TitleTV != null) {
                    id = R.id.ValueTV;
                    AppCompatTextView ValueTV = ViewBindings.findChildViewById(rootView, id);
                    if (ValueTV != null) {
                        id = 2131363497;
                        Guideline guideline = ViewBindings.findChildViewById(rootView, id);
                        if (guideline != null) {
                            id = 2131363640;
                            if (ViewBindings.findChildViewById(rootView, id) != null) {
                                return new TransactionItemRowBinding((ConstraintLayout) rootView, Divider, TitleTV, ValueTV);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed, and it reports the resource name of that single id
        // rather than every missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

}
