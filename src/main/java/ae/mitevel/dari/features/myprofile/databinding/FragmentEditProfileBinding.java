/*
 * Holds typed references to the views of an edit-profile layout and the three variables it binds:
 * a User, a Company and an EditProfileViewModel. The views cover personal, identity-document and
 * company title/value rows, plus tabs, scroll containers, a list and a loading overlay. The
 * constructor copies each view argument into its field in parameter order, so the arguments and
 * fields must stay in step with whatever creates the binding. The setters are abstract, leaving it
 * to a subclass to store a new value and apply it to the views. The getters just return the stored
 * fields, which are null until assigned.
 */
package ae.mitevel.dari.features.myprofile.databinding;

import ae.mitevel.dari.commons.ui.model.Company;
import ae.mitevel.dari.commons.ui.model.User;
import ae.mitevel.dari.commons.views.application.TitleValueTextView;
import ae.mitevel.dari.commons.views.button.ButtonWithLoadingAnimation;
import ae.mitevel.dari.commons.views.loading.LoadingFullScreenView;
import ae.mitevel.dari.commons.views.tabs.CustomTabLayout;
import ae.mitevel.dari.commons.views.toolbar.Toolbar;
import ae.mitevel.dari.features.myprofile.editprfile.EditProfileViewModel;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentEditProfileBinding extends ViewDataBinding {

    public final TextView EIDInfoTitle;

    public final TitleValueTextView ETDOB;

    public final TitleValueTextView ETEIDExpirayDate;

    public final TitleValueTextView ETEIDIssueData;

    public final TitleValueTextView ETEIDNumber;

    public final TitleValueTextView ETEmail;

    public final TitleValueTextView ETName;

    public final TitleValueTextView ETNationality;

    public final TitleValueTextView ETPhoneNumber;

    public final TitleValueTextView ETResidenceCountry;

    public final TitleValueTextView ETTRN;

    /**
     * ConstraintLayout groups: a group's visibility applies to every view it references, so
     * document or professional rows can be shown or hidden together.
     */
    public final Group GRDocumentInfo;

    public final Group GRProfessionalInfo;

    public final TitleValueTextView TVCompanyEmail;

    public final TitleValueTextView TVCompanyMobile;

    public final TitleValueTextView TVCompanyName;

    public final TitleValueTextView TVLegalForm;

    public final TitleValueTextView TVLicenceEndDate;

    public final TitleValueTextView TVLicenceIssueDate;

    public final TitleValueTextView TVLicenceSource;

    public final TextView TVMsg;

    public final TitleValueTextView TVSinatoryType;

    public final TitleValueTextView TVTRN;

    public final TitleValueTextView TVTradeLicenceNumber;

    public final ButtonWithLoadingAnimation btnUpdateCompany;

    public final NestedScrollView companyProfile;

    public final LinearLayout consTabData;

    public final ConstraintLayout disclaimerView;

    public final RecyclerView documentFieldsRV;

    public final LoadingFullScreenView fullScreenLoadingView;

    public final CustomTabLayout tabs;

    public final Toolbar toolbar;

    public final NestedScrollView userProfile;

    /**
     * Bound variables; each is null until assigned, and the getters below return them as stored.
     */
    public User mUser;

    public EditProfileViewModel mViewModel;

    public Company mCompany;


    /**
     * Arguments map one to one onto the fields above, in declaration order. Swapping two views of
     * the same type, such as two TitleValueTextView rows, still compiles but puts each reference
     * on the wrong row.
     */
    public FragmentEditProfileBinding(Object obj, View view, TextView textView, TitleValueTextView titleValueTextView, TitleValueTextView titleValueTextView2, TitleValueTextView titleValueTextView3, TitleValueTextView titleValueTextView4, TitleValueTextView titleValueTextView5, TitleValueTextView titleValueTextView6, TitleValueTextView titleValueTextView7, TitleValueTextView titleValueTextView8, TitleValueTextView titleValueTextView9, TitleValueTextView titleValueTextView10, Group group, Group group2, TitleValueTextView titleValueTextView11, TitleValueTextView titleValueTextView12, TitleValueTextView titleValueTextView13, TitleValueTextView titleValueTextView14, TitleValueTextView titleValueTextView15, TitleValueTextView titleValueTextView16, TitleValueTextView titleValueTextView17, TextView textView2, TitleValueTextView titleValueTextView18, TitleValueTextView titleValueTextView19, TitleValueTextView titleValueTextView20, ButtonWithLoadingAnimation buttonWithLoadingAnimation, NestedScrollView nestedScrollView, LinearLayout linearLayout, ConstraintLayout constraintLayout, RecyclerView recyclerView, LoadingFullScreenView loadingFullScreenView, CustomTabLayout customTabLayout, Toolbar toolbar, NestedScrollView nestedScrollView2) {
        // Zero local observable slots: nothing in this binding is registered for change callbacks
        // the way the company details binding registers its state flow.
        super(obj, view, 0);
        this.EIDInfoTitle = textView;
        this.ETDOB = titleValueTextView;
        this.ETEIDExpirayDate = titleValueTextView2;
        this.ETEIDIssueData = titleValueTextView3;
        this.ETEIDNumber = titleValueTextView4;
        this.ETEmail = titleValueTextView5;
        this.ETName = titleValueTextView6;
        this.ETNationality = titleValueTextView7;
        this.ETPhoneNumber = titleValueTextView8;
        this.ETResidenceCountry = titleValueTextView9;
        this.ETTRN = titleValueTextView10;
        this.GRDocumentInfo = group;
        this.GRProfessionalInfo = group2;
        this.TVCompanyEmail = titleValueTextView11;
        this.TVCompanyMobile = titleValueTextView12;
        this.TVCompanyName = titleValueTextView13;
        this.TVLegalForm = titleValueTextView14;
        this.TVLicenceEndDate = titleValueTextView15;
        this.TVLicenceIssueDate = titleValueTextView16;
        this.TVLicenceSource = titleValueTextView17;
        this.TVMsg = textView2;
        this.TVSinatoryType = titleValueTextView18;
        this.TVTRN = titleValueTextView19;
        this.TVTradeLicenceNumber = titleValueTextView20;
        this.btnUpdateCompany = buttonWithLoadingAnimation;
        this.companyProfile = nestedScrollView;
        this.consTabData = linearLayout;
        this.disclaimerView = constraintLayout;
        this.documentFieldsRV = recyclerView;
        this.fullScreenLoadingView = loadingFullScreenView;
        this.tabs = customTabLayout;
        this.toolbar = toolbar;
        this.userProfile = nestedScrollView2;
    }

    /**
     * Returns mCompany as stored, so it stays null until a value is assigned.
     */
    public Company getCompany() {
        return mCompany;
    }

    /**
     * Abstract so the concrete binding decides how a new company reaches the views.
     */
    public abstract void setCompany(Company company);
    public User getUser() {
        return mUser;
    }

    public abstract void setUser(User user);
    public EditProfileViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(EditProfileViewModel editProfileViewModel);
}
