/*
 * Holds the root of a full-screen loader layout and the Lottie animation view inside it, both
 * assigned once by the constructor. getRoot returns the root, so the binding can be used wherever
 * a ViewBinding is expected.
 */
package ae.mitevel.dari.commons.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

public final class WidgetFullScreenLoaderBinding implements ViewBinding {
    @NonNull
    public final View rootView;
    @NonNull
    public final LottieAnimationView loadingAnimation;

    public WidgetFullScreenLoaderBinding(@NonNull View rootView,
            @NonNull LottieAnimationView loadingAnimation) {
        this.rootView = rootView;
        this.loadingAnimation = loadingAnimation;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
