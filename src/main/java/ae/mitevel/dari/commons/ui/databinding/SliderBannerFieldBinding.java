package ae.mitevel.dari.commons.ui.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds a frame that hosts banner content. Nothing is added to it here.
 */
public final class SliderBannerFieldBinding implements ViewBinding {

    @NonNull
    public final View rootView;
    @NonNull
    public final FrameLayout bannerContainer;

    /**
     * Both views are required and stored unchanged.
     */
    public SliderBannerFieldBinding(@NonNull View rootView, @NonNull FrameLayout bannerContainer) {
        this.rootView = rootView;
        this.bannerContainer = bannerContainer;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
