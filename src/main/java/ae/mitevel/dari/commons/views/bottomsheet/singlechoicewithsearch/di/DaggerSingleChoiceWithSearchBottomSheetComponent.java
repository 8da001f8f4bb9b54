/*
 * Supplies SingleChoiceWithSearchBottomSheet with its view model from
 * SingleChoiceWithSearchBottomSheetModule, with no other dependency. build() checks the module,
 * hands it to the view model factory and caches that factory with DoubleCheck. The factory stores
 * the view model in module.getDialog()'s view model store, so even a fresh component built for the
 * same dialog receives the instance it already holds.
 */
package ae.mitevel.dari.commons.views.bottomsheet.singlechoicewithsearch.di;

import ae.mitevel.dari.commons.views.bottomsheet.singlechoicewithsearch.SingleChoiceWithSearchBottomSheet;
import ae.mitevel.dari.commons.views.bottomsheet.singlechoicewithsearch.SingleChoiceWithSearchBottomSheetViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@DaggerGenerated
public final class DaggerSingleChoiceWithSearchBottomSheetComponent {
  private DaggerSingleChoiceWithSearchBottomSheetComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

    public static final class Builder {
        public final SingleChoiceWithSearchBottomSheetComponent build() {
            // build() fails with IllegalStateException when the module setter was skipped, so a
            // component is never returned without its module.
            Preconditions.checkBuilderRequirement(this.singleChoiceWithSearchBottomSheetModule, SingleChoiceWithSearchBottomSheetModule.class);
            SingleChoiceWithSearchBottomSheetComponentImpl impl =
                    new SingleChoiceWithSearchBottomSheetComponentImpl();
            // Wrapping in DoubleCheck means the factory, and its store lookup, runs at most once
            // per component; later gets return the cached result.
            impl.provideViewModelProvider =
                    DoubleCheck.provider(
                            new SingleChoiceWithSearchBottomSheetModule_ProvideViewModelFactory(
                                    this.singleChoiceWithSearchBottomSheetModule));
            return impl;
        }

        public SingleChoiceWithSearchBottomSheetModule singleChoiceWithSearchBottomSheetModule;

        public Builder singleChoiceWithSearchBottomSheetModule(SingleChoiceWithSearchBottomSheetModule singleChoiceWithSearchBottomSheetModule) {
            // A null module throws NullPointerException here, before build() is reached.
            this.singleChoiceWithSearchBottomSheetModule = Preconditions.checkNotNull(singleChoiceWithSearchBottomSheetModule);
            return this;
        }
    }

    public static final class SingleChoiceWithSearchBottomSheetComponentImpl implements
        SingleChoiceWithSearchBottomSheetComponent {
        @Override
        public final void inject(
                SingleChoiceWithSearchBottomSheet singleChoiceWithSearchBottomSheet) {
            // Needs a component from build(); otherwise provideViewModelProvider is null and this
            // line throws NullPointerException.
            singleChoiceWithSearchBottomSheet.viewModel =
                    (SingleChoiceWithSearchBottomSheetViewModel) provideViewModelProvider.get();
        }

        public Provider provideViewModelProvider;
    }
}
