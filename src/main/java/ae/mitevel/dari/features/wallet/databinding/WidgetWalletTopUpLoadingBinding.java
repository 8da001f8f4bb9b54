/*
 * Declares the loading widget's binding contract: one title view and a bindable TopUpLoading
 * state, whose getter returns the stored field. The base constructor is given zero observed local
 * fields, so only the setter, implemented by a subclass, causes a rebind.
 */
package ae.mitevel.dari.features.wallet.databinding;

import ae.mitevel.dari.features.wallet.topup.WalletTopUpViewState;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class WidgetWalletTopUpLoadingBinding extends ViewDataBinding {
    @NonNull
    public final TextView TVTitle;
    @Bindable
    public WalletTopUpViewState.TopUpLoading mLoadingScreenData;

    public WidgetWalletTopUpLoadingBinding(Object _bindingComponent, View _root, TextView TVTitle) {
        super(_bindingComponent, _root, 0);
        this.TVTitle = TVTitle;
    }

    @Nullable
    public WalletTopUpViewState.TopUpLoading getLoadingScreenData() {
        return mLoadingScreenData;
    }

    public abstract void setLoadingScreenData(@Nullable WalletTopUpViewState.TopUpLoading LoadingScreenData);
}
