/*
 * Maps a selected Party into AddEmployeeDetails, stores it as the controller's employee and has
 * the controller fill the form with it and otherFields. It then returns a success LiveData of a
 * fixed list of field keys.
 */
package ae.mitevel.dari.features.application.addemployee

import ae.mitevel.dari.core.local.entity.NationalityType
import ae.mitevel.dari.core.local.entity.Party
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.request.AddEmployeeDetails

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

internal class EmployeeFieldDataMapper(private val controller: AddEmployeeController, private val otherFields: List<Any>) : (Party) -> LiveData<Result<List<String>>> {
    override fun invoke(it: Party): LiveData<Result<List<String>>> {
        // Request code of the party's nationality type
        val nationalityType = when (it.nationalityType) {
            // UAE gives 1 and GCC gives 2, while every other nationality type falls to 4.
            NationalityType.UAE -> 1
            NationalityType.GCC -> 2
            else -> 4
        }
        // Arguments are positional, so their order must match the AddEmployeeDetails constructor;
        // the last one is left null.
        val employeeDetails = AddEmployeeDetails(
            it.eid,
            it.unifiedNumber,
            it.phoneNumber,
            it.email,
            it.userId,
            it.nameEn,
            it.nameAr,
            it.nationalityId,
            nationalityType,
            it.passportNumber,
            it.passportIssueDate,
            it.passportExpiryDate,
            it.birthDate,
            it.nationalityEn,
            it.nationalityAr,
            null,
        )
        controller.employee = employeeDetails
        controller.fillEmployeeDetails(employeeDetails, otherFields)
        // The LiveData is created already holding this success value, so observers get it at once
        // without waiting on any request.
        return MutableLiveData<Result<List<String>>>(Result.success(listOf("EID", "NAME_AR", "NAME_EN", "NATIONALITY", "DOB", "PASSPORT_ISSUE_DATE", "PASSPORT_EXPIRY_DATE", "EMAIL", "PHONE_NUMBER", "USER_ROLE")))
    }
}
