/*
 * Binds a project-details screen's views to a Project and a DirectoryProjectDetailsViewModel, and
 * turns taps into view-model events. A static id table and ViewDataBinding.mapBindings collect the
 * layout's views into a 144-slot array, which the private constructor casts and hands to the
 * parent class. Setting either variable sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings later reads and clears those bits, copies developer and escrow fields from the
 * project into text views, shows or hides the developer groups, and on a full rebind attaches the
 * click listeners. Each listener carries a source id from 1 to 7, and _internalCallbackOnClick
 * maps that id to a DirectoryProjectDetailsEvent posted on the view model's _event.
 */
package ae.mitevel.dari.features.directory.databinding;

import ae.mitevel.dari.R;
import ae.mitevel.dari.commons.ui.bindings.ViewBindingsKt;
import ae.mitevel.dari.commons.views.bindings.ToolbarBindingsKt;
import ae.mitevel.dari.commons.views.gallery.GalleryView;
import ae.mitevel.dari.commons.views.loading.LoadingFullScreenView;
import ae.mitevel.dari.commons.views.progress.CustomProgress;
import ae.mitevel.dari.commons.views.toolbar.Toolbar;
import ae.mitevel.dari.core.local.entity.project.Project;
import ae.mitevel.dari.core.local.entity.project.ProjectDetails;
import ae.mitevel.dari.features.directory.generated.callback.OnClickListener;
import ae.mitevel.dari.features.directory.projects.details.DirectoryProjectDetailsEvent;
import ae.mitevel.dari.features.directory.projects.details.DirectoryProjectDetailsViewModel;
import ae.mitevel.dari.features.directory.projects.details.widget.ServiceChargesListView;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Implements OnClickListener.Listener so that each OnClickListener built with this as its target
 * sends its click back through _internalCallbackOnClick with its own id.
 */
public class FragmentDirectoryProjectDetailsBindingImpl extends FragmentDirectoryProjectDetailsBinding implements OnClickListener.Listener {

