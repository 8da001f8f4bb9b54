/*
 * Holds the views of one step indicator: the index and title texts, plus two plain views for
 * current and previous step progress. getRoot returns the root view.
 */
package ae.mitevel.dari.commons.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class StepBinding implements ViewBinding {

    @NonNull
    public final View rootView;
    @NonNull
    public final AppCompatTextView TVStepIndex;
    @NonNull
    public final AppCompatTextView TVTitle;
    @NonNull
    public final View currentStepProgress;
    @NonNull
    public final View prevStepProgress;

    /**
     * currentStepProgress and prevStepProgress share a type, so swapping them at a call site
     * compiles and silently exchanges the two views.
     */
    public StepBinding(@NonNull View rootView, @NonNull AppCompatTextView TVStepIndex, @NonNull AppCompatTextView TVTitle, @NonNull View currentStepProgress, @NonNull View prevStepProgress) {
        this.rootView = rootView;
        this.TVStepIndex = TVStepIndex;
        this.TVTitle = TVTitle;
        this.currentStepProgress = currentStepProgress;
        this.prevStepProgress = prevStepProgress;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
