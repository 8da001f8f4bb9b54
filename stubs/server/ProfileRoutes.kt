// Stands in for the backend endpoints of my profile (UserService primary contacts, OTPService
// profile switch): each signed-in user's primary contacts (added by Emirates ID or unified number,
// one of them the default, removable) and switching the acting profile to one of the user's
// companies (or back to the individual), which issues fresh tokens.
package server

fun profileRoutes(store: Store): List<Route> = ProfileRoutes(store).let {
    listOf(
        Route("POST", "authentication-service/api/v1/contact/fetchPrimaryContact", it::contacts),
        Route("POST", "authentication-service/api/v1/contact/add-contact", it::addOrSelect),
        Route("DELETE", "authentication-service/api/v1/contact/remove-contact/{id}", it::remove),
        Route("GET", "authentication-service/api/v1/user/profile-switch", it::switchProfile),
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
        val companies = user["companies"] as List<MutableMap<String, Any?>>?
        if (companyId != null && companies?.none { (it["id"] as Number?)?.toLong() == companyId } != false)
            return@signedInUser Json.error(404, "404", "Unknown company")
        companies?.forEach { it["selected"] = (it["id"] as Number?)?.toLong() == companyId }
        Json.reply(store.issueToken(user["userId"] as Long))
    }
}
