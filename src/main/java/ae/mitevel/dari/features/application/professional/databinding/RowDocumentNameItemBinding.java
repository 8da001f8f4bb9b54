package ae.mitevel.dari.features.application.professional.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for a single document name row that exposes its text view. setDocument takes no value.
 */
public abstract class RowDocumentNameItemBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView docName;

    public RowDocumentNameItemBinding(Object _bindingComponent, View _root, AppCompatTextView docName
) {
        super(_bindingComponent, _root, 0);
        this.docName = docName;
    }

    public abstract void setDocument();
}
