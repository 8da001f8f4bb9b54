/*
 * Holds the views of a button with a loading state: an AppCompatButton, a text view and a Lottie
 * animation view, plus the root. All are final and set once in the constructor, and getRoot
 * returns the root as ViewBinding requires.
 */
package ae.mitevel.dari.commons.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

public final class WidgetButtonWithLoadingAnimationBinding implements ViewBinding {
    @NonNull
    public final View rootView;
    @NonNull
    public final AppCompatButton btn;
    /**
     * A LottieAnimationView from the Lottie library, which plays the loading animation.
     */
    @NonNull
    public final LottieAnimationView loadingAnimation;
    @NonNull
    public final AppCompatTextView textTV;

    public WidgetButtonWithLoadingAnimationBinding(@NonNull View rootView,
            @NonNull AppCompatButton btn, @NonNull LottieAnimationView loadingAnimation,
            @NonNull AppCompatTextView textTV) {
        this.rootView = rootView;
        this.btn = btn;
        this.loadingAnimation = loadingAnimation;
        this.textTV = textTV;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
