/*
 * Base data binding for a dialog holding a close ImageButton and an ImageView, declaring no
 * variables and passing zero observed local fields to ViewDataBinding.
 */
package ae.mitevel.dari.commons.ui.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class EtisalatDialogBinding extends ViewDataBinding {
  public final ImageButton btnClose;

  public final ImageView imageView;

  public EtisalatDialogBinding(Object _bindingComponent, View _root,
      ImageButton btnClose, ImageView imageView) {
    super(_bindingComponent, _root, 0);
    this.btnClose = btnClose;
    this.imageView = imageView;
  }
}
