/*
 * Collects a contract details card's root, title text, application id icon, application number
 * text, contract type text and a download MaterialButton, so callers fill the texts and attach
 * listeners through these fields instead of repeated lookups. getRoot returns the root passed to
 * the constructor.
 */
package ae.mitevel.dari.commons.ui.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class ContractDetailsViewBinding implements ViewBinding {
  public final @NonNull View rootView;

  public final @NonNull AppCompatTextView TVTitle;

  public final @NonNull ImageView applicationIdIcon;

  public final @NonNull AppCompatTextView applicationNumberValue;

  public final @NonNull AppCompatTextView contractTypeTV;

  /**
   * Typed as MaterialButton, so the material library's button methods are reachable without a
   * cast.
   */
  public final @NonNull MaterialButton downloadBtn;

  public ContractDetailsViewBinding(@NonNull View rootView, @NonNull AppCompatTextView TVTitle,
      @NonNull ImageView applicationIdIcon, @NonNull AppCompatTextView applicationNumberValue,
      @NonNull AppCompatTextView contractTypeTV, @NonNull MaterialButton downloadBtn) {
    this.rootView = rootView;
    this.TVTitle = TVTitle;
    this.applicationIdIcon = applicationIdIcon;
    this.applicationNumberValue = applicationNumberValue;
    this.contractTypeTV = contractTypeTV;
    this.downloadBtn = downloadBtn;
  }

  @Override
  public @NonNull View getRoot() {
    return rootView;
  }
}
