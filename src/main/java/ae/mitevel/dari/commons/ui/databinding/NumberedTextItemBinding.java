/*
 * Holds the views of a numbered text row: tvOrderNum, tvText, btnEdit and btnRemove as TextViews,
 * plus a ConstraintLayout Group named editRemoveGroup, all under a ConstraintLayout root. The
 * constructor stores each view as given, and getRoot returns the root.
 */
package ae.mitevel.dari.commons.ui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

public final class NumberedTextItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView btnEdit;

    @NonNull
    public final TextView btnRemove;

    /**
     * Setting visibility on this Group applies it to every view the Group references in the layout
     * at once.
     */
    @NonNull
    public final Group editRemoveGroup;

    @NonNull
    public final TextView tvOrderNum;

    @NonNull
    public final TextView tvText;

    /**
     * The four TextView arguments share one type, so only their order matches them to fields;
     * swapping btnEdit and btnRemove, for example, still compiles.
     */
    public NumberedTextItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnEdit, @NonNull TextView btnRemove, @NonNull Group editRemoveGroup, @NonNull TextView tvOrderNum, @NonNull TextView tvText) {
        this.rootView = rootView;
        this.btnEdit = btnEdit;
        this.btnRemove = btnRemove;
        this.editRemoveGroup = editRemoveGroup;
        this.tvOrderNum = tvOrderNum;
        this.tvText = tvText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
