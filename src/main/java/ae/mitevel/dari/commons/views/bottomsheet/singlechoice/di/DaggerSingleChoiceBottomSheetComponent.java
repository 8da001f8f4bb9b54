/*
 * Supplies SingleChoiceBottomSheet with its view model, which SingleChoiceBottomSheetModule alone
 * provides. build() needs only the module and caches its view model factory with DoubleCheck, so
 * each inject on one component gives the same instance; the factory also keeps that view model in
 * the dialog's store, so it survives a rebuilt component for the same dialog.
 */
package ae.mitevel.dari.commons.views.bottomsheet.singlechoice.di;

import ae.mitevel.dari.commons.views.bottomsheet.singlechoice.SingleChoiceBottomSheet;
import ae.mitevel.dari.commons.views.bottomsheet.singlechoice.SingleChoiceBottomSheetViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@DaggerGenerated
public final class DaggerSingleChoiceBottomSheetComponent {
  private DaggerSingleChoiceBottomSheetComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

    public static final class Builder {
        public final SingleChoiceBottomSheetComponent build() {
            // Throws IllegalStateException if singleChoiceBottomSheetModule(...) was not called
            // before build().
            Preconditions.checkBuilderRequirement(this.singleChoiceBottomSheetModule, SingleChoiceBottomSheetModule.class);
            SingleChoiceBottomSheetComponentImpl impl = new SingleChoiceBottomSheetComponentImpl();
            impl.provideViewModelProvider = DoubleCheck.provider(new SingleChoiceBottomSheetModule_ProvideViewModelFactory(this.singleChoiceBottomSheetModule));
            return impl;
        }

        public SingleChoiceBottomSheetModule singleChoiceBottomSheetModule;

        public Builder singleChoiceBottomSheetModule(SingleChoiceBottomSheetModule singleChoiceBottomSheetModule) {
            this.singleChoiceBottomSheetModule = Preconditions.checkNotNull(singleChoiceBottomSheetModule);
            return this;
        }
    }

    public static final class SingleChoiceBottomSheetComponentImpl implements
        SingleChoiceBottomSheetComponent {
        @Override
        public final void inject(SingleChoiceBottomSheet singleChoiceBottomSheet) {
            // The first call runs the factory; later calls reuse the cached view model.
            singleChoiceBottomSheet.viewModel =
                    (SingleChoiceBottomSheetViewModel) provideViewModelProvider.get();
        }

        public Provider provideViewModelProvider;
    }
}
