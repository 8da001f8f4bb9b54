// Stands in for the backend's data: users and their sign-in details, tokens, OTP pins, tasks,
// notifications, configs, lookups and gateway payments. Seeded from stubs/server/seed.json and
// kept in memory; what a client posts changes it.
package server

import java.io.File

class Payment(val id: Long, val amount: Double, val successUrl: String, val failUrl: String) {
    var paid = false
}

@Suppress("UNCHECKED_CAST")
class Store(seedFile: File) {
    private val seed = normalize(Json.adapter.fromJson(seedFile.readText())) as Map<String, Any?>

    /** The one OTP code the stand-in's SMS "sends". */
    val otp = seed["otp"] as String
    val users = list("users")
    val tasks = list("tasks")
    val notifications = list("notifications")
    val configs = list("configs")
    val locations = list("locations")
    val occupantRelations = list("occupantRelations")
    /** ThinkProp certificates by holder's Emirates ID (eID) and profession type (RegistrationRoutes's EID check reads them). */
    val thinkPropCertificates = list("thinkPropCertificates")
    val deviceTokens = mutableMapOf<String, Map<String, Any?>>()
    /** Company registrations made in the app, by application id (RegistrationRoutes). */
    val companyApplications = mutableMapOf<Long, MutableMap<String, Any?>>()
    /** POA applications made in the app, by application id (PoaRoutes). */
    val poaApplications = mutableMapOf<Long, MutableMap<String, Any?>>()
    val pmaApplications = mutableMapOf<Long, MutableMap<String, Any?>>()
    /** Developer permits made in the app, by application id (PermitsRoutes). */
    val permitApplications = mutableMapOf<Long, MutableMap<String, Any?>>()
    /** Professional registrations made in the app, by application id (RegistrationRoutes). */
    val professionalApplications = mutableMapOf<Long, MutableMap<String, Any?>>()
    /** Documents uploaded to each application (DocumentUploadResponse), by application id (RegistrationRoutes keeps them). */
    val uploadedDocuments = mutableMapOf<Long, MutableList<Map<String, Any?>>>()
    /** Certificates requested in the app, by application id (ApplicationsRoutes). */
    val certificateApplications = mutableMapOf<Long, MutableMap<String, Any?>>()
    /** The mortgage each mortgage modification or release made in the app is made from, by application id (MortgageMusatahaSaleRoutes reads it). */
    val modificationMortgages = mutableMapOf<Long, Long?>()
    /** The type of each application the workflow service's create route made, by id (DisputeLeaseRoutes, MortgageMusatahaSaleRoutes read it). */
    val madeTypes = mutableMapOf<Long, String>()
    /** Other applications made in the app, as the applications manager's rows (ApplicationsRoutes reads their history). */
    val madeApplications = mutableListOf<MutableMap<String, Any?>>()
    /** The flow's record (with its applicationDetails) of an application made in the app or seeded, by id: its row follows its step. */
    val madeRecords = mutableMapOf<Long, Map<String, Any?>>()
    /** The total of the fee breakdown last served for an application, by id: what paying it takes (PropsRoutes). */
    val feeTotals = mutableMapOf<Long, Double>()
    /**
     * Lease applications by id, as the lease route serves them (DisputeLeaseRoutes keeps them); a tenant's approval
     * (ApplicationsRoutes) and the paid registration fee (PropsRoutes) move them on.
     */
    val leases = mutableMapOf<Long, MutableMap<String, Any?>>()
    /** Payment receipts (DocumentUploadResponse) of paid applications, each with its payer's userId (PropsRoutes keeps them). */
    val paymentReceipts = mutableListOf<Map<String, Any?>>()

    private var nextId = 10_001L
    private val accessTokens = mutableMapOf<String, Long>()
    private val refreshTokens = mutableMapOf<String, Long>()
    private val pins = mutableMapOf<String, Long>()
    private val uaePassCodes = mutableMapOf<String, Long>()
    private val payments = mutableMapOf<Long, Payment>()

    /** What books a gateway payment once it is marked paid (PropsRoutes books those it opened). */
    val onPaid = mutableListOf<() -> Unit>()

    fun newId(): Long = nextId++

    /** The number an application made in the app was given when made (its row in [madeApplications]), or null. */
    fun madeNumber(id: Long) = madeApplications.find { it["id"] == "$id" }?.get("applicationNumber") as String?

