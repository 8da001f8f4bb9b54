/*
 * Declares the binding for one project row: twelve view references fixed at construction, plus an
 * item variable holding an ElmsProject. A concrete subclass implements setItem, and inflate builds
 * an instance from the row layout through the data-binding library.
 */
package ae.mitevel.dari.features.application.developerPermits.databinding;

import ae.mitevel.dari.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import ae.mitevel.dari.core.local.entity.elmsproject.ElmsProject;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.annotation.NonNull;

import com.google.android.material.card.MaterialCardView;

public abstract class AdapterProjectSelectionItemBinding extends ViewDataBinding {
  public final AppCompatTextView TVLocation;

  public final AppCompatTextView TVMortgaged;

  public final AppCompatTextView TVStatus;

  public final AppCompatTextView TvProjectName;

  public final AppCompatTextView TvProjectNumber;

  public final AppCompatTextView TvUsageType;

  public final MaterialCardView card;

  public final AppCompatTextView categoryTV;

  public final AppCompatImageView projectImage;

  public final AppCompatTextView projectProgressTV;

  public final AppCompatRadioButton radio;

  public final AppCompatTextView typeTV;

  /**
   * Public and unannotated, so any code can write it directly; getItem returns whatever was stored
   * last, and it is null by default.
   */
  public ElmsProject mItem;

  public AdapterProjectSelectionItemBinding(Object _bindingComponent, View _root,
      AppCompatTextView TVLocation, AppCompatTextView TVMortgaged, AppCompatTextView TVStatus,
      AppCompatTextView TvProjectName, AppCompatTextView TvProjectNumber,
      AppCompatTextView TvUsageType, MaterialCardView card, AppCompatTextView categoryTV,
      AppCompatImageView projectImage, AppCompatTextView projectProgressTV,
      AppCompatRadioButton radio, AppCompatTextView typeTV) {
    // The 0 passed to the base class is the count of observed fields, so this row binding tracks
    // no observable fields.
    super(_bindingComponent, _root, 0);
    this.TVLocation = TVLocation;
    this.TVMortgaged = TVMortgaged;
    this.TVStatus = TVStatus;
    this.TvProjectName = TvProjectName;
    this.TvProjectNumber = TvProjectNumber;
    this.TvUsageType = TvUsageType;
    this.card = card;
    this.categoryTV = categoryTV;
    this.projectImage = projectImage;
    this.projectProgressTV = projectProgressTV;
    this.radio = radio;
    this.typeTV = typeTV;
  }

  @Nullable
  public ElmsProject getItem() {
      return mItem;
  }

  /**
   * Each subclass decides how the item reaches the views; getItem reads only mItem, so an
   * implementation must store the argument there for getItem to reflect it.
   */
  public abstract void setItem(@Nullable ElmsProject item);

  @NonNull
  public static AdapterProjectSelectionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflation goes through the library's default component and the mapper, so the inflated root
    // must carry the tag layout/adapter_project_selection_item_0 that DataBinderMapperImpl checks,
    // or a mismatch exception is thrown.
    return ViewDataBinding.inflateInternal(inflater, R.layout.adapter_project_selection_item, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
