package ae.mitevel.dari.features.application.professional.databinding;

import ae.mitevel.dari.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.annotation.Nullable;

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

    @NonNull
    public static RowDocumentNameItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
      return ViewDataBinding.inflateInternal(inflater, R.layout.row_document_name_item, root, attachToRoot,
          DataBindingUtil.getDefaultComponent());
    }
}
