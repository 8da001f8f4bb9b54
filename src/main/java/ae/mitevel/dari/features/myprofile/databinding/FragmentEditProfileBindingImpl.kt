/*
 * Binds an edit-profile screen: it holds user, company and view-model variables and, on each
 * rebind, pushes their values into title/value rows, row visibility, the update-company button and
 * the toolbar back button. Each setter marks a bit in mDirtyFlags under a lock and requests a
 * rebind. executeBindings then takes and clears those bits and works out, per login method
 * (Emirates ID, non-UAE passport or unified number), which title, value and visibility each
 * identity row gets. While it works, it ORs branch-result bits into a local copy of the flags, and
 * later masks use them to choose which user fields to read. A back-button tap goes through
 * mCallback6 to _internalCallbackOnClick, which posts Dismiss to the view model.
 */
package ae.mitevel.dari.features.myprofile.databinding

import ae.mitevel.dari.R
import ae.mitevel.dari.commons.ui.bindings.setVisible
import ae.mitevel.dari.commons.views.bindings.enabled
import ae.mitevel.dari.commons.views.bindings.setOnBackBtnClickListener
import ae.mitevel.dari.core.local.entity.user.LoginMethod
import ae.mitevel.dari.features.myprofile.editprfile.EditProfileEvent
import ae.mitevel.dari.features.myprofile.generated.callback.OnClickListener

import android.text.TextUtils
import android.view.View

import androidx.databinding.adapters.TextViewBindingAdapter

/**
 * Each argument picks one slot of the array that mapBindings filled and casts it to the view type
 * the superclass expects; the slot order must follow the superclass constructor's parameters,
 * because they are matched by position. Slot 0, the root ConstraintLayout, is not passed up and is
 * only cleared of its tag in init.
 */
class FragmentEditProfileBindingImpl private constructor(component: androidx.databinding.DataBindingComponent?, view: View, mapBindings: Array<Any?>) : FragmentEditProfileBinding(component, view, mapBindings[19] as android.widget.TextView?, mapBindings[20] as ae.mitevel.dari.commons.views.application.TitleValueTextView?, mapBindings[23] as ae.mitevel.dari.commons.views.application.TitleValueTextView?, mapBindings[22] as ae.mitevel.dari.commons.views.application.TitleValueTextView?, mapBindings[21] as ae.mitevel.dari.commons.views.application.TitleValueTextView?, mapBindings[16] as ae.mitevel.dari.commons.views.application.TitleValueTextView?, mapBindings[15] as ae.mitevel.dari.commons.views.application.TitleValueTextView?, mapBindings[24] as ae.mitevel.dari.commons.views.application.TitleValueTextView?, mapBindings[17] as ae.mitevel.dari.commons.views.application.TitleValueTextView?, mapBindings[25] as ae.mitevel.dari.commons.views.application.TitleValueTextView?, mapBindings[18] as ae.mitevel.dari.commons.views.application.TitleValueTextView?, mapBindings[43] as androidx.constraintlayout.widget.Group?, mapBindings[39] as androidx.constraintlayout.widget.Group?, mapBindings[4] as ae.mitevel.dari.commons.views.application.TitleValueTextView?, mapBindings[5] as ae.mitevel.dari.commons.views.application.TitleValueTextView?, mapBindings[3] as ae.mitevel.dari.commons.views.application.TitleValueTextView?, mapBindings[7] as ae.mitevel.dari.commons.views.application.TitleValueTextView?, mapBindings[10] as ae.mitevel.dari.commons.views.application.TitleValueTextView?, mapBindings[9] as ae.mitevel.dari.commons.views.application.TitleValueTextView?, mapBindings[6] as ae.mitevel.dari.commons.views.application.TitleValueTextView?, mapBindings[14] as android.widget.TextView?, mapBindings[11] as ae.mitevel.dari.commons.views.application.TitleValueTextView?, mapBindings[8] as ae.mitevel.dari.commons.views.application.TitleValueTextView?, mapBindings[2] as ae.mitevel.dari.commons.views.application.TitleValueTextView?, mapBindings[12] as ae.mitevel.dari.commons.views.button.ButtonWithLoadingAnimation?, mapBindings[29] as androidx.core.widget.NestedScrollView?, mapBindings[42] as android.widget.LinearLayout?, mapBindings[13] as androidx.constraintlayout.widget.ConstraintLayout?, mapBindings[45] as androidx.recyclerview.widget.RecyclerView?, mapBindings[46] as ae.mitevel.dari.commons.views.loading.LoadingFullScreenView?, mapBindings[41] as ae.mitevel.dari.commons.views.tabs.CustomTabLayout?, mapBindings[1] as ae.mitevel.dari.commons.views.toolbar.Toolbar?, mapBindings[35] as androidx.core.widget.NestedScrollView?), OnClickListener.Listener {
    // Click listener created with id 1 and this binding as its target, so a tap is forwarded to
    // _internalCallbackOnClick; it is attached to the toolbar back button in the initial-binding
    // block.
    @JvmField
    val mCallback6: ae.mitevel.dari.features.myprofile.generated.callback.OnClickListener

