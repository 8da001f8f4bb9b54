/*
 * Abstract binding for the home screen layout that exposes its header, notification, list and
 * shimmer views as final fields. It also holds two variables, an isLogin Boolean and a
 * HomeViewModel. Subclasses implement the two setters and store the values in mIsLogin and
 * mViewModel, which the getters read back. The constructor reserves one local observable slot,
 * which the concrete binding uses to watch the view model's login LiveData.
 */
package ae.mitevel.dari.features.home.databinding;

import ae.mitevel.dari.commons.views.shimmer.ShimmerWrapper;
import ae.mitevel.dari.features.home.ui.HomeViewModel;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

public abstract class FragmentHomeBinding extends ViewDataBinding
{
    public final ImageView IVImg;
    public final RecyclerView RVHome;
    public final AppCompatTextView TVDesignation;
    public final AppCompatTextView TVName;
    public final AppCompatTextView btnLogin;
    public final ConstraintLayout guestHeader;
    public final ImageView imgGuest;
    public final AppCompatTextView introLayout;
    public final ConstraintLayout loginHeader;
    /**
     * May be null; the subclass unboxes it with safeUnbox, so null is read as false.
     */
    public Boolean mIsLogin;
    /**
     * May be null; each use in the subclass checks for null before calling it.
     */
    public HomeViewModel mViewModel;
    public final FrameLayout notificationFrame;
    public final AppCompatImageView notificationsIV;
    public final LottieAnimationView notificationsLottie;
    public final ConstraintLayout profileContainer;
    public final ShimmerWrapper shimmerViewContainer;

    /**
     * The views arrive already cast from the subclass's mapped array, so the parameter order here
     * must match the argument order there.
     */
    public FragmentHomeBinding(Object obj, View view, ImageView iVImg, RecyclerView rVHome, AppCompatTextView tVDesignation, AppCompatTextView tVName, AppCompatTextView btnLogin, ConstraintLayout guestHeader, ImageView imgGuest, AppCompatTextView introLayout, ConstraintLayout loginHeader, FrameLayout notificationFrame, AppCompatImageView notificationsIV, LottieAnimationView notificationsLottie, ConstraintLayout profileContainer, ShimmerWrapper shimmerViewContainer) {
        // 1 is the local observable field count; slot 0 holds the login LiveData that the subclass
        // registers in executeBindings.
        super(obj, view, 1);
        this.IVImg = iVImg;
        this.RVHome = rVHome;
        this.TVDesignation = tVDesignation;
        this.TVName = tVName;
        this.btnLogin = btnLogin;
        this.guestHeader = guestHeader;
        this.imgGuest = imgGuest;
        this.introLayout = introLayout;
        this.loginHeader = loginHeader;
        this.notificationFrame = notificationFrame;
        this.notificationsIV = notificationsIV;
        this.notificationsLottie = notificationsLottie;
        this.profileContainer = profileContainer;
        this.shimmerViewContainer = shimmerViewContainer;
    }

    @Nullable
    public Boolean getIsLogin() {
        return mIsLogin;
    }

    public abstract void setIsLogin(final Boolean p0);

    @Nullable
    public HomeViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(final HomeViewModel p0);
}
