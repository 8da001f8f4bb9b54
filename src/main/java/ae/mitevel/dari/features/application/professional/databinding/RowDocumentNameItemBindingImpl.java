/*
 * Concrete binding for the document-name row. Its only mapped view is the root, which is the text
 * view itself. It keeps a dirty-flag field guarded by synchronizing on the binding. setDocument
 * only stores the document and executeBindings only clears the flags, so this class writes to no
 * view.
 */
package ae.mitevel.dari.features.application.professional.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import ae.mitevel.dari.core.remote.response.DocumentsValidationIssues;

public class RowDocumentNameItemBindingImpl extends RowDocumentNameItemBinding  {

    public RowDocumentNameItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There is a single slot, and the root at index 0 is the docName text view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }
    private RowDocumentNameItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (AppCompatTextView) bindings[0]
            );
        this.docName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The constructor calls this, so one binding pass is requested, and that pass just
                // resets the flags to zero.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setDocument(@Nullable DocumentsValidationIssues document) {
        // Stores the document for getDocument; it sets no dirty flag and requests no rebind.
        this.mDocument = document;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
