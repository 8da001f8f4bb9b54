// Stands in for the backend endpoints of my profile (UserService primary contacts, OTPService
// profile switch, CompanyService licence look-ups): each signed-in user's primary contacts (added
// by Emirates ID or unified number, one of them the default, removable), switching the acting
// profile to one of the user's companies (or back to the individual), which issues fresh tokens,
// and refreshing the selected company's data from the licence register (DED).
package server

/**
 * The licence register (CompanyDetailsResponse) by trade licence number: the latest company data, its origin and type
 * under the keys the app reads (CompanyOrigin, CompanyType).
 */
internal val licenceRegister = mapOf(
    "CN-1234567" to mapOf<String, Any?>(
        "tradeLicenseNumber" to "CN-1234567", "licenseSourceId" to 1020L, "licenseSourceEn" to "Abu Dhabi DED",
        "companyNameEn" to "Saeed Properties LLC", "companyNameAr" to "سعيد للعقارات", "companyOrigin" to "Inside_UAE", "companyType" to "HEADQUARTERS", "legalFormId" to 1L,
        "legalFormEn" to "Limited Liability Company", "licenseIssueDate" to "2020-03-01",
        "licenseExpiryDate" to "2027-03-01", "firstIssuanceDate" to "2015-03-01",
        "companyEmail" to "info@saeedproperties.example", "mobileNumber" to "0501234000",
        "taxRegistrationNumber" to "100200300400003", "companyId" to 2001L, "businessFlags" to emptyList<String>(),
    ),
    // a licensed company (an owner the app can name as a party) with no company account in the app yet (no user holds it)
    "CN-7654321" to mapOf<String, Any?>(
        "tradeLicenseNumber" to "CN-7654321", "licenseSourceId" to 1L, "licenseSourceEn" to "KEZAD",
        "companyNameEn" to "Falcon Trading LLC", "companyNameAr" to "فالكون", "companyOrigin" to "Inside_UAE", "companyType" to "HEADQUARTERS", "legalFormId" to 1L,
        "legalFormEn" to "Limited Liability Company", "licenseIssueDate" to "2022-05-01",
        "licenseExpiryDate" to "2027-05-01", "firstIssuanceDate" to "2018-05-01", "establishmentDate" to "2018-05-01",
        "companyEmail" to "info@falcontrading.example", "mobileNumber" to "0507654000",
        "taxRegistrationNumber" to "100200300400077", "companyId" to 2002L, "businessFlags" to emptyList<String>(),
    ),
)

fun profileRoutes(store: Store): List<Route> = ProfileRoutes(store).let {
    listOf(
        Route("POST", "authentication-service/api/v1/contact/fetchPrimaryContact", it::contacts),
        Route("POST", "authentication-service/api/v1/contact/add-contact", it::addOrSelect),
        Route("DELETE", "authentication-service/api/v1/contact/remove-contact/{id}", it::remove),
        Route("GET", "authentication-service/api/v1/user/profile-switch", it::switchProfile),
        Route("GET", "owner-service/api/v1/legal-form/lookup", it::legalForms),
        Route("GET", "owner-service/api/v1/trade-license-source/lookup", it::licenseSources),
        Route("GET", "owner-service/api/v1/company-exists", it::companyExists),
        Route("GET", "owner-service/api/v1/fetch-company/license/{licenseNumber}", it::dedCompany),
        Route("PUT", "owner-service/api/v1/update-company-per-ded", it::updateFromDed),
    )
}

private class ProfileRoutes(val store: Store) {

    /** Primary contacts (PrimaryContactResponse) per user id, in the order they were added. */
    val contacts = mutableMapOf<Long, MutableList<MutableMap<String, Any?>>>()

    private fun of(userId: Long) = contacts.getOrPut(userId) { mutableListOf() }

    fun contacts(call: Call) = store.signedIn(call) { userId ->
        Json.reply(mapOf("primaryContactDTOList" to of(userId)))
    }

    /**
     * One endpoint for both calls: a body with an id (SelectUserPrimaryContactRequest) makes that
     * contact the default; a body with eidOrUnified (AddUserPrimaryContactRequest) adds a contact,
     * the default when it is the first. A person known to the store lends the contact its name.
     */
    fun addOrSelect(call: Call) = store.signedIn(call) { userId ->
        val body = call.jsonObject()
        val list = of(userId)
        val id = (body["id"] as Number?)?.toLong()
        if (id != null) {
            val contact = list.find { it["id"] == id } ?: return@signedIn Json.error(404, "404", "Unknown contact")
            list.forEach { it["isDefault"] = it === contact }
            return@signedIn Json.reply(contact)
        }
        val eid = body["eidOrUnified"] as String? ?: return@signedIn Json.error(400, "400", "eidOrUnified is required")
        if (list.any { it["eidOrUnified"] == eid }) return@signedIn Json.error(409, "409", "The contact is already added")
        val person = store.users.find { it["eid"] == eid || it["unifiedNumber"] == eid }
        val contact = mutableMapOf<String, Any?>(
            "id" to store.newId(), "eidOrUnified" to eid, "email" to body["email"], "mobile" to body["mobile"],
            "isDefault" to list.isEmpty(), "nameEn" to (person?.get("customerNameEn") ?: "Contact $eid"),
            "nameAr" to person?.get("customerNameAr"), "nationalityEn" to person?.get("nationalityEn"),
            "nationalityAr" to person?.get("nationalityAr"), "dateOfBirth" to body["dateOfBirth"], "userId" to userId,
        )
        list += contact
        Json.reply(contact)
    }

