/*
 * Abstract binding for the onboarding screen. It holds the back button, the next/finish and skip
 * buttons, the back-button group and the ViewPager2 pager, plus the OnBoardingViewModel variable.
 * Subclasses implement setViewModel so that a change marks the binding dirty, and getViewModel
 * returns the last value set.
 */
package ae.mitevel.dari.features.splash.databinding;

import ae.mitevel.dari.features.splash.onboarding.OnBoardingViewModel;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

public abstract class FragmentOnboardingBinding extends ViewDataBinding {
    public final View BtnBack;
    public final AppCompatButton BtnNextFinish;
    public final AppCompatButton BtnSkip;
    public final Group backBtnGroup;
    public final ViewPager2 introPager;
    /**
     * Null until setViewModel runs; the skip click handler reads it on every click.
     */
    public OnBoardingViewModel mViewModel;

    /**
     * BtnBack is typed as a plain View, so only View methods are available on it.
     */
    public FragmentOnboardingBinding(Object obj, View view, View view2, AppCompatButton appCompatButton, AppCompatButton appCompatButton2, Group group, ViewPager2 viewPager2) {
        super(obj, view, 0);
        this.BtnBack = view2;
        this.BtnNextFinish = appCompatButton;
        this.BtnSkip = appCompatButton2;
        this.backBtnGroup = group;
        this.introPager = viewPager2;
    }

    public abstract void setViewModel(OnBoardingViewModel onBoardingViewModel);

    public OnBoardingViewModel getViewModel() {
        return mViewModel;
    }
}
