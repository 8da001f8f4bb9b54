package ae.mitevel.dari.commons.ui.databinding;

import ae.mitevel.dari.core.remote.response.LatestNewsResponse;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for a home news row. The LatestNewsResponse given to setItem supplies the title text and
 * the image URL loaded into IvNews.
 */
public abstract class RowHomeNewsBinding extends ViewDataBinding {
    public static final int classInitFlag;
    public final AppCompatImageView IvNews;
    public final AppCompatTextView TvReadingTime;
    public final AppCompatTextView TvTitle;
    public final AppCompatTextView Tvdate;
    /**
     * Holds the last item passed to setItem. A null item binds a null title and a null image URL.
     */
    public LatestNewsResponse mItem;
    public final ConstraintLayout rootView;

    public abstract void setItem(LatestNewsResponse latestNewsResponse);

    static {
        classInitFlag = 0;
    }

    public RowHomeNewsBinding(Object _bindingComponent, View _root, AppCompatImageView appCompatImageView, AppCompatTextView tvReadingTime, AppCompatTextView appCompatTextView, AppCompatTextView tvdate, ConstraintLayout constraintLayout) {
        super(0, _root, _bindingComponent);
        this.IvNews = appCompatImageView;
        this.TvReadingTime = tvReadingTime;
        this.TvTitle = appCompatTextView;
        this.Tvdate = tvdate;
        this.rootView = constraintLayout;
    }
}