    fun remove(call: Call) = store.signedIn(call) { userId ->
        val id = call.params["id"]!!.toLong()
        if (!of(userId).removeAll { it["id"] == id }) return@signedIn Json.error(404, "404", "Unknown contact")
        Json.reply(mapOf("result" to true))
    }

    /** Marks the chosen company (none for the individual) selected in the user's profile. */
    fun switchProfile(call: Call) = store.signedInUser(call) { user ->
        val companyId = call.query["companyId"]?.toLongOrNull()
        @Suppress("UNCHECKED_CAST")
        val companies = user["companyUserSubTypes"] as List<MutableMap<String, Any?>>?
        if (companyId != null && companies?.none { (it["companyId"] as Number?)?.toLong() == companyId } != false)
            return@signedInUser Json.error(404, "404", "Unknown company")
        companies?.forEach { it["selected"] = (it["companyId"] as Number?)?.toLong() == companyId }
        Json.reply(store.issueToken(user["userId"] as Long))
    }

    /** Legal forms as LegalFormJsonAdapter reads them. */
    val legalForms = listOf(
        mapOf("legalFormID" to 1L, "legalFormNameEn" to "Limited Liability Company", "legalFormNameAr" to "Limited Liability Company"),
        mapOf("legalFormID" to 2L, "legalFormNameEn" to "Sole Establishment", "legalFormNameAr" to "Sole Establishment"))

    /** Licence sources as TradeLicenseSourceJsonAdapter reads them; 1020 is the DED (the one edit profile refreshes from). */
    val licenseSources = listOf(
        mapOf("id" to 1020L, "tradeLicenseSourceNameEn" to "Abu Dhabi DED", "tradeLicenseSourceNameAr" to "Abu Dhabi DED"),
        mapOf("id" to 1L, "tradeLicenseSourceNameEn" to "KEZAD", "tradeLicenseSourceNameAr" to "KEZAD"),
        mapOf("id" to 2L, "tradeLicenseSourceNameEn" to "ADGM", "tradeLicenseSourceNameAr" to "ADGM"))

    val register = licenceRegister

    fun legalForms(call: Call) = store.signedIn(call) { Json.reply(mapOf("result" to mapOf("legalForms" to legalForms))) }

    fun licenseSources(call: Call) = store.signedIn(call) { Json.reply(mapOf("result" to licenseSources)) }

    fun companyExists(call: Call) = store.signedIn(call) {
        val company = register[call.query["licenseNo"]]?.takeIf { it["licenseSourceId"].toString() == call.query["licenseSourceId"] }
        Json.reply(mapOf("result" to mapOf("companyExists" to (company != null), "companyUserExists" to store.users.any { user ->
            (user["companyUserSubTypes"] as List<*>?).orEmpty().any { (it as Map<*, *>)["companyId"] == company?.get("companyId") } },
            "companyDetails" to company)))
    }

    fun dedCompany(call: Call) = store.signedIn(call) {
        val company = register[call.params["licenseNumber"]] ?: return@signedIn Json.error(404, "404", "Unknown licence")
        Json.reply(mapOf("result" to company))
    }

    /** Copies the register's data into the user's selected company. */
    fun updateFromDed(call: Call) = store.signedInUser(call) { user ->
        @Suppress("UNCHECKED_CAST")
        val company = (user["companyUserSubTypes"] as List<MutableMap<String, Any?>>?)?.find { it["selected"] == true }
            ?: return@signedInUser Json.error(400, "400", "No company is selected")
        val latest = register[company["tradeLicenseNumber"]] ?: return@signedInUser Json.error(404, "404", "Unknown licence")
        for (key in listOf("companyEmail", "mobileNumber", "licenseIssueDate", "licenseExpiryDate", "companyOrigin"))
            company[key] = latest[key]
        company["legalFormId"] = latest["legalFormId"].toString()
        company["licenseSourceId"] = latest["licenseSourceId"].toString()
        Json.reply(mapOf("result" to true))
    }
}