    private fun list(name: String) = seed[name] as MutableList<MutableMap<String, Any?>>

    fun login(user: Map<String, Any?>) = user["login"] as MutableMap<String, Any?>

    fun user(id: Long) = users.find { it["userId"] == id }

    fun userByEmail(email: String?) = users.find { (login(it)["email"] as String?).equals(email, ignoreCase = true) }

    /** A user by Emirates ID (its digits) or unified number. */
    fun userByIdNumber(key: String) =
        users.find { "${it["eid"]}".filter(Char::isDigit) == key.filter(Char::isDigit) || it["unifiedNumber"] == key }

    /** Whom [user] acts for: the id of the company selected in their profile, or their own user id. */
    fun actingFor(user: Map<String, Any?>): Long? =
        (user["companyUserSubTypes"] as List<Map<String, Any?>>?)?.find { it["selected"] == true }
            ?.let { (it["companyId"] as Number?)?.toLong() } ?: user["userId"] as Long?

    /** Whether [row] (a property or contract whose "holders" are user and company ids) is held by whom [user] acts for. */
    fun holds(user: Map<String, Any?>, row: Map<String, Any?>) = actingFor(user) in row["holders"] as List<*>

    /** The profile as the app reads it (UserResponse): the user without its sign-in details. */
    fun profile(user: Map<String, Any?>) = user - "login"

    /** A TokenResponse body; expires_in in seconds, as OAuth gives it. */
    fun issueToken(userId: Long): Map<String, Any?> {
        val access = "at-${newId()}"
        accessTokens[access] = userId
        val refresh = if (userId == GUEST) null else "rt-${newId()}".also { refreshTokens[it] = userId }
        return mapOf(
            "access_token" to access, "refresh_token" to refresh, "expires_in" to 3600L, "token_type" to "bearer",
        )
    }

    /**
     * The user a refresh token was issued to. It stays valid for later refreshes (the app may refresh
     * from several calls at once with the same token).
     */
    fun takeRefreshToken(token: String?): Long? = refreshTokens[token]

    /** The caller's user id, GUEST for a guest token, null for a missing or unknown token. */
    fun caller(call: Call): Long? = accessTokens[call.header("Authorization")?.substringAfterLast(' ')]

    fun openPin(userId: Long): String {
        pins.values.removeAll { it == userId }
        return "pin-${newId()}".also { pins[it] = userId }
    }

    fun pinUser(pinId: String?): Long? = pins[pinId]

    fun pinOf(userId: Long): String? = pins.entries.find { it.value == userId }?.key

    fun closePin(pinId: String) = pins.remove(pinId)

    fun newUaePassCode(userId: Long): String = "uaepass-${newId()}".also { uaePassCodes[it] = userId }

    /** The user an authorization code was issued to; each code is used once. */
    fun takeUaePassCode(code: String?): Long? = uaePassCodes.remove(code)

    fun newPayment(amount: Double, successUrl: String, failUrl: String) =
        Payment(newId(), amount, successUrl, failUrl).also { payments[it.id] = it }

    fun payment(id: Long?): Payment? = payments[id]

    /** Answers [handle] with the caller (a user id or GUEST), or 401 for a missing or unknown token. */
    fun signedIn(call: Call, handle: (Long) -> Reply): Reply =
        caller(call)?.let(handle) ?: Json.error(401, "401", "Unauthorized")

    /** Answers [handle] with the signed-in user; a guest token gets 401 like an unknown one. */
    fun signedInUser(call: Call, handle: (MutableMap<String, Any?>) -> Reply): Reply =
        caller(call)?.let(::user)?.let(handle) ?: Json.error(401, "401", "Unauthorized")

    companion object {
        const val GUEST = 0L

        /** Copies parsed JSON into mutable maps and lists, with whole numbers as Long. */
        fun normalize(value: Any?): Any? = when (value) {
            is Map<*, *> ->
                value.entries.associateTo(mutableMapOf<String, Any?>()) { it.key as String to normalize(it.value) }
            is List<*> -> value.mapTo(mutableListOf()) { normalize(it) }
            is Double -> if (value == Math.floor(value) && !value.isInfinite()) value.toLong() else value
            else -> value
        }
    }
}