    // Bit 0: user, bit 1: company, bit 2: view model, bit 3: initial binding.
    @JvmField
    var mDirtyFlags: Long = -1

    // Views are cleared of their tags and the root is tagged with this binding before anything
    // binds, and mCallback6 is created before invalidateAll because the rebind that call schedules
    // attaches mCallback6 to the toolbar.
    init {
        EIDInfoTitle.setTag(null as Any?)
        ETDOB.setTag(null as Any?)
        ETEIDExpirayDate.setTag(null as Any?)
        ETEIDIssueData.setTag(null as Any?)
        ETEIDNumber.setTag(null as Any?)
        ETEmail.setTag(null as Any?)
        ETName.setTag(null as Any?)
        ETNationality.setTag(null as Any?)
        ETPhoneNumber.setTag(null as Any?)
        ETResidenceCountry.setTag(null as Any?)
        ETTRN.setTag(null as Any?)
        TVCompanyEmail.setTag(null as Any?)
        TVCompanyMobile.setTag(null as Any?)
        TVCompanyName.setTag(null as Any?)
        TVLegalForm.setTag(null as Any?)
        TVLicenceEndDate.setTag(null as Any?)
        TVLicenceIssueDate.setTag(null as Any?)
        TVLicenceSource.setTag(null as Any?)
        TVMsg.setTag(null as Any?)
        TVSinatoryType.setTag(null as Any?)
        TVTRN.setTag(null as Any?)
        TVTradeLicenceNumber.setTag(null as Any?)
        btnUpdateCompany.setTag(null as Any?)
        disclaimerView.setTag(null as Any?)
        (mapBindings[0] as androidx.constraintlayout.widget.ConstraintLayout).setTag(null as Any?)
        toolbar.setTag(null as Any?)
        // Storing the binding under R.id.dataBinding lets code that holds only the root view get
        // this binding object back.
        view.setTag(R.id.dataBinding, this)
        mCallback6 = ae.mitevel.dari.features.myprofile.generated.callback.OnClickListener(this, 1)
        invalidateAll()
    }

    // The secondary constructor lets mapBindings walk the view tree into a 47-slot array, with
    // sViewsWithIds giving slots for views that have ids but no binding expressions, and then
    // hands that array to the private constructor.
    constructor(component: androidx.databinding.DataBindingComponent?, view: View) : this(component, view, mapBindings(component, view, 47, (null as androidx.databinding.ViewDataBinding.IncludedLayouts?), FragmentEditProfileBindingImpl.sViewsWithIds))

    // True while any dirty bit is still set, including right after construction, when the field
    // starts at -1 and init then sets it to 8.
    override fun hasPendingBindings(): Boolean {
                synchronized(this) {
                    return mDirtyFlags != 0L
                }
            }

