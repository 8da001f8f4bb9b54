package ae.mitevel.dari.commons.ui.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

/**
 * contractView and emptyContractView are Groups, so setting the visibility of one applies to every
 * view it references at once.
 */
public final class PrimaryContractViewBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final Group contractView;

    @NonNull
    public final Group emptyContractView;

    @NonNull
    public final LinearLayout fieldsLL;

    /**
     * fieldsLL and selectContractBtn are plain references. This binding sets no content or
     * listeners on them.
     */
    @NonNull
    public final AppCompatButton selectContractBtn;

    public PrimaryContractViewBinding(@NonNull View rootView, @NonNull AppCompatImageView view,
            @NonNull Group contractView, @NonNull Group emptyContractView,
            @NonNull LinearLayout fieldsLL, @NonNull AppCompatButton selectContractBtn) {
        this.rootView = rootView;
        this.contractView = contractView;
        this.emptyContractView = emptyContractView;
        this.fieldsLL = fieldsLL;
        this.selectContractBtn = selectContractBtn;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
