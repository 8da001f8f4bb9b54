/*
 * Declares the views of the property validation errors layout for a subclass to bind, along with
 * three bindable values: mCtaText, a disclaimer string and a PropertiesValidationViewModel. The
 * constructor stores eight view references. Each value has an abstract setter, which the subclass
 * implements to record the value and trigger a rebind, and a getter that returns the stored field.
 */
package ae.mitevel.dari.commons.views.databinding;

import ae.mitevel.dari.commons.views.toolbar.Toolbar;
import ae.mitevel.dari.commons.views.validation.properties.PropertiesValidationViewModel;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentPropertyValidationErrorsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton BtnNext;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatTextView crossValidationTV;

  @NonNull
  public final ConstraintLayout crossValidationView;

  @NonNull
  public final RecyclerView propertiesValidations;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ConstraintLayout unblockedUnitsDisclaimerView;

  @NonNull
  public final TextView unblockedUnitsTV;

  /**
   * These bindable strings may be null; the getters return whatever was last stored, with no
   * default applied.
   */
  @Bindable
  public String mCtaText;

  @Bindable
  public String mDisclaimer;

  @Bindable
  public PropertiesValidationViewModel mViewModel;

  public FragmentPropertyValidationErrorsBinding(Object _bindingComponent, View _root,
      AppCompatButton BtnNext, AppCompatButton btnCancel,
      AppCompatTextView crossValidationTV, ConstraintLayout crossValidationView,
      RecyclerView propertiesValidations, Toolbar toolbar,
      ConstraintLayout unblockedUnitsDisclaimerView, TextView unblockedUnitsTV) {
    // No local fields are observed, so changes inside the view model are not tracked by this
    // binding.
    super(_bindingComponent, _root, 0);
    this.BtnNext = BtnNext;
    this.btnCancel = btnCancel;
    this.crossValidationTV = crossValidationTV;
    this.crossValidationView = crossValidationView;
    this.propertiesValidations = propertiesValidations;
    this.toolbar = toolbar;
    this.unblockedUnitsDisclaimerView = unblockedUnitsDisclaimerView;
    this.unblockedUnitsTV = unblockedUnitsTV;
  }

  /**
   * The three setters are abstract, so each subclass decides which dirty bit a change sets and
   * when a rebind is requested.
   */
  public abstract void setCtaText(@Nullable String ctaText);

  public abstract void setDisclaimer(@Nullable String disclaimer);

  public abstract void setViewModel(@Nullable PropertiesValidationViewModel viewModel);

    @Nullable
    public String getCtaText() {
        return mCtaText;
    }

    @Nullable
    public String getDisclaimer() {
        return mDisclaimer;
    }

    @Nullable
    public PropertiesValidationViewModel getViewModel() {
        return mViewModel;
    }
}
