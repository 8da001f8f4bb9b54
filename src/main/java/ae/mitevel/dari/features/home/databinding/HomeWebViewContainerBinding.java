/*
 * Base binding for the web view container layout. It holds the title text view and the web view
 * found by the subclass constructor, plus the bindable Carousel item. Subclasses implement setItem
 * to store the item and schedule the title update. inflate builds a binding from the
 * home_web_view_container layout with the library's default component.
 */
package ae.mitevel.dari.features.home.databinding;

import ae.mitevel.dari.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import ae.mitevel.dari.commons.views.home.Carousel;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

public abstract class HomeWebViewContainerBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView TVTitle;

  @NonNull
  public final WebView webView;

  /**
   * Returned by getItem and written by the subclass setItem.
   */
  @Bindable
  public Carousel mItem;

  public HomeWebViewContainerBinding(Object _bindingComponent, View _root,
      AppCompatTextView TVTitle, WebView webView) {
    // Passes zero local observable fields, so no field listeners are registered for this binding.
    super(_bindingComponent, _root, 0);
    this.TVTitle = TVTitle;
    this.webView = webView;
  }

  @Nullable
  public Carousel getItem() {
      return mItem;
  }

  public abstract void setItem(@Nullable Carousel item);

  @NonNull
  public static HomeWebViewContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.home_web_view_container, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
