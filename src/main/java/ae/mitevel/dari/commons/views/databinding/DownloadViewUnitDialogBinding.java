/*
 * Declares the two typed button fields for the download_view_unit_dialog data binding, which its
 * Impl subclass fills from mapped views.
 */
package ae.mitevel.dari.commons.views.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class DownloadViewUnitDialogBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView downloadBtn;

  @NonNull
  public final AppCompatTextView viewUnitBtn;

  protected DownloadViewUnitDialogBinding(Object _bindingComponent, View _root,
      AppCompatTextView downloadBtn, AppCompatTextView viewUnitBtn) {
    // 0 observable local fields; the two text views are the only views exposed.
    super(_bindingComponent, _root, 0);
    this.downloadBtn = downloadBtn;
    this.viewUnitBtn = viewUnitBtn;
  }
}
