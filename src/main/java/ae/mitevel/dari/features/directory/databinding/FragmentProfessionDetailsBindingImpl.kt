/*
 * Binds a DirectoryProfessionDetailsViewModel to the profession details screen and turns taps into
 * view-model events. setViewModel stores the model and sets bit 4. executeBindings watches the
 * profession LiveData in slot 0 and isCompany in slot 1, whose changes arrive through
 * onFieldChange as bits 1 and 2. From them it fills name, designation, email, phone, avatar and
 * the certification group's visibility. Seven OnClickListener instances pass a numeric id to
 * _internalCallbackOnClick, which reads the model's current state and posts a
 * DirectoryProfessionDetailsEvent to _event. Listeners are attached only when bit 8 is set, and
 * invalidateAll in init sets it. mDirtyFlags is guarded by synchronized(this).
 */
package ae.mitevel.dari.features.directory.databinding

import ae.mitevel.dari.commons.ui.bindings.setVisible
import ae.mitevel.dari.commons.views.bindings.setOnAction1ClickListener
import ae.mitevel.dari.commons.views.bindings.setOnBackBtnClickListener
import ae.mitevel.dari.commons.views.loading.LoadingFullScreenView
import ae.mitevel.dari.commons.views.toolbar.Toolbar
import ae.mitevel.dari.core.local.entity.profession.ProfessionDetails
import ae.mitevel.dari.features.directory.R
import ae.mitevel.dari.features.directory.generated.callback.OnClickListener
import ae.mitevel.dari.features.directory.professions.details.DirectoryProfessionDetailsEvent
import ae.mitevel.dari.features.directory.professions.details.DirectoryProfessionDetailsViewModel

import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView

import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView

/**
 * Views come from os by slot index. Slots 18, 19, 20 and 25 are filled only through the ids listed
 * in sViewsWithIds.
 */
