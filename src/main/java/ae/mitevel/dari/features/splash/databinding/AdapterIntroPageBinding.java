package ae.mitevel.dari.features.splash.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the image, description and title views of one intro page. It binds no variables.
 */
public abstract class AdapterIntroPageBinding extends ViewDataBinding {
    public final AppCompatImageView IVImg;
    public final AppCompatTextView TVDesc;
    public final AppCompatTextView TVTitle;

    public AdapterIntroPageBinding(Object obj, View view, AppCompatImageView appCompatImageView, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2) {
        // Zero local field observers, which matches onFieldChange always returning false.
        super(0, view, obj);
        this.IVImg = appCompatImageView;
        this.TVDesc = appCompatTextView;
        this.TVTitle = appCompatTextView2;
    }
}
