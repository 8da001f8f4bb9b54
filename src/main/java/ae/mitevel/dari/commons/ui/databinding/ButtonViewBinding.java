package ae.mitevel.dari.commons.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * Pairs a button with a text view under one root. All three references are fixed at construction
 * and never reassigned.
 */
public final class ButtonViewBinding implements ViewBinding {
  public final @NonNull View rootView;

  public final @NonNull AppCompatButton btn;

  public final @NonNull AppCompatTextView textTV;

  public ButtonViewBinding(@NonNull View rootView, @NonNull AppCompatButton btn,
      @NonNull AppCompatTextView textTV) {
    this.rootView = rootView;
    this.btn = btn;
    this.textTV = textTV;
  }

  @Override
  public @NonNull View getRoot() {
    return rootView;
  }
}
