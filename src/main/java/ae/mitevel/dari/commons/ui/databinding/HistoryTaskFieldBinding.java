/*
 * Holds a root view with a name text view and a LinearLayout for tasks; getRoot returns the root,
 * typed only as View.
 */
package ae.mitevel.dari.commons.ui.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class HistoryTaskFieldBinding implements ViewBinding {
    @NonNull
    public final AppCompatTextView TVName;

    @NonNull
    public final LinearLayout TasksLL;

    @NonNull
    public final View rootView;

    /**
     * Stores the three views as given; because the root is a plain View, no layout type is
     * assumed.
     */
    public HistoryTaskFieldBinding(@NonNull View rootView,
                                    @NonNull AppCompatTextView TVName,
                                    @NonNull LinearLayout TasksLL) {
        this.rootView = rootView;
        this.TVName = TVName;
        this.TasksLL = TasksLL;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
