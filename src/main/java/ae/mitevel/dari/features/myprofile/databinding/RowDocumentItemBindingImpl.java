/*
 * Binds a document row so that its name text follows the bound UserDocument. setDocument stores
 * the document, sets bit 0x1, notifies property 13 and requests a rebind. executeBindings reads
 * the document name only when that bit or the full-refresh bit 0x2 is set, and writes it to
 * docNameTV. The other views are resolved and exposed but receive no bound values here.
 */
package ae.mitevel.dari.features.myprofile.databinding;

import ae.mitevel.dari.R;
import ae.mitevel.dari.commons.ui.model.UserDocument;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class RowDocumentItemBindingImpl extends RowDocumentItemBinding {

    /** The s view ids. */
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slots 2 to 6 are found by resource id; slots 0 and 1, the container and the name text,
        // are found by tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362985, 2);
        sViewsWithIds.put(R.id.fileExtTV, 3);
        sViewsWithIds.put(R.id.docTypeTV, 4);
        sViewsWithIds.put(2131364719, 5);
        sViewsWithIds.put(2131362974, 6);
    }

    /** The m dirty flags. */
    public long mDirtyFlags = -1L;

/**
 * Instantiates a new Row document item binding.
 *
 * @param bindingComponent the binding component
 * @param root the root
 */
    public RowDocumentItemBindingImpl(@Nullable final DataBindingComponent bindingComponent,
        @NonNull final View root) {
        // Seven slots, indices 0 to 6, with no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private RowDocumentItemBindingImpl(final DataBindingComponent bindingComponent,
        final View root, final Object[] bindings) {
        // Arguments follow the base constructor's order: container, docNameTV, docTypeTV,
        // fileExtTV; so slot 4 goes to docTypeTV and slot 3 to fileExtTV, matching the static
        // table.
        super(bindingComponent, root
            ,(androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            ,(TextView) bindings[1]
            ,(TextView) bindings[4]
            ,(TextView) bindings[3]
        );
        // Clears the binding tags that were used to locate these views.
        this.container.setTag(null);
        this.docNameTV.setTag(null);
        // tag the root view with this binding
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Full-refresh bit, so the first pass writes the name even when no document is set.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

/**
 * Sets document.
 *
 * @param Document the document
 */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 13 is accepted; any other id returns false.
        if (13 == variableId) {
            setDocument((UserDocument) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setDocument(@Nullable final UserDocument Document) {
        this.mDocument = Document;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {

        long dirtyFlags = 0;
        // Reads and clears the mask under the lock, so a setter running during the pass leaves its
        // bit for a later pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        UserDocument document = this.mDocument;
        String documentName = null;

        // 0x3 spans the document bit and the refresh bit; either one causes the name to be
        // rewritten.
        if ((dirtyFlags & 0x3L) != 0) {

            // A null document leaves documentName null, so the view is still written, with null,
            // rather than skipped.
            if (document != null) {
                // read document.documentName
                documentName = document.getDocumentName();
            }

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.docNameTV, documentName);
        }
    }
}
