package ae.mitevel.dari.features.myprofile.databinding;

import ae.mitevel.dari.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.annotation.NonNull;

/**
 * Holds one text view and the version string the subclass shows in it. mVersionName is read each
 * time bindings execute.
 */
public abstract class RowAppVersionBinding extends ViewDataBinding {
  /** The TVVersion. */
  public final AppCompatTextView TVVersion;

  /** The m versionName. */
  public String mVersionName;

/**
 * Creates the binding for the given views.
 *
 * @param bindingComponent The bindingComponent.
 * @param root  The root view.
 * @param TVVersion The TVVersion view.
 */
  public RowAppVersionBinding(final Object bindingComponent, final View root,
      final AppCompatTextView TVVersion) {
    super(bindingComponent, root, 0);
    this.TVVersion = TVVersion;
  }

/**
 * Sets the version name.
 *
 * @param VersionName the new version name
 */
  public String getVersionName() {
      return mVersionName;
  }

  public abstract void setVersionName(String VersionName);

  @NonNull
  public static RowAppVersionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.row_app_version, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
