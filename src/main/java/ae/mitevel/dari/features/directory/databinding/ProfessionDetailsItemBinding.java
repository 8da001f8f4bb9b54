package ae.mitevel.dari.features.directory.databinding;

import ae.mitevel.dari.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views for one title and value pair in the profession details list.
 */
public final class ProfessionDetailsItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView titleTV;

    @NonNull
    public final AppCompatTextView valueTV;

    /**
     * Both text views are required and are fixed for the life of the binding.
     */
    public ProfessionDetailsItemBinding(@NonNull ConstraintLayout rootView,
        @NonNull AppCompatTextView titleTV, @NonNull AppCompatTextView valueTV) {
        this.rootView = rootView;
        this.titleTV = titleTV;
        this.valueTV = valueTV;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ProfessionDetailsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
      return ViewDataBinding.inflateInternal(inflater, R.layout.profession_details_item, root, attachToRoot,
          DataBindingUtil.getDefaultComponent());
    }
}