    /**
     * Maps layout view ids to fixed slots 16 to 143 of the bindings array. Slots 0 to 15 are
     * absent here, and mapBindings fills them from the layout's tagged views; the constructor
     * reads them as the views that get data or clicks.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.contentView, 16);
        sViewsWithIds.put(R.id.galleryView, 17);
        sViewsWithIds.put(R.id.projectName, 18);
        sViewsWithIds.put(R.id.developerName, 19);
        // Some entries use raw integer ids instead of R.id names. They take slots like any other
        // entry, and an id that no view in the layout carries leaves its slot null.
        sViewsWithIds.put(2131362785, 20);
        sViewsWithIds.put(2131364443, 21);
        sViewsWithIds.put(R.id.statusTV, 22);
        sViewsWithIds.put(R.id.typeTV, 23);
        sViewsWithIds.put(R.id.projectCategoryTV, 24);
        sViewsWithIds.put(R.id.projectProgress, 25);
        sViewsWithIds.put(R.id.projectProgressTV, 26);
        sViewsWithIds.put(R.id.completionTV, 27);
        sViewsWithIds.put(R.id.completionGroup, 28);
        sViewsWithIds.put(2131363749, 29);
        sViewsWithIds.put(R.id.municipalityTextView, 30);
        sViewsWithIds.put(R.id.districtTextView, 31);
        sViewsWithIds.put(R.id.communityTextView, 32);
        sViewsWithIds.put(2131364682, 33);
        sViewsWithIds.put(R.id.residentialUnitGroup, 34);
        sViewsWithIds.put(2131364209, 35);
        sViewsWithIds.put(R.id.residentialUnitsValueTV, 36);
        sViewsWithIds.put(2131364210, 37);
        sViewsWithIds.put(R.id.retailUnitGroup, 38);
        sViewsWithIds.put(2131364215, 39);
        sViewsWithIds.put(R.id.retailUnitsValueTV, 40);
        sViewsWithIds.put(2131364216, 41);
        sViewsWithIds.put(R.id.hotelUnitGroup, 42);
        sViewsWithIds.put(2131363546, 43);
        sViewsWithIds.put(R.id.hotelUnitsValueTV, 44);
        sViewsWithIds.put(2131363547, 45);
        sViewsWithIds.put(R.id.plotUnitGroup, 46);
        sViewsWithIds.put(2131364054, 47);
        sViewsWithIds.put(R.id.plotUnitsValueTV, 48);
        sViewsWithIds.put(2131364055, 49);
        sViewsWithIds.put(R.id.officeUnitGroup, 50);
        sViewsWithIds.put(2131363919, 51);
        sViewsWithIds.put(R.id.officeUnitsValueTV, 52);
        sViewsWithIds.put(2131363920, 53);
        sViewsWithIds.put(2131364102, 54);
        sViewsWithIds.put(2131364170, 55);
        sViewsWithIds.put(R.id.registrationDateTV, 56);
        sViewsWithIds.put(2131364168, 57);
        sViewsWithIds.put(2131364112, 58);
        sViewsWithIds.put(R.id.projectTypeTV, 59);
        sViewsWithIds.put(2131364110, 60);
        sViewsWithIds.put(2131364107, 61);
        sViewsWithIds.put(R.id.projectNumberTV, 62);
        sViewsWithIds.put(2131364105, 63);
        sViewsWithIds.put(2131364115, 64);
        sViewsWithIds.put(R.id.projectUsageTypeTV, 65);
        sViewsWithIds.put(2131362912, 66);
        sViewsWithIds.put(R.id.descriptionTV, 67);
        sViewsWithIds.put(R.id.projectDescription, 68);
        sViewsWithIds.put(R.id.descriptionShowMoreBtn, 69);
        sViewsWithIds.put(R.id.projectDescriptionGroup, 70);
        sViewsWithIds.put(2131362928, 71);
        sViewsWithIds.put(2131362936, 72);
        sViewsWithIds.put(R.id.developerNameTV, 73);
        sViewsWithIds.put(2131362934, 74);
        sViewsWithIds.put(2131362927, 75);
        sViewsWithIds.put(2131363048, 76);
        sViewsWithIds.put(2131364299, 77);
        sViewsWithIds.put(2131362925, 78);
        sViewsWithIds.put(2131362932, 79);
        sViewsWithIds.put(2131362929, 80);
        sViewsWithIds.put(2131362943, 81);
        sViewsWithIds.put(2131362940, 82);
        sViewsWithIds.put(2131362939, 83);
        sViewsWithIds.put(2131364204, 84);
        sViewsWithIds.put(2131364203, 85);
        sViewsWithIds.put(2131364202, 86);
        sViewsWithIds.put(R.id.residentialBreakdownRV, 87);
        sViewsWithIds.put(R.id.residentalBreakdownGroup, 88);
        sViewsWithIds.put(R.id.plotsBreakdownGroup, 89);
        sViewsWithIds.put(2131364060, 90);
        sViewsWithIds.put(2131364059, 91);
        sViewsWithIds.put(2131364058, 92);
        sViewsWithIds.put(2131362564, 93);
        sViewsWithIds.put(2131362568, 94);
        sViewsWithIds.put(2131363497, 95);
        sViewsWithIds.put(R.id.plotsBreakdownRV, 96);
        sViewsWithIds.put(R.id.commercialBreakdownGroup, 97);
        sViewsWithIds.put(2131362749, 98);
        sViewsWithIds.put(2131362748, 99);
        sViewsWithIds.put(2131362747, 100);
        sViewsWithIds.put(2131362751, 101);
        sViewsWithIds.put(2131362752, 102);
        sViewsWithIds.put(2131362754, 103);
        sViewsWithIds.put(R.id.commercialBreakdownRV, 104);
        sViewsWithIds.put(2131362745, 105);
        sViewsWithIds.put(R.id.chargesGroup, 106);
        sViewsWithIds.put(2131362698, 107);
        sViewsWithIds.put(2131362700, 108);
        sViewsWithIds.put(R.id.chargesHeaderPeriodTV, 109);
        sViewsWithIds.put(R.id.latestServiceChargeDownloadBtn, 110);
        sViewsWithIds.put(2131362000, 111);
        sViewsWithIds.put(2131363659, 112);
        sViewsWithIds.put(R.id.chargesRV, 113);
        sViewsWithIds.put(R.id.chargesHistoryBtn, 114);
        sViewsWithIds.put(2131362702, 115);
        sViewsWithIds.put(2131362704, 116);
        sViewsWithIds.put(R.id.reportHeaderGroup, 117);
        sViewsWithIds.put(2131363476, 118);
        sViewsWithIds.put(2131363573, 119);
        sViewsWithIds.put(R.id.downloadReportBtn, 120);
        sViewsWithIds.put(2131362985, 121);
        sViewsWithIds.put(2131363001, 122);
        sViewsWithIds.put(R.id.reportGroup, 123);
        sViewsWithIds.put(R.id.reportHistoryGroup, 124);
        sViewsWithIds.put(R.id.reportHistoryBtn, 125);
        sViewsWithIds.put(2131363537, 126);
        sViewsWithIds.put(2131364327, 127);
        sViewsWithIds.put(R.id.progressGalleryView, 128);
        sViewsWithIds.put(R.id.inspectionDateTV, 129);
        sViewsWithIds.put(2131362521, 130);
        sViewsWithIds.put(2131364298, 131);
        sViewsWithIds.put(2131363083, 132);
        sViewsWithIds.put(2131364301, 133);
        sViewsWithIds.put(2131362526, 134);
        sViewsWithIds.put(R.id.bankNameTV, 135);
        sViewsWithIds.put(2131362524, 136);
        sViewsWithIds.put(2131363088, 137);
        sViewsWithIds.put(2131363086, 138);
        sViewsWithIds.put(2131363549, 139);
        sViewsWithIds.put(2131362522, 140);
        sViewsWithIds.put(2131363085, 141);
        sViewsWithIds.put(R.id.bankInfoGroup, 142);
        sViewsWithIds.put(R.id.loadingView, 143);
    }
    /**
     * setViewModel sets bit 0x1, and executeBindings explains the other bits. Starting at -1 sets
     * every bit, so hasPendingBindings reports true even before the constructor's invalidateAll
     * narrows the value to 0x4.
     */
    public long mDirtyFlags = -1L;
    /**
     * The second constructor argument of each listener is the source id that
     * _internalCallbackOnClick switches on: mCallback8 carries id 1 and mCallback14 carries id 7.
     * Because these fields are final, executeBindings attaches them only on a full rebind.
     */
    public final OnClickListener mCallback9;
    public final OnClickListener mCallback13;
    public final OnClickListener mCallback8;
    public final OnClickListener mCallback14;
    public final OnClickListener mCallback11;
    public final OnClickListener mCallback12;
    public final OnClickListener mCallback10;