    // Sets the flags to bit 3 alone; executeBindings treats that bit as "bind everything", because
    // each of its masks (9, 0xa, 0xc, 8) includes it.
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 8L
        }
        requestRebind()
    }

    // No observable fields are tracked, so field changes never trigger a rebind.
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    // Returns false for any variable id it does not know, so the caller can tell that this layout
    // has no such variable; known ids go to the typed setters below.
    override fun setVariable(variableId: Int, `object`: Any?): Boolean {
        when (variableId) {
            ae.mitevel.dari.features.myprofile.BR.company -> setCompany(`object` as ae.mitevel.dari.commons.ui.model.Company?)
            ae.mitevel.dari.features.myprofile.BR.user -> setUser(`object` as ae.mitevel.dari.commons.ui.model.User?)
            ae.mitevel.dari.features.myprofile.BR.viewModel -> setViewModel(`object` as ae.mitevel.dari.features.myprofile.editprfile.EditProfileViewModel?)
            else -> return false
        }
        return true
    }

    // The new company is stored first, then bit 1 is set under the lock, so a rebind already in
    // progress either sees the new value or is followed by another rebind.
    override fun setCompany(`object`: ae.mitevel.dari.commons.ui.model.Company?) {
        mCompany = `object`
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 2L
        }
        // Notifies property-change listeners of this binding, and requestRebind then schedules
        // executeBindings.
        notifyPropertyChanged(4)
        super.requestRebind()
    }

    // Sets bit 0, so the next executeBindings recomputes every user-driven row (mask 9 = bits 0
    // and 3).
    override fun setUser(`object`: ae.mitevel.dari.commons.ui.model.User?) {
        mUser = `object`
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1L
        }
        notifyPropertyChanged(43)
        super.requestRebind()
    }

    // Sets bit 2; only the update-company click handler depends on the view model (mask 0xc = bits
    // 2 and 3).
    override fun setViewModel(`object`: ae.mitevel.dari.features.myprofile.editprfile.EditProfileViewModel?) {
        mViewModel = `object`
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 4L
        }
        notifyPropertyChanged(45)
        super.requestRebind()
    }

    public override fun executeBindings() {
        // The flags are copied and cleared in one locked step, so a setter that runs during
        // binding sets its bit again and causes a later rebind instead of being lost.
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val user = mUser
        val company = mCompany
        val viewModel = mViewModel
        // Non-zero when the user changed or on the initial bind; every user-driven value below is
        // computed only then.
        val userFlags = dirtyFlags and 9L
        var isUnifiedWithoutIssueDate = false
        var isUnifiedWithoutUnifiedNumber = false
        var isDisclaimerVisible = false
        var dobTitle: String? = null
        var isUnifiedNumber = false
        var isNonUaeWithPassport = false
        var unifiedNumber: String? = null
        var issueDateTitle: String? = null
        var trn: String? = null
        var email: String? = null
        var isUnifiedWithoutIssueCountry = false
        var isPassportNumberEmpty = false
        var passportNumber: String? = null
        var infoTitle: String? = null
        var msgText: String? = null
        var isTrnVisible = false
        var isNonUae = false
        var nationalityTitle: String? = null
        var passportIssueCountry: String? = null
        var passportIssueDate: String? = null
        var residenceCountry: String? = null
        var isResidenceCountryVisible = false
        var phone: String? = null
        var name: String? = null
        // With a null user, every string stays null and loginMethod is null, so the disclaimer
        // shows, the screen is neither non-UAE nor unified, and the Emirates ID titles are used.
        if (userFlags != 0L) {
            var loginMethod: LoginMethod? = null
            if (user != null) {
                passportIssueCountry = user.passportIssueCountry
                name = user.name
                trn = user.trn
                residenceCountry = user.residenceCountry
                email = user.email
                loginMethod = user.loginMethod
                passportNumber = user.passportNumber
                passportIssueDate = user.passportIssueDate
                phone = user.phone
                unifiedNumber = user.unifiedNumber
            }
            val isPassportIssueCountryEmpty = TextUtils.isEmpty(passportIssueCountry)
            // Only null hides the TRN row; an empty string still shows it.
            isTrnVisible = trn != null
            val isResidenceCountryEmpty = TextUtils.isEmpty(residenceCountry)
            // The disclaimer is shown for every login method except NON_UAE, including a null one.
            isDisclaimerVisible = loginMethod != LoginMethod.NON_UAE
            isNonUae = loginMethod == LoginMethod.NON_UAE
            isUnifiedNumber = loginMethod == LoginMethod.UNIFIED_NUMBER
            isPassportNumberEmpty = TextUtils.isEmpty(passportNumber)
            val isPassportIssueDateEmpty = TextUtils.isEmpty(passportIssueDate)
            val isUnifiedNumberEmpty = TextUtils.isEmpty(unifiedNumber)
            if (userFlags != 0L) {
                dirtyFlags = dirtyFlags or (if (isNonUae) 8192L else 4096L)
            }
            // Each such line ORs in one of two bits chosen by a branch result; later masks test
            // some of these bits to decide which user fields to read and whether a row is hidden.
            if ((dirtyFlags and 9L) != 0L) {
                dirtyFlags = dirtyFlags or (if (isUnifiedNumber) 2990706526259200L else 1495353263129600L)
            }
            val hasResidenceCountry = !isResidenceCountryEmpty
            // The section header reads as passport info only for NON_UAE logins; unified-number
            // logins keep the Emirates ID header.
            if (isNonUae) {
                infoTitle = EIDInfoTitle.resources.getString(R.string.pins_profile_passport_info_title)
            } else {
                infoTitle = EIDInfoTitle.resources.getString(R.string.pins_profile_eid_info_title)
            }
            // For unified-number logins, the nationality, issue-date, message and date-of-birth
            // rows get different titles; the date-of-birth row is reused to show the unified
            // number.
            if (isUnifiedNumber) {
                nationalityTitle = ETNationality.resources.getString(R.string.pins_profile_unified_nationality_title)
            } else {
                nationalityTitle = ETNationality.resources.getString(R.string.property_nationality)
            }
            if (isUnifiedNumber) {
                issueDateTitle = ETEIDIssueData.resources.getString(R.string.employee_passport_issue_date)
            } else {
                issueDateTitle = ETEIDIssueData.resources.getString(R.string.eid_issue_date)
            }
            if (isUnifiedNumber) {
                msgText = TVMsg.resources.getString(R.string.pins_profile_unified_message)
            } else {
                msgText = TVMsg.resources.getString(R.string.pins_profile_eid_message)
            }
            if (isUnifiedNumber) {
                dobTitle = ETDOB.resources.getString(R.string.login_unified_number_title)
            } else {
                dobTitle = ETDOB.resources.getString(R.string.date_of_birth)
            }
            // These three flags mark unified-number logins that lack a passport issue country, a
            // passport issue date or a unified number; each one later hides the matching row.
            isUnifiedWithoutIssueCountry = isUnifiedNumber and isPassportIssueCountryEmpty
            val hasPassportNumber = !isPassportNumberEmpty
            isUnifiedWithoutIssueDate = isUnifiedNumber and isPassportIssueDateEmpty
            isUnifiedWithoutUnifiedNumber = isUnifiedNumber and isUnifiedNumberEmpty
            if ((dirtyFlags and 9L) != 0L) {
                // Example: a unified login with no issue country sets 0x80000000000000, which the
                // nationality mask further down does not match, so nationality is not read and the
                // row is hidden later; otherwise 0x40000000000000 makes that code read
                // nationality.
                dirtyFlags = dirtyFlags or (if (isUnifiedWithoutIssueCountry) 0x80000000000000L else 0x40000000000000L)
            }
            if ((dirtyFlags and 9L) != 0L) {
                // The 0x40 bit (issue date present, or not a unified login) makes the code below
                // read eidIssueDate; 0x80 skips that read, and the row is hidden later.
                dirtyFlags = dirtyFlags or (if (isUnifiedWithoutIssueDate) 0x80L else 0x40L)
            }
            if ((dirtyFlags and 9L) != 0L) {
                dirtyFlags = dirtyFlags or (if (isUnifiedWithoutUnifiedNumber) 0x80000000L else 0x40000000L)
            }
            // The residence row shows only for NON_UAE logins with a non-empty residence country;
            // for example, a NON_UAE user with an empty residenceCountry gets no residence row.
            isResidenceCountryVisible = isNonUae and hasResidenceCountry
            isNonUaeWithPassport = isNonUae and hasPassportNumber
            if ((dirtyFlags and 9L) != 0L) {
                dirtyFlags = dirtyFlags or (if (isResidenceCountryVisible) 524288L else 262144L)
            }
            if ((dirtyFlags and 9L) != 0L) {
                // When false, the branch sets bits 0x10000 and 0x10000000000000, which turn on the
                // passport-number and passport-expiry checks below; when true, neither check runs,
                // and the ID number and expiry rows are simply forced visible.
                dirtyFlags = dirtyFlags or (if (isNonUaeWithPassport) 9007199254872064L else 4503599627436032L)
            }
        }
        var licenseExpiryDate: String? = null
        var legalFormName: String? = null
        var signatoryType: String? = null
        var licenseIssueDate: String? = null
        var companyTrn: String? = null
        var companyName: String? = null
        var isLicenceSourceVisible = false
        var isLegalFormVisible = false
        var isCompanyMobileVisible = false
        var licenceSourceName: String? = null
        var mobileNumber: String? = null
        var tradeLicenseNumber: String? = null
        var companyEmail: String? = null
        var isCompanyEmailVisible = false
        // Company values are read on a company change or on the initial bind (mask 0xa); a null
        // company leaves every field null.
        if ((dirtyFlags and 0xaL) != 0L) {
            if (company != null) {
                signatoryType = company.signatoryType
                licenceSourceName = company.licenceSourceName
                licenseExpiryDate = company.licenseExpiryDate
                legalFormName = company.legalFormName
                licenseIssueDate = company.licenseIssueDate
                companyTrn = company.trn
                companyEmail = company.companyEmail
                companyName = company.companyName
                mobileNumber = company.mobileNumber
                tradeLicenseNumber = company.tradeLicenseNumber
            }
            isLicenceSourceVisible = licenceSourceName != null
            isLegalFormVisible = legalFormName != null
            // A null email or mobile counts as not empty, so its row stays visible; only an empty
            // string hides it.
            val isCompanyEmailEmpty = companyEmail?.isEmpty() ?: false
            isCompanyMobileVisible = !(mobileNumber?.isEmpty() ?: false)
            isCompanyEmailVisible = !isCompanyEmailEmpty
        }
        // The view model is asked for its update action only when it changed or on the initial
        // bind, and the value returned is later set as the update button's click handler.
        val updateCompanyProfile = if ((dirtyFlags and 0xcL) != 0L && viewModel != null) {
            viewModel.updateCompanyProfile()
        } else {
            null
        }
        val passportNumberFlag = dirtyFlags and 0x10000L
        var isUnifiedWithoutPassportNumber = false
        // Runs only for users who are not NON_UAE-with-passport; a unified login with an empty
        // passport number sets 0x2000000 and later hides the ID-number row, while otherwise
        // 0x1000000 lets the code read emirateID.
        if (passportNumberFlag != 0L) {
            isUnifiedWithoutPassportNumber = isUnifiedNumber and isPassportNumberEmpty
            if (passportNumberFlag != 0L) {
                dirtyFlags = dirtyFlags or (if (isUnifiedWithoutPassportNumber) 0x2000000L else 0x1000000L)
            }
        }
        var isUnifiedWithoutPassportExpiry = false
        var passportExpirationDate: String? = null
        var hideNationality = false
        var nationality: String? = null
        var hideEidIssueData = false
        var eidIssueDate: String? = null
        var hideDob = false
        var birthDate: String? = null
        // Reads only the user fields whose gate bits were set above, so a row's fallback value is
        // fetched only where its hide rule needs it.
        if ((dirtyFlags and 0x50400050100040L) != 0L) {
            val passportExpiryFlag = dirtyFlags and 0x10000000000000L
            if (passportExpiryFlag != 0L) {
                passportExpirationDate = if (user != null) user.passportExpirationDate else null
                isUnifiedWithoutPassportExpiry = isUnifiedNumber and TextUtils.isEmpty(passportExpirationDate)
                if (passportExpiryFlag != 0L) {
                    dirtyFlags = dirtyFlags or (if (isUnifiedWithoutPassportExpiry) 0x2000000000L else 0x1000000000L)
                }
            }
            if ((dirtyFlags and 0x40400000000000L) != 0L) {
                nationality = if (user != null) user.nationality else null
                // When nationality was read through the 0x40000000000000 bit, a null nationality
                // hides the nationality row.
                hideNationality = (dirtyFlags and 0x40000000000000L) != 0L && nationality == null
            }
            if ((dirtyFlags and 0x10000040L) != 0L) {
                eidIssueDate = if (user != null) user.eidIssueDate else null
                // A null Emirates ID issue date hides the issue-date row, but only when the 0x40
                // bit shows that its hide rule applies.
                hideEidIssueData = (dirtyFlags and 0x40L) != 0L && eidIssueDate == null
            }
            if ((dirtyFlags and 0x40100000L) != 0L) {
                birthDate = if (user != null) user.birthDate else null
                // Hides the date-of-birth row when birthDate is null under the 0x40000000 bit;
                // this is checked against birthDate even though unified logins later show the
                // unified number in that row.
                hideDob = (dirtyFlags and 0x40000000L) != 0L && birthDate == null
            }
        }
        val titleFlags = dirtyFlags and 9L
        var eidNumberTitle: String? = null
        var eidExpiryTitle: String? = null
        if (titleFlags != 0L) {
            // From here on, unified-number logins are treated like non-UAE ones.
            if (isUnifiedNumber) {
                isNonUae = true
            }
            if (titleFlags != 0L) {
                // The chosen bits decide, further down, which fields are read: when isNonUae is
                // true, the passport expiry date is read, and otherwise the Emirates ID expiry
                // date and emirateID are read.
                dirtyFlags = dirtyFlags or (if (isNonUae) 2748787458080L else 1374393729040L)
            }
            // Non-UAE and unified-number logins both get passport titles on the ID number and
            // expiry rows; Emirates ID logins get Emirates ID titles.
            eidExpiryTitle = ETEIDExpirayDate.resources.getString(if (isNonUae) R.string.employee_passport_expiry_date else R.string.eid_expiry_date)
            if (isNonUae) {
                eidNumberTitle = ETEIDNumber.resources.getString(R.string.id_passport_number)
            } else {
                eidNumberTitle = ETEIDNumber.resources.getString(R.string.emirates_id_number)
            }
        } else {
            isNonUae = false
        }
        val valueFlags = dirtyFlags and 9L
        var isEidIssueDataVisible = false
        var isDobVisible = false
        var isNationalityVisible = false
        // Rows are reused between login methods: a unified login shows unifiedNumber in the
        // date-of-birth row and keeps its passport issue date and country, while other logins show
        // eidIssueDate and nationality in those same rows.
        if (valueFlags != 0L) {
            // Each hide flag is ORed with its unified-login condition, so a row hides if its own
            // value check or its unified rule says so.
            if (isUnifiedWithoutIssueDate) {
                hideEidIssueData = true
            }
            if (isUnifiedNumber) {
                birthDate = unifiedNumber
            }
            if (!isUnifiedNumber) {
                passportIssueDate = eidIssueDate
            }
            if (isUnifiedWithoutUnifiedNumber) {
                hideDob = true
            }
            if (!isUnifiedNumber) {
                passportIssueCountry = nationality
            }
            if (isUnifiedWithoutIssueCountry) {
                hideNationality = true
            }
            if (valueFlags != 0L) {
                dirtyFlags = dirtyFlags or (if (hideEidIssueData) 8796093022208L else 4398046511104L)
            }
            if ((dirtyFlags and 9L) != 0L) {
                dirtyFlags = dirtyFlags or (if (hideDob) 512L else 256L)
            }
            if ((dirtyFlags and 9L) != 0L) {
                dirtyFlags = dirtyFlags or (if (hideNationality) 8589934592L else 4294967296L)
            }
            isEidIssueDataVisible = !hideEidIssueData
            isDobVisible = !hideDob
            isNationalityVisible = !hideNationality
        } else {
            // Without a user change these rows are not rebound, so the cleared values are never
            // applied.
            passportIssueDate = null
            birthDate = null
            passportIssueCountry = null
        }
        var emirateID: String? = null
        var hideEidExpiry = false
        var hideEidNumber = false
        var eidExpirationDate: String? = null
        // Reads Emirates ID expiry and emirateID for Emirates ID logins and the passport expiry
        // date for non-UAE or unified logins, following the bits set in the title block.
        if ((dirtyFlags and 0x35001000000L) != 0L) {
            if ((dirtyFlags and 0x11000000000L) != 0L) {
                eidExpirationDate = if (user != null) user.eidExpirationDate else null
                hideEidExpiry = (dirtyFlags and 0x1000000000L) != 0L && eidExpirationDate == null
            }
            if ((dirtyFlags and 0x20000000000L) != 0L && user != null) {
                passportExpirationDate = user.passportExpirationDate
            }
            if ((dirtyFlags and 0x4001000000L) != 0L) {
                emirateID = if (user != null) user.emirateID else null
                // A null emirateID hides the ID-number row only when the 0x1000000 bit is set,
                // meaning the login is not unified-without-passport-number.
                hideEidNumber = if ((dirtyFlags and 0x1000000L) != 0L) emirateID == null else false
            }
        }
        val eidNumberFlag = dirtyFlags and 0x10000L
        var isEidNumberShown = false
        // Runs only when the user is not NON_UAE-with-passport; in that case the row stays hidden
        // for a unified login with no passport number, even if an emirateID exists.
        if (eidNumberFlag != 0L) {
            if (isUnifiedWithoutPassportNumber) {
                hideEidNumber = true
            }
            if (eidNumberFlag != 0L) {
                dirtyFlags = dirtyFlags or (if (hideEidNumber) 134217728L else 67108864L)
            }
            isEidNumberShown = !hideEidNumber
        }
        val eidExpiryFlag = dirtyFlags and 0x10000000000000L
        var isEidExpiryShown = false
        // Same rule for the expiry row: a unified login with an empty passport expiry date hides
        // it whatever the Emirates ID expiry holds.
        if (eidExpiryFlag != 0L) {
            if (isUnifiedWithoutPassportExpiry) {
                hideEidExpiry = true
            }
            if (eidExpiryFlag != 0L) {
                dirtyFlags = dirtyFlags or (if (hideEidExpiry) 32768L else 16384L)
            }
            isEidExpiryShown = !hideEidExpiry
        }
        val userBindFlags = dirtyFlags and 9L
        var eidNumberValue: String? = null
        var eidExpiryValue: String? = null
        if (userBindFlags != 0L) {
            // isNonUae now also covers unified logins, so both show passport number and passport
            // expiry, and only Emirates ID logins show emirateID and eidExpirationDate.
            eidNumberValue = if (isNonUae) passportNumber else emirateID
            eidExpiryValue = if (!isNonUae) eidExpirationDate else passportExpirationDate
        }
        var isEidNumberVisible = false
        var isEidExpiryVisible = false
        if (userBindFlags != 0L) {
            // For example, a NON_UAE user with a passport number sees both rows even when the
            // expiry value is empty; all other users use the computed shown flags.
            isEidNumberVisible = if (isNonUaeWithPassport) true else isEidNumberShown
            isEidExpiryVisible = if (isNonUaeWithPassport) true else isEidExpiryShown
        }
        // Every user-driven row gets its visibility, title and value together, and only when the
        // user changed or on the initial bind.
        if (userBindFlags != 0L) {
            TextViewBindingAdapter.setText(EIDInfoTitle, infoTitle)
            ETDOB.setVisible(isDobVisible)
            ETDOB.setTitle(dobTitle)
            ETDOB.setValue(birthDate)
            ETEIDExpirayDate.setVisible(isEidExpiryVisible)
            ETEIDExpirayDate.setTitle(eidExpiryTitle)
            ETEIDExpirayDate.setValue(eidExpiryValue)
            ETEIDIssueData.setVisible(isEidIssueDataVisible)
            ETEIDIssueData.setTitle(issueDateTitle)
            ETEIDIssueData.setValue(passportIssueDate)
            ETEIDNumber.setVisible(isEidNumberVisible)
            ETEIDNumber.setTitle(eidNumberTitle)
            ETEIDNumber.setValue(eidNumberValue)
            ETEmail.setValue(email)
            ETName.setValue(name)
            ETNationality.setVisible(isNationalityVisible)
            ETNationality.setTitle(nationalityTitle)
            ETNationality.setValue(passportIssueCountry)
            ETPhoneNumber.setValue(phone)
            ETResidenceCountry.setVisible(isResidenceCountryVisible)
            ETResidenceCountry.setValue(residenceCountry)
            ETTRN.setVisible(isTrnVisible)
            ETTRN.setValue(trn)
            TVMsg.setText(msgText)
            disclaimerView.setVisible(isDisclaimerVisible)
        }
        // Runs only on the initial bind or after invalidateAll: static titles, hidden separators
        // on the nationality and TRN rows, an enabled update button and the back-button listener.
        if ((dirtyFlags and 8L) != 0L) {
            ETEmail.setTitle(ETEmail.resources.getString(R.string.login_email_title))
            ETName.setTitle(ETName.resources.getString(R.string.pins_profile_name_title))
            val nationalitySeparator = ETNationality.binding.separatorView
            nationalitySeparator.setVisible(false)
            ETPhoneNumber.setTitle(ETPhoneNumber.resources.getString(R.string.login_phone_title))
            ETResidenceCountry.setTitle(ETResidenceCountry.resources.getString(R.string.pins_profile_residence_country_title))
            val trnSeparator = ETTRN.binding.separatorView
            trnSeparator.setVisible(false)
            ETTRN.setTitle(ETTRN.resources.getString(R.string.pins_profile_trn_title))
            TVCompanyEmail.setTitle(TVCompanyEmail.resources.getString(R.string.company_email))
            TVCompanyMobile.setTitle(TVCompanyMobile.resources.getString(R.string.pins_profile_company_mobile_title))
            TVCompanyName.setTitle(TVCompanyName.resources.getString(R.string.employee_company_name))
            TVLegalForm.setTitle(TVLegalForm.resources.getString(R.string.legal_form))
            TVLicenceEndDate.setTitle(TVLicenceEndDate.resources.getString(R.string.licence_expiry_date))
            TVLicenceIssueDate.setTitle(TVLicenceIssueDate.resources.getString(R.string.licence_issue_date))
            TVLicenceSource.setTitle(TVLicenceSource.resources.getString(R.string.licence_source))
            TVSinatoryType.setTitle(TVSinatoryType.resources.getString(R.string.pins_profile_signatory_type_title))
            TVTRN.setTitle(TVTRN.resources.getString(R.string.pins_profile_trn_title))
            TVTradeLicenceNumber.setTitle(TVTradeLicenceNumber.resources.getString(R.string.property_trade_licence_number))
            btnUpdateCompany.enabled(true)
            toolbar.setOnBackBtnClickListener(mCallback6)
        }
        // Company rows are rebound on a company change; name, dates, signatory type, TRN and trade
        // licence number have no visibility rule and always stay shown.
        if ((dirtyFlags and 0xaL) != 0L) {
            TVCompanyEmail.setVisible(isCompanyEmailVisible)
            TVCompanyEmail.setValue(companyEmail)
            TVCompanyMobile.setVisible(isCompanyMobileVisible)
            TVCompanyMobile.setValue(mobileNumber)
            TVCompanyName.setValue(companyName)
            TVLegalForm.setVisible(isLegalFormVisible)
            TVLegalForm.setValue(legalFormName)
            TVLicenceEndDate.setValue(licenseExpiryDate)
            TVLicenceIssueDate.setValue(licenseIssueDate)
            TVLicenceSource.setVisible(isLicenceSourceVisible)
            TVLicenceSource.setValue(licenceSourceName)
            TVSinatoryType.setValue(signatoryType)
            TVTRN.setValue(companyTrn)
            TVTradeLicenceNumber.setValue(tradeLicenseNumber)
        }
        // With a null view model, or one whose action is null, the button gets an empty handler,
        // so taps do nothing.
        if ((dirtyFlags and 0xcL) != 0L) {
            // The button takes its click lambda (onClickListener): its inner button handles the taps.
            btnUpdateCompany.onClickListener = updateCompanyProfile ?: {}
        }
    }

    // The callback id is ignored because only the back button uses it; with no view model the tap
    // is dropped, and otherwise Dismiss is posted to the view model's event holder.
    override fun _internalCallbackOnClick(callbackArg: Int) {
        val viewModel = mViewModel
        if (viewModel != null) {
            viewModel._event.setValue(EditProfileEvent.Dismiss)
        }
    }

    // Maps view ids to array slots 26 to 46, so that mapBindings places views with ids but no
    // expressions, such as the tab layout in slot 41, where the constructor casts them.
    companion object {
        @JvmField
        val sViewsWithIds: android.util.SparseIntArray = android.util.SparseIntArray()
        init {
            sViewsWithIds.put(2131364003, 26)
            sViewsWithIds.put(2131364418, 27)
            sViewsWithIds.put(2131363067, 28)
            sViewsWithIds.put(2131362782, 29)
            sViewsWithIds.put(2131362962, 30)
            sViewsWithIds.put(2131361912, 31)
            sViewsWithIds.put(2131362036, 32)
            sViewsWithIds.put(2131361899, 33)
            sViewsWithIds.put(2131362770, 34)
            sViewsWithIds.put(2131364704, 35)
            sViewsWithIds.put(R.id.ImageIconAlert, 36)
            sViewsWithIds.put(R.id.IVImg, 37)
            sViewsWithIds.put(2131361804, 38)
            sViewsWithIds.put(2131361885, 39)
            sViewsWithIds.put(2131361968, 40)
            sViewsWithIds.put(R.id.tabs, 41)
            sViewsWithIds.put(2131362803, 42)
            sViewsWithIds.put(2131361883, 43)
            sViewsWithIds.put(2131362992, 44)
            sViewsWithIds.put(2131362990, 45)
            sViewsWithIds.put(2131363471, 46)
        }
    }
}
