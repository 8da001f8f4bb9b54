/*
 * Binds a layout rooted at a plain View and keeps three references: the root, docNameTV (an
 * AppCompatTextView) and fileExtTV (a plain TextView). getRoot returns the root for attaching to a
 * parent.
 */
package ae.mitevel.dari.commons.ui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class AddedDocumentFieldBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final AppCompatTextView docNameTV;

  /**
   * A plain TextView, unlike docNameTV, which uses the AppCompat type.
   */
  @NonNull
  public final TextView fileExtTV;

  public AddedDocumentFieldBinding(@NonNull View rootView,
      @NonNull AppCompatTextView docNameTV, @NonNull TextView fileExtTV,
      @NonNull AppCompatImageView imageView) {
    this.rootView = rootView;
    this.docNameTV = docNameTV;
    this.fileExtTV = fileExtTV;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
