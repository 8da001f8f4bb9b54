/*
 * Base data binding for a dialog with two text-view buttons, downloadBtn and viewUnitBtn, passing
 * zero observed local fields; it defines no variables for a subclass to set.
 */
package ae.mitevel.dari.commons.ui.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class DownloadViewUnitDialogBinding extends ViewDataBinding {
  public final AppCompatTextView downloadBtn;

  public final AppCompatTextView viewUnitBtn;

  public DownloadViewUnitDialogBinding(Object _bindingComponent, View _root,
      AppCompatTextView downloadBtn, AppCompatTextView viewUnitBtn) {
    super(_bindingComponent, _root, 0);
    this.downloadBtn = downloadBtn;
    this.viewUnitBtn = viewUnitBtn;
  }
}