class FragmentProfessionDetailsBindingImpl private constructor(component: DataBindingComponent?, view: View, os: Array<Any?>) : 
    FragmentProfessionDetailsBinding(component, view, os[2] as ImageView, os[18] as RecyclerView, os[20] as RecyclerView, os[5] as AppCompatTextView, os[7] as AppCompatTextView, os[4] as AppCompatTextView, os[6] as AppCompatTextView, os[10] as ConstraintLayout, os[9] as ConstraintLayout, os[19] as ConstraintLayout, os[25] as LoadingFullScreenView, os[1] as Toolbar), 
    OnClickListener.Listener {
    
    /**
     * Starting at -1 keeps every bit set until init replaces the flags with 8 through
     * invalidateAll.
     */
    var mDirtyFlags: Long = -1
    
    /**
     * Group whose visibility follows isTPCertified. A missing profession hides it, because the
     * unboxed value is false.
     */
    val mboundView3: Group
    
    /**
     * Tapping this text sends id 5, which opens the full employees list.
     */
    val mboundView8: AppCompatTextView
    
    /**
     * Each callback carries the id it passes to _internalCallbackOnClick. For example, mCallback6
     * on btnEmail sends 6.
     */
    val mCallback6: OnClickListener
    
    val mCallback2: OnClickListener
    
    val mCallback5: OnClickListener
    
    val mCallback1: OnClickListener
    
    val mCallback4: OnClickListener
    
    val mCallback7: OnClickListener
    
    val mCallback3: OnClickListener
    
    /**
     * 26 is the slot count, indices 0 through 25.
     */
    constructor(component: DataBindingComponent?, root: View) : this(component, root, ViewDataBinding.mapBindings(component, root, 26, null, sViewsWithIds))
    
    init {
        this.IVIndividualAvatar.setTag(null)
        this.TVIndividualDesignation.setTag(null)
        this.TVIndividualEmail.setTag(null)
        this.TVIndividualName.setTag(null)
        this.TVIndividualPhone.setTag(null)
        this.btnCall.setTag(null)
        this.btnEmail.setTag(null)
        (os[0] as ConstraintLayout).setTag(null)
        this.mboundView3 = os[3] as Group
        this.mboundView3.setTag(null)
        this.mboundView8 = os[8] as AppCompatTextView
        this.mboundView8.setTag(null)
        this.toolbar.setTag(null)
        view.setTag(androidx.databinding.library.baseAdapters.R.id.dataBinding, this)
        // The callbacks are built once here, so every binding pass reuses the same instances.
        this.mCallback6 = OnClickListener(this, 6)
        this.mCallback2 = OnClickListener(this, 2)
        this.mCallback5 = OnClickListener(this, 5)
        this.mCallback1 = OnClickListener(this, 1)
        this.mCallback4 = OnClickListener(this, 4)
        this.mCallback7 = OnClickListener(this, 7)
        this.mCallback3 = OnClickListener(this, 3)
        this.invalidateAll()
    }
    
    /**
     * Every branch does nothing when no view model is set, or when the fields its event needs are
     * null.
     */
    public override fun _internalCallbackOnClick(sourceId: Int) {
        val viewModel = mViewModel
        when (sourceId) {
            1 -> if (viewModel != null) {
                // Sharing needs a license number, and without one no event is sent. The name is
                // companyName when _isCompany is true and individualName otherwise. A null name,
                // email or phone becomes "". For example, a company with a null companyName shares
                // ("", email, phone) with its license number.
                val profession = viewModel._profession.value
                if (profession != null) {
                    val licenseNumber = profession.licenseNumber
                    if (licenseNumber != null) {
                        var name = if (viewModel._isCompany.value == true) {
                            profession.companyName
                        } else {
                            profession.individualName
                        }
                        if (name == null) {
                            name = ""
                        }
                        val shareEvent = DirectoryProfessionDetailsEvent.ShareProfession(licenseNumber, name, profession.email ?: "", profession.phoneMobile ?: "")
                        viewModel._event.value = shareEvent
                    }
                }
            }
            // The toolbar back button sends Dismiss with no conditions beyond a non-null view
            // model.
            2 -> if (viewModel != null) {
                viewModel._event.value = DirectoryProfessionDetailsEvent.Dismiss
            }
            3 -> if (viewModel != null) {
                val profession = viewModel.profession.value
                if (profession != null) {
                    // Calls use phoneMobile, the number TVIndividualPhone shows. A null phoneMobile
                    // makes the tap do nothing.
                    val mobile = profession.phoneMobile
                    if (mobile != null) {
                        val callEvent = DirectoryProfessionDetailsEvent.MakeCall(mobile)
                        viewModel._event.value = callEvent
                    }
                }
            }
            // Tapping the email text and tapping btnEmail (id 6) post the same SendEmail. A null
            // email sends nothing.
            4 -> if (viewModel != null) {
                val profession = viewModel.profession.value
                if (profession != null) {
                    val email = profession.email
                    if (email != null) {
                        val emailEvent = DirectoryProfessionDetailsEvent.SendEmail(email)
                        viewModel._event.value = emailEvent
                    }
                }
            }
            // A null employees list sends no ViewAllEmployees event.
            5 -> if (viewModel != null) {
                val profession = viewModel._profession.value
                if (profession != null) {
                    val employees = profession.employees
                    if (employees != null) {
                        val employeesEvent = DirectoryProfessionDetailsEvent.ViewAllEmployees(employees)
                        viewModel._event.value = employeesEvent
                    }
                }
            }
            6 -> if (viewModel != null) {
                val profession = viewModel.profession.value
                if (profession != null) {
                    val email = profession.email
                    if (email != null) {
                        val emailEvent = DirectoryProfessionDetailsEvent.SendEmail(email)
                        viewModel._event.value = emailEvent
                    }
                }
            }
            // btnCall follows the same rule as tapping the phone text: MakeCall with phoneMobile,
            // or nothing when it is null.
            7 -> if (viewModel != null) {
                val profession = viewModel.profession.value
                if (profession != null) {
                    val mobile = profession.phoneMobile
                    if (mobile != null) {
                        val callEvent = DirectoryProfessionDetailsEvent.MakeCall(mobile)
                        viewModel._event.value = callEvent
                    }
                }
            }
        }
    }
    
    public override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            // The flags are taken and cleared under the lock so that a LiveData change during the
            // pass sets a fresh bit and triggers another pass.
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val viewModel = mViewModel
        var profession: LiveData<*>?
        var value: ProfessionDetails?
        val phoneMobile: String?
        val email: String?
        val professionType: String?
        val isTPCertified: Boolean
        val isCompany: Boolean
        val avatar: Drawable?
        // Flag bits: 16/32 select the avatar, 0x40/0x80 the individual or company name
        if ((dirtyFlags and 15) != 0L) {
            // Mask 13 leaves out bit 2, so a change to isCompany alone does not reload the
            // profession fields.
            if ((dirtyFlags and 13) != 0L) {
                profession = if (viewModel != null) viewModel.profession else null
                // Slot 0 links this LiveData to localFieldId 0 in onFieldChange. Registering on
                // every pass makes a newly set view model's LiveData the one that is observed.
                updateLiveDataRegistration(0, profession)
                value = if (profession != null) profession.value as ProfessionDetails? else null
                val tpCertified: Boolean?
                if (value != null) {
                    phoneMobile = value.phoneMobile
                    tpCertified = value.isTPCertified
                    email = value.email
                    professionType = value.professionType
                } else {
                    email = null
                    professionType = null
                    phoneMobile = null
                    tpCertified = null
                }
                isTPCertified = ViewDataBinding.safeUnbox(tpCertified)
            } else {
                profession = null
                email = null
                value = null
                professionType = null
                isTPCertified = false
                phoneMobile = null
            }
            val isCompanyData: LiveData<*>? = if (viewModel != null) viewModel.isCompany else null
            updateLiveDataRegistration(1, isCompanyData)
            // safeUnbox turns a null value into false, so a missing isCompany is treated as an
            // individual.
            isCompany = ViewDataBinding.safeUnbox(if (isCompanyData != null) isCompanyData.value as Boolean? else null)
            // Mask 14 leaves out bit 1, so a profession update alone keeps the current avatar.
            // When isCompany is true, bit 32 is set and ic_avatar_company is loaded.
            if ((dirtyFlags and 14) != 0L) {
                if (isCompany) {
                    dirtyFlags = dirtyFlags or 32
                } else {
                    dirtyFlags = dirtyFlags or 16
                }
            }
            // Bit 128 (company) or bit 64 (individual) decides which name field is read below.
            if ((dirtyFlags and 15) != 0L) {
                if (isCompany) {
                    dirtyFlags = dirtyFlags or 128
                } else {
                    dirtyFlags = dirtyFlags or 64
                }
            }
            if ((dirtyFlags and 14) != 0L) {
                avatar = AppCompatResources.getDrawable(
                            IVIndividualAvatar.getContext(),
                            if (isCompany) R.drawable.ic_avatar_company else R.drawable.ic_avatar)
            } else {
                avatar = null
            }
        } else {
            isCompany = false
            avatar = null
            profession = null
            email = null
            value = null
            professionType = null
            isTPCertified = false
            phoneMobile = null
        }
        var displayName: String?
        val companyName: String?
        if ((dirtyFlags and 192) != 0L) {
            if (viewModel != null) {
                // The profession is fetched again here because it stays null when only bit 2 was
                // dirty. Without this, toggling isCompany alone would show a null name.
                profession = viewModel.profession
            }
            updateLiveDataRegistration(0, profession)
            if (profession != null) {
                value = profession.value as ProfessionDetails?
            }
            if ((dirtyFlags and 64) != 0L && value != null) {
                displayName = value.individualName
            } else {
                displayName = null
            }
            if ((dirtyFlags and 128) != 0L && value != null) {
                companyName = value.companyName
            } else {
                companyName = null
            }
        } else {
            displayName = null
            companyName = null
        }
        val nameFlags = dirtyFlags and 15
        // With isCompany true, bit 128 was set and companyName is shown. Otherwise the
        // individualName read under bit 64 is kept.
        if (nameFlags != 0L) {
            if (isCompany) {
                displayName = companyName
            }
        } else {
            displayName = null
        }
        // The avatar is written only under mask 14, the same mask that loaded it.
        if ((dirtyFlags and 14) != 0L) {
            this.IVIndividualAvatar.setImageDrawable(avatar)
        }
        if ((dirtyFlags and 13) != 0L) {
            TextViewBindingAdapter.setText(TVIndividualDesignation, professionType)
            TextViewBindingAdapter.setText(TVIndividualEmail, email)
            TextViewBindingAdapter.setText(TVIndividualPhone, phoneMobile)
            mboundView3.setVisible(isTPCertified)
        }
        // The listeners are set only on full invalidation. Each tap reads the view model when it
        // happens, so the same instances stay valid after the model changes.
        if ((dirtyFlags and 8) != 0L) {
            TVIndividualEmail.setOnClickListener(mCallback4)
            TVIndividualPhone.setOnClickListener(mCallback3)
            btnCall.setOnClickListener(mCallback7)
            btnEmail.setOnClickListener(mCallback6)
            mboundView8.setOnClickListener(mCallback5)
            toolbar.setOnAction1ClickListener(mCallback1)
            toolbar.setOnBackBtnClickListener(mCallback2)
        }
        // The name is written for any of the four source bits, so it follows both profession and
        // isCompany changes.
        if (nameFlags != 0L) {
            TextViewBindingAdapter.setText(TVIndividualName, displayName)
        }
    }
    
    /**
     * Pending means any dirty bit is still set that no executeBindings pass has cleared yet.
     */
    public override fun hasPendingBindings(): Boolean {
        var pending: Boolean
        synchronized(this) {
            pending = if (mDirtyFlags != 0L) true else false
        }
        return pending
    }
    
    /**
     * Bit 8 alone is enough: masks 13, 14 and 15 all include it, so every view and listener is
     * rebound.
     */
    public override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 8
        }
        requestRebind()
    }
    
    public override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        // Slot 0 (profession) sets bit 1 and slot 1 (isCompany) sets bit 2. fieldId 0 is the
        // whole-value change a LiveData reports, and any other id is ignored. Returning true asks
        // for a rebind.
        when (localFieldId) {
            0 -> {
                if (fieldId != 0) {
                    return false
                }
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 1L
                }
                return true
            }
            1 -> {
                if (fieldId != 0) {
                    return false
                }
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 2L
                }
                return true
            }
            else -> return false
        }
    }
    
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // Only BR.viewModel is accepted. Any other id returns false.
        if (variableId == ae.mitevel.dari.features.directory.BR.viewModel) {
            setViewModel(variable as DirectoryProfessionDetailsViewModel?)
            return true
        }
        return false
    }

    override fun setViewModel(viewModel: DirectoryProfessionDetailsViewModel?) {
        // The model is stored before bit 4 is set, so the pass that bit triggers reads the new
        // model and re-registers its LiveData.
        this.mViewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 4L
        }
        notifyPropertyChanged(45)
        requestRebind()
    }
    
    companion object {
        /**
         * Maps ids of views that have no bound expressions to slots 11 through 25 of os.
         */
        val sViewsWithIds: SparseIntArray = SparseIntArray()
        
        init {
            sViewsWithIds.put(R.id.GLT, 11)
            sViewsWithIds.put(R.id.individualName, 12)
            sViewsWithIds.put(R.id.individualDesignation, 13)
            sViewsWithIds.put(R.id.GLReferenceStart, 14)
            sViewsWithIds.put(R.id.GLReferenceEnd, 15)
            sViewsWithIds.put(R.id.GLReference, 16)
            sViewsWithIds.put(R.id.BarrierOftp, 17)
            sViewsWithIds.put(R.id.EmployeesList, 18)
            sViewsWithIds.put(R.id.layoutEmail, 19)
            sViewsWithIds.put(R.id.businessesList, 20)
            sViewsWithIds.put(R.id.layerView, 21)
            sViewsWithIds.put(R.id.GuidelineCallAndEmail, 22)
            sViewsWithIds.put(R.id.TVIndividualDevider, 23)
            sViewsWithIds.put(R.id.TVBusinessesDivider, 24)
            sViewsWithIds.put(R.id.loadingView, 25)
        }
    }
}
