/*
 * Abstract base for the dialog's data binding that holds the close button and the image view; it
 * passes the root to ViewDataBinding with zero observable fields and leaves rebinding logic to the
 * subclass.
 */
package ae.mitevel.dari.commons.views.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class EtisalatDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final ImageView imageView;

  protected EtisalatDialogBinding(Object _bindingComponent, View _root, ImageButton btnClose,
      ImageView imageView) {
    super(_bindingComponent, _root, 0);
    this.btnClose = btnClose;
    this.imageView = imageView;
  }
}
