/*
 * Abstract binding for a guest header layout that exposes a login TextView and a person image and
 * has no data variables. inflate hands the layout resource to the data binding runtime, which
 * creates the concrete subclass.
 */
package ae.mitevel.dari.features.home.databinding;

import ae.mitevel.dari.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

public abstract class GuestHeaderBinding extends ViewDataBinding
{
    public static final int clinitFlag = 0;
    public final AppCompatTextView TVLogin;
    public final AppCompatImageView imgPerson;

    /**
     * Unlike the other bindings, this constructor takes the component object last, so the subclass
     * must pass its arguments in this order.
     */
    public GuestHeaderBinding(View view, AppCompatImageView imgPerson, AppCompatTextView tvLogin, Object obj) {
        // 0 local observable fields: nothing in this layout is watched.
        super(obj, view, 0);
        this.TVLogin = tvLogin;
        this.imgPerson = imgPerson;
    }

    @NonNull
    public static GuestHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
      return ViewDataBinding.inflateInternal(inflater, R.layout.guest_header, root, attachToRoot,
          DataBindingUtil.getDefaultComponent());
    }
}
