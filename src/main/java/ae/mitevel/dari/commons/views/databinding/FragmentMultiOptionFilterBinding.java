/*
 * Holds the seven views of the multi-option filter layout for a subclass to bind: the title, the
 * close button, the search view, the list and the button row. No bindable variables are declared,
 * so the binding carries only these view references.
 */
package ae.mitevel.dari.commons.views.databinding;

import ae.mitevel.dari.commons.views.searchview.SearchView;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentMultiOptionFilterBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton BtnApply;

  @NonNull
  public final TextView TVTitle;

  @NonNull
  public final ConstraintLayout btnContainer;

  @NonNull
  public final AppCompatButton clearAllBtn;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final RecyclerView filtersRV;

  @NonNull
  public final SearchView searchView;

  public FragmentMultiOptionFilterBinding(Object _bindingComponent, View _root,
      AppCompatButton BtnApply, TextView TVTitle,
      ConstraintLayout btnContainer, AppCompatButton clearAllBtn, ImageView closeBtn,
      RecyclerView filtersRV, SearchView searchView) {
    // Registers zero observed local fields, so a subclass's onFieldChange never has a field to
    // react to.
    super(_bindingComponent, _root, 0);
    this.BtnApply = BtnApply;
    this.TVTitle = TVTitle;
    this.btnContainer = btnContainer;
    this.clearAllBtn = clearAllBtn;
    this.closeBtn = closeBtn;
    this.filtersRV = filtersRV;
    this.searchView = searchView;
  }
}