    /**
     * mapBindings walks root and fills an array of 144 slots, just large enough for the highest
     * slot, 143, in sViewsWithIds. The filled array then goes to the private constructor.
     */
    public FragmentDirectoryProjectDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 144, null, sViewsWithIds));
    }
    /**
     * Casts each slot to the type the parent constructor expects, in the parent's parameter order.
     * A slot put in the wrong position or cast to the wrong type would throw ClassCastException or
     * hand the parent the wrong view.
     */
    private FragmentDirectoryProjectDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (Group) bindings[142]
            , (AppCompatTextView) bindings[135]
            , (Group) bindings[106]
            , (AppCompatTextView) bindings[109]
            , (View) bindings[114]
            , (ServiceChargesListView) bindings[113]
            , (Group) bindings[97]
            , (RecyclerView) bindings[104]
            , (AppCompatTextView) bindings[32]
            , (Group) bindings[28]
            , (AppCompatTextView) bindings[27]
            , (NestedScrollView) bindings[16]
            , (AppCompatTextView) bindings[69]
            , (AppCompatTextView) bindings[67]
            , (AppCompatTextView) bindings[3]
            , (Group) bindings[7]
            , (AppCompatTextView) bindings[6]
            , (AppCompatTextView) bindings[19]
            , (AppCompatTextView) bindings[73]
            , (Group) bindings[11]
            , (AppCompatTextView) bindings[10]
            , (Group) bindings[9]
            , (AppCompatTextView) bindings[8]
            , (AppCompatTextView) bindings[31]
            , (View) bindings[120]
            , (Group) bindings[5]
            , (AppCompatTextView) bindings[15]
            , (AppCompatTextView) bindings[13]
            , (GalleryView) bindings[17]
            , (Group) bindings[42]
            , (AppCompatTextView) bindings[44]
            , (AppCompatTextView) bindings[14]
            , (AppCompatTextView) bindings[129]
            , (View) bindings[110]
            , (LoadingFullScreenView) bindings[143]
            , (CardView) bindings[2]
            , (AppCompatTextView) bindings[30]
            , (Group) bindings[50]
            , (AppCompatTextView) bindings[52]
            , (Group) bindings[46]
            , (AppCompatTextView) bindings[48]
            , (Group) bindings[89]
            , (RecyclerView) bindings[96]
            , (GalleryView) bindings[128]
            , (AppCompatTextView) bindings[24]
            , (AppCompatTextView) bindings[68]
            , (Group) bindings[70]
            , (AppCompatTextView) bindings[18]
            , (AppCompatTextView) bindings[62]
            , (CustomProgress) bindings[25]
            , (AppCompatTextView) bindings[26]
            , (AppCompatTextView) bindings[59]
            , (AppCompatTextView) bindings[65]
            , (AppCompatTextView) bindings[56]
            , (Group) bindings[123]
            , (Group) bindings[117]
            , (View) bindings[125]
            , (Group) bindings[124]
            , (Group) bindings[88]
            , (RecyclerView) bindings[87]
            , (Group) bindings[34]
            , (AppCompatTextView) bindings[36]
            , (Group) bindings[38]
            , (AppCompatTextView) bindings[40]
            , (View) bindings[4]
            , (View) bindings[12]
            , (AppCompatTextView) bindings[22]
            , (Toolbar) bindings[1]
            , (AppCompatTextView) bindings[23]
            );
        // Clears the tags of the sixteen views held in slots 0 to 15, including the root
        // ConstraintLayout in slot 0.
        this.developerEmailTV.setTag(null);
        this.developerLicenseNumberGroup.setTag(null);
        this.developerLicenseNumberTV.setTag(null);
        this.developerPhoneNumberGroup.setTag(null);
        this.developerPhoneNumberTV.setTag(null);
        this.developerWebsiteGroup.setTag(null);
        this.developerWebsiteTV.setTag(null);
        this.emailGroup.setTag(null);
        this.escrowEmailTV.setTag(null);
        this.escrowNumberTV.setTag(null);
        this.ibanValueTV.setTag(null);
        this.locationCardView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.sendEmailBtn.setTag(null);
        this.sendEscrowEmailBtn.setTag(null);
        this.toolbar.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding, so the binding can later be
        // looked up from that view.
        root.setTag(R.id.dataBinding, this);
        // Ids 1 to 7 must match the case labels in _internalCallbackOnClick. For example,
        // mCallback10 carries 3, which builds the OpenMap event, and executeBindings attaches it
        // to locationCardView.
        mCallback9 = new OnClickListener(this, 2);
        mCallback13 = new OnClickListener(this, 6);
        mCallback8 = new OnClickListener(this, 1);
        mCallback14 = new OnClickListener(this, 7);
        mCallback11 = new OnClickListener(this, 4);
        mCallback12 = new OnClickListener(this, 5);
        mCallback10 = new OnClickListener(this, 3);
        // Requests the first full bind. Flags become 0x4, so the first executeBindings both fills
        // the project texts (mask 0x6) and attaches all seven listeners.
        invalidateAll();
    }

    /**
     * Assigns the flags instead of ORing them, so pending 0x1 or 0x2 bits are dropped. No view
     * update is lost, because 0x4 alone passes both the 0x6 and 0x4 tests in executeBindings. The
     * write happens under the same lock that executeBindings uses to read and clear the flags.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Returns true while any flag bit is set, that is, between a setter or invalidateAll and the
     * next executeBindings, which resets the flags to zero.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches by variable id: 45 goes to setViewModel and 28 to setProject. Each value is cast
     * without a check, so an object of another type throws ClassCastException, while null passes
     * through. Any other id changes nothing and returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (45 == variableId) {
            setViewModel((DirectoryProjectDetailsViewModel) variable);
        }
        else if (28 == variableId) {
            setProject((Project) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets bit 0x1, notifies property 45 and requests a rebind. executeBindings tests only the
     * masks 0x6 and 0x4, so a new view model alone changes no view. The click cases read
     * mViewModel at the moment of each click instead.
     */
    @Override
    public final void setViewModel(@Nullable DirectoryProjectDetailsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    /**
     * Sets bit 0x2, notifies property 28 and requests a rebind. The next executeBindings then
     * rewrites every developer and escrow text from this project. A null project clears those
     * texts and hides the four developer groups.
     */
    @Override
    public final void setProject(@Nullable Project Project) {
        this.mProject = Project;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    /**
     * Returns false for every field id. Because of this, no observed-field change ever schedules a
     * rebind through this method.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies the flags and zeroes them under the lock. A setter that runs while the views are
     * being updated therefore sets fresh bits and triggers another pass, instead of having its
     * bits wiped. Example: after setProject alone the flags are 0x2; the 0x6 tests pass and the
     * texts refresh, but the 0x4 test fails and the listeners are left as they are.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Project project = mProject;
        String projectDeveloperWebsite = null;
        String projectEscrowNumber = null;
        String projectDeveloperRegistrationLicense = null;
        String projectEscrowEmail = null;
        String projectDeveloperPhoneNumber = null;
        String developerEmail = null;
        String projectEscrowIban = null;
        boolean developerWebsiteVisible = false;
        boolean developerEmailVisible = false;
        boolean developerPhoneNumberVisible = false;
        boolean developerLicenseNumberVisible = false;

        // 0x2 = project changed, 0x4 = full rebind
        if ((dirtyFlags & 0x6L) != 0) {
                // With a null project every string stays null, so each text below is set to null
                // and each visibility evaluates to false.
                if (project != null) {
                    projectEscrowNumber = project.getEscrowNumber();
                    projectDeveloperWebsite = project.getDeveloperWebsite();
                    developerEmail = project.getDeveloperEmail();
                    projectDeveloperPhoneNumber = project.getDeveloperPhoneNumber();
                    projectEscrowEmail = project.getEscrowEmail();
                    projectEscrowIban = project.getEscrowIban();
                    projectDeveloperRegistrationLicense = project.getDeveloperRegistrationLicense();
                }

                // TextUtils.isEmpty treats null and "" alike, so a developer field that is missing
                // or empty hides its group. For example, a phone number of "" makes
                // developerPhoneNumberVisible false.
                developerWebsiteVisible = !TextUtils.isEmpty(projectDeveloperWebsite);
                developerEmailVisible = !TextUtils.isEmpty(developerEmail);
                developerPhoneNumberVisible = !TextUtils.isEmpty(projectDeveloperPhoneNumber);
                developerLicenseNumberVisible = !TextUtils.isEmpty(projectDeveloperRegistrationLicense);
        }

        // Uses the same mask as the block above, so the values computed there are always ready
        // when they are written here.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.developerEmailTV, developerEmail);
            ViewBindingsKt.setVisible(this.developerLicenseNumberGroup, developerLicenseNumberVisible);
            TextViewBindingAdapter.setText(this.developerLicenseNumberTV, projectDeveloperRegistrationLicense);
            ViewBindingsKt.setVisible(this.developerPhoneNumberGroup, developerPhoneNumberVisible);
            TextViewBindingAdapter.setText(this.developerPhoneNumberTV, projectDeveloperPhoneNumber);
            ViewBindingsKt.setVisible(this.developerWebsiteGroup, developerWebsiteVisible);
            TextViewBindingAdapter.setText(this.developerWebsiteTV, projectDeveloperWebsite);
            ViewBindingsKt.setVisible(this.emailGroup, developerEmailVisible);
            // The three escrow texts have no visibility flag and are written even when null or
            // empty.
            TextViewBindingAdapter.setText(this.escrowEmailTV, projectEscrowEmail);
            TextViewBindingAdapter.setText(this.escrowNumberTV, projectEscrowNumber);
            TextViewBindingAdapter.setText(this.ibanValueTV, projectEscrowIban);
        }
        // Listeners are attached only on a full rebind. They are final fields, so attaching them
        // on every project change would only set the same objects again.
        if ((dirtyFlags & 0x4L) != 0) {
            ToolbarBindingsKt.setOnAction1ClickListener(this.toolbar, mCallback8);
            ToolbarBindingsKt.setOnBackBtnClickListener(this.toolbar, mCallback9);
            this.developerPhoneNumberTV.setOnClickListener(mCallback13);
            this.developerWebsiteTV.setOnClickListener(mCallback12);
            this.locationCardView.setOnClickListener(mCallback10);
            this.sendEmailBtn.setOnClickListener(mCallback11);
            this.sendEscrowEmailBtn.setOnClickListener(mCallback14);
        }
    }

    /**
     * Handles a click by source id. Each case first reads mViewModel and does nothing if it is
     * null; otherwise it posts at most one event through the view model's _event.setValue.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        switch(sourceId) {
            // Id 1 is the toolbar's first action (mCallback8) and shares the project. Name,
            // developer name and image are each read again from get_projectDetails and
            // null-checked, and a missing value is sent as "" instead of null.
            case 1: {
                DirectoryProjectDetailsViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    long projectId = viewModel.getProjectId();
                    Project nameSource = viewModel.get_projectDetails();
                    String name = nameSource != null ? nameSource.getName() : null;
                    Project developerSource = viewModel.get_projectDetails();
                    String developerName = developerSource != null ? developerSource.getDeveloperName() : null;
                    Project imageSource = viewModel.get_projectDetails();
                    String projectImage = imageSource != null ? imageSource.getProjectImage() : null;
                    // The project id comes from getProjectId even when get_projectDetails returns
                    // null, so a share can be posted with three empty strings.
                    viewModel._event.setValue(new DirectoryProjectDetailsEvent.ShareProject(projectId,
                            name == null ? "" : name,
                            developerName == null ? "" : developerName,
                            projectImage == null ? "" : projectImage));
                }
                break;
            }
            // Id 2 is the toolbar back button; it posts the Dismiss singleton.
            case 2: {
                DirectoryProjectDetailsViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel._event.setValue(DirectoryProjectDetailsEvent.Dismiss.INSTANCE);
                }
                break;
            }
            // Id 3 is the location card. It reads the project from the current value of the view
            // model's getProjectDetails, not from mProject.
            case 3: {
                DirectoryProjectDetailsViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    ProjectDetails details = (ProjectDetails) viewModel.getProjectDetails().getValue();
                    if (details != null) {
                        Project project = details.getProject();
                        // break leaves the whole switch, so a details value without a project
                        // posts no event.
                        if (project == null) {
                            break;
                        }
                        Double latitude = project.getLatitude();
                        // A missing coordinate becomes 0.0. For example, latitude 25.2 with no
                        // longitude posts OpenMap(25.2, 0.0).
                        double lat = latitude != null ? latitude.doubleValue() : 0.0;
                        Double longitude = project.getLongitude();
                        double lng = longitude != null ? longitude.doubleValue() : 0.0;
                        viewModel._event.setValue(new DirectoryProjectDetailsEvent.OpenMap(lat, lng));
                    }
                }
                break;
            }
            // Id 4 is sendEmailBtn. Unlike ids 3, 5 and 6, it reads the developer email from
            // mProject, so it depends on setProject having been called, not on the view model's
            // details.
            case 4: {
                DirectoryProjectDetailsViewModel viewModel = mViewModel;
                Project project = mProject;
                if (viewModel != null && project != null) {
                    String developerEmail = project.getDeveloperEmail();
                    // Only null is filtered out; an empty email still posts SendEmail with "".
                    if (developerEmail != null) {
                        viewModel._event.setValue(new DirectoryProjectDetailsEvent.SendEmail(developerEmail));
                    }
                }
                break;
            }
            // Id 5 is developerWebsiteTV and uses the same lookup as id 3. A null details value,
            // project or website posts nothing.
            case 5: {
                DirectoryProjectDetailsViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    ProjectDetails details = (ProjectDetails) viewModel.getProjectDetails().getValue();
                    if (details != null) {
                        Project project = details.getProject();
                        if (project == null) {
                            break;
                        }
                        String developerWebsite = project.getDeveloperWebsite();
                        // Only null stops the event; an empty website string is still sent to
                        // OpenWebsite.
                        if (developerWebsite == null) {
                            break;
                        }
                        viewModel._event.setValue(new DirectoryProjectDetailsEvent.OpenWebsite(developerWebsite));
                    }
                }
                break;
            }
            // Id 6 is developerPhoneNumberTV. It posts MakeCall with the developer phone number
            // from the view model's details, and stops at the first null along the way.
            case 6: {
                DirectoryProjectDetailsViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    ProjectDetails details = (ProjectDetails) viewModel.getProjectDetails().getValue();
                    if (details != null) {
                        Project project = details.getProject();
                        if (project == null) {
                            break;
                        }
                        String developerPhoneNumber = project.getDeveloperPhoneNumber();
                        if (developerPhoneNumber == null) {
                            break;
                        }
                        viewModel._event.setValue(new DirectoryProjectDetailsEvent.MakeCall(developerPhoneNumber));
                    }
                }
                break;
            }
            // Id 7 is sendEscrowEmailBtn. It works like id 4 but sends the escrow email, which
            // also comes from mProject.
            case 7: {
                DirectoryProjectDetailsViewModel viewModel = mViewModel;
                Project project = mProject;
                if (viewModel != null && project != null) {
                    String escrowEmail = project.getEscrowEmail();
                    if (escrowEmail != null) {
                        viewModel._event.setValue(new DirectoryProjectDetailsEvent.SendEmail(escrowEmail));
                    }
                }
                break;
            }
            // The constructor creates listeners only for ids 1 to 7, so no other id reaches this
            // switch through them; any other id is ignored.
            default:
                break;
        }
    }
}
