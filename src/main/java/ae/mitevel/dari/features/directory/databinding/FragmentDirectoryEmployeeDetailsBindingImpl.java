/*
 * Binds the employee-details screen to a DirectoryEmployeeDetailsViewModel. Four text views show
 * the employee's profession type, email, name and mobile, a group appears only for a TP-certified
 * employee, and six click sources become view-model events. Setters and invalidateAll set dirty
 * bits under the instance lock and call requestRebind. executeBindings takes and clears those bits
 * in one locked step, then updates only the views that depend on them. Bit 0x1 marks a new view
 * model, and bit 0x2 marks a full refresh that also attaches the click listeners.
 */
package ae.mitevel.dari.features.directory.databinding;

import ae.mitevel.dari.R;
import ae.mitevel.dari.commons.ui.bindings.ViewBindingsKt;
import ae.mitevel.dari.commons.views.bindings.ToolbarBindingsKt;
import ae.mitevel.dari.commons.views.toolbar.Toolbar;
import ae.mitevel.dari.core.local.entity.profession.Profession;
import ae.mitevel.dari.core.local.entity.profession.ProfessionDetails;
import ae.mitevel.dari.features.directory.generated.callback.OnClickListener;
import ae.mitevel.dari.features.directory.professions.employee.DirectoryEmployeeDetailsEvent;
import ae.mitevel.dari.features.directory.professions.employee.DirectoryEmployeeDetailsViewModel;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

public class FragmentDirectoryEmployeeDetailsBindingImpl extends FragmentDirectoryEmployeeDetailsBinding implements OnClickListener.Listener {

    /**
     * Keys are view resource ids and values are slots in the 20-entry bindings array, for views
     * found by id instead of by a binding tag; slot 17 is the details RecyclerView handed to the
     * superclass.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363600, 9);
        sViewsWithIds.put(2131361916, 10);
        sViewsWithIds.put(2131364545, 11);
        sViewsWithIds.put(2131364546, 12);
        sViewsWithIds.put(2131363602, 13);
        sViewsWithIds.put(2131363603, 14);
        sViewsWithIds.put(2131363601, 15);
        sViewsWithIds.put(2131361949, 16);
        sViewsWithIds.put(R.id.RVDetails, 17);
        sViewsWithIds.put(2131362549, 18);
        sViewsWithIds.put(2131363497, 19);
    }

    /**
     * The number given to each listener in the constructor (1 to 6) is the sourceId that
     * _internalCallbackOnClick switches on. The handler reads mViewModel at click time instead of
     * capturing it.
     */
    public final OnClickListener mCallback23;
    public final OnClickListener mCallback21;
    public final OnClickListener mCallback19;
    public final OnClickListener mCallback20;
    public final OnClickListener mCallback24;
    public final OnClickListener mCallback22;

    /**
     * Group in slot 2 whose visibility follows the employee's isTPCertified value.
     */
    public final Group mboundView2;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x2, so the
     * first pass fills the texts and attaches listeners.
     */
    public long mDirtyFlags = -1L;

    public FragmentDirectoryEmployeeDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills the 20 slots: tagged views by their tag
        // index, the rest through sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, null, sViewsWithIds));
    }

    private FragmentDirectoryEmployeeDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (RecyclerView) bindings[17], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[5], (AppCompatButton) bindings[8], (AppCompatButton) bindings[7], (Toolbar) bindings[1]);
        // The tags only served to locate views during mapping, so they are reset to null.
        TVIndividualDesignation.setTag(null);
        TVIndividualEmail.setTag(null);
        TVIndividualName.setTag(null);
        TVIndividualPhone.setTag(null);
        btnCall.setTag(null);
        btnEmail.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        mboundView2 = (Group) bindings[2];
        mboundView2.setTag(null);
        toolbar.setTag(null);
        // Stores this binding on the root view so it can be retrieved from that view later.
        root.setTag(R.id.dataBinding, this);
        // Source numbers: 1 toolbar action, 2 back button, 3 phone text, 4 email text, 5 email
        // button, 6 call button, as wired in executeBindings.
        mCallback23 = new OnClickListener(this, 5);
        mCallback21 = new OnClickListener(this, 3);
        mCallback19 = new OnClickListener(this, 1);
        mCallback20 = new OnClickListener(this, 2);
        mCallback24 = new OnClickListener(this, 6);
        mCallback22 = new OnClickListener(this, 4);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 falls inside both the 0x3 text mask and the 0x2 listener mask, so a full refresh
            // rewrites texts, group visibility and all listeners.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 45 is the variable id accepted for the view model; any other id returns false so the
        // caller knows the value was not taken.
        if (45 == variableId) {
            setViewModel((DirectoryEmployeeDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable DirectoryEmployeeDetailsViewModel viewModel) {
        mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged informs registered property callbacks; requestRebind schedules
        // executeBindings.
        notifyPropertyChanged(45);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so the employee is read again only when the view
        // model is set or invalidateAll runs.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the bits together means a setter that runs during this pass sets
            // them again and gets a later pass of its own.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DirectoryEmployeeDetailsViewModel viewModel = mViewModel;
        boolean viewModelIsTPCertified = false;
        java.lang.String viewModelEmployeeProfessionType = null;
        java.lang.String viewModelEmployeeMobile = null;
        java.lang.String viewModelEmployeeName = null;
        java.lang.String viewModelEmployeeEmail = null;
        java.lang.Boolean viewModelEmployeeIsTPCertified = null;
        Profession viewModelEmployee = null;
        // Either a new view model (0x1) or a full refresh (0x2) re-reads the employee; with a null
        // model or employee every text is set to null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                // read viewModel.employee
                viewModelEmployee = viewModel.getEmployee();
            }

            if (viewModelEmployee != null) {
                // read viewModel.employee.isTPCertified
                viewModelEmployeeIsTPCertified = viewModelEmployee.isTPCertified();
                // read viewModel.employee.email
                viewModelEmployeeEmail = viewModelEmployee.getEmail();
                // read viewModel.employee.professionType
                viewModelEmployeeProfessionType = viewModelEmployee.getProfessionType();
                // read viewModel.employee.mobile
                viewModelEmployeeMobile = viewModelEmployee.getMobile();
                // read viewModel.employee.name
                viewModelEmployeeName = viewModelEmployee.getName();
            }

            // safeUnbox turns a null flag into false, so the group is hidden when the
            // certification value or the employee is missing.
            viewModelIsTPCertified = ViewDataBinding.safeUnbox(viewModelEmployeeIsTPCertified);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.TVIndividualDesignation, viewModelEmployeeProfessionType);
            TextViewBindingAdapter.setText(this.TVIndividualEmail, viewModelEmployeeEmail);
            TextViewBindingAdapter.setText(this.TVIndividualName, viewModelEmployeeName);
            TextViewBindingAdapter.setText(this.TVIndividualPhone, viewModelEmployeeMobile);
            ViewBindingsKt.setVisible(this.mboundView2, viewModelIsTPCertified);
        }
        // Listeners are attached only on a full refresh; a new view model alone does not rewire
        // them, since each handler looks up mViewModel when clicked.
        if ((dirtyFlags & 0x2L) != 0) {
            this.TVIndividualEmail.setOnClickListener(mCallback22);
            this.TVIndividualPhone.setOnClickListener(mCallback21);
            this.btnCall.setOnClickListener(mCallback24);
            this.btnEmail.setOnClickListener(mCallback23);
            ToolbarBindingsKt.setOnAction1ClickListener(this.toolbar, mCallback19);
            ToolbarBindingsKt.setOnBackBtnClickListener(this.toolbar, mCallback20);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        switch(sourceId) {
            case 1: {
                DirectoryEmployeeDetailsViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    Profession employee = viewModel.getEmployee();
                    java.lang.String licenseNumber = employee.getLicenseNumber();
                    // An empty licence number counts as absent, so the profession's number is used
                    // instead; e.g. employee "" and profession "L-7" shares "L-7".
                    if (licenseNumber.length() <= 0) {
                        licenseNumber = null;
                    }
                    // Fall back to the profession's licence number when the employee has none
                    if (licenseNumber == null) {
                        ProfessionDetails profession = viewModel.getProfession();
                        if (profession != null) {
                            licenseNumber = profession.getLicenseNumber();
                        } else {
                            licenseNumber = null;
                        }
                    }
                    DirectoryEmployeeDetailsEvent.ShareProfession shareProfession = null;
                    // With no licence number from either source, the event is set to null instead
                    // of a ShareProfession.
                    if (licenseNumber != null) {
                        // A missing name, email or mobile becomes an empty string in the shared
                        // event.
                        java.lang.String name = employee.getName() == null ? "" : employee.getName();
                        java.lang.String email = employee.getEmail() == null ? "" : employee.getEmail();
                        java.lang.String mobile = employee.getMobile() == null ? "" : employee.getMobile();
                        shareProfession = new DirectoryEmployeeDetailsEvent.ShareProfession(licenseNumber, name, email, mobile);
                    }
                    viewModel._event.setValue(shareProfession);
                }
                break;
            }
            case 2: {
                DirectoryEmployeeDetailsViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel._event.setValue(DirectoryEmployeeDetailsEvent.Dismiss.INSTANCE);
                }
                break;
            }
            case 3: {
                DirectoryEmployeeDetailsViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    java.lang.String mobile = viewModel.getEmployee().getMobile();
                    // No call event is posted when the employee has no mobile number.
                    if (mobile == null) {
                        break;
                    }
                    viewModel._event.setValue(new DirectoryEmployeeDetailsEvent.MakeCall(mobile));
                }
                break;
            }
            case 4: {
                DirectoryEmployeeDetailsViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    java.lang.String email = viewModel.getEmployee().getEmail();
                    // Email text (4) and email button (5) post the same SendEmail; a null email
                    // posts nothing.
                    if (email == null) {
                        break;
                    }
                    viewModel._event.setValue(new DirectoryEmployeeDetailsEvent.SendEmail(email));
                }
                break;
            }
            case 5: {
                DirectoryEmployeeDetailsViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    java.lang.String email = viewModel.getEmployee().getEmail();
                    if (email == null) {
                        break;
                    }
                    viewModel._event.setValue(new DirectoryEmployeeDetailsEvent.SendEmail(email));
                }
                break;
            }
            case 6: {
                DirectoryEmployeeDetailsViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    java.lang.String mobile = viewModel.getEmployee().getMobile();
                    // Call button (6) behaves like the phone text (3): a null mobile posts
                    // nothing.
                    if (mobile == null) {
                        break;
                    }
                    viewModel._event.setValue(new DirectoryEmployeeDetailsEvent.MakeCall(mobile));
                }
                break;
            }
            default:
                break;
        }
    }
}
