// Stands in for the backend endpoints of the home feed, the services catalogue and appointments
// (HomeLandingService, ServiceListService, PropertyService market data, AppointmentService): the
// home carousels and their services, the catalogue with its sub-services, pre-validation, and
// appointment locations, day slots and bookings (a booked slot reads back as BOOKED).
package server

import java.time.LocalDate

fun homeRoutes(store: Store): List<Route> = HomeRoutes(store).let {
    listOf(
        Route("GET", "property-service/api/v1/carousel", it::carousels),
        Route("GET", "workflow-service/api/v1/carousel/general/service/{carouselID}", it::carouselServices),
        Route("GET", "property-service/api/v1/carousel/market-data", it::marketData),
        Route("GET", "wp-json/custom/v1/services-posts/", it::news),
        Route("GET", "workflow-service/api/v1/workflow/apptype-persona", it::serviceList),
        Route("POST", "workflow-service/api/v1/validate/application", it::validate),
        Route("GET", "sale-service/api/v1/appointment/locations", it::appointmentLocations),
        Route("GET", "sale-service/api/v1/appointment/slots/{locationId}", it::slots),
        Route("POST", "sale-service/api/v1/appointment/{applicationId}", it::book),
        Route("GET", "sale-service/api/v1/appointment/{applicationId}", it::appointments),
    )
}

private class HomeRoutes(val store: Store) {

    private fun sub(slug: String, en: String, mobile: Boolean = true) = mapOf(
        "serviceNameEn" to en, "serviceNameAr" to null, "descriptionEn" to "$en service", "descriptionAr" to null,
        "slug" to slug, "mobileEnabled" to mobile, "serviceId" to null,
    )

    private fun group(slug: String, en: String, vararg subs: Map<String, Any?>) = mapOf(
        "serviceNameEn" to en, "serviceNameAr" to null, "slugLocalizationKey" to null, "slug" to slug,
        "servicesList" to subs.toList(),
    )

    /** The catalogue (MainServiceResponse): groups by slug, each leaf's slug a ServiceType name the hub starts a flow for. */
    val services = listOf(
        group("LEASING_SERVICES", "Leasing services",
            sub("LEASE_REGISTRATION", "Lease registration"), sub("LEASE_RENEWAL", "Lease renewal"),
            sub("LEASE_CANCEL", "Lease cancellation"), sub("LEASE_AMENDMENT", "Lease amendment"),
            sub("LEASE_CLOSURE", "Lease closure"), sub("LEASE_TERMINATE_BY_COURT", "Lease termination by court order")),
        group("TRANSACTIONS_SERVICES", "Transactions services",
            sub("SELL_PROPERTY", "Sell property"), sub("MORTGAGE_RELEASE", "Mortgage release"),
            sub("MORTGAGE_MODIFICATION", "Mortgage modification"),
            sub("ISSUE_CERTIFICATE_VALUATION_LAND", "Valuation certificate"),
            sub("ISSUE_CERTIFICATE_VALUATION_UNIT", "Valuation certificate of a unit"),
            sub("MUSATAHA_CONTRACT_REGISTRATION", "Musataha contract registration"),
            sub("MORTGAGE_REGISTRATION_LAND", "Mortgage registration"), sub("MORTGAGE_REGISTRATION_UNIT", "Mortgage registration of a unit"),
            sub("MORTGAGE_NATIONAL_HOUSING_LOAN", "National housing loan mortgage"), sub("RENT_PAYMENT", "Rent payment"),
            sub("LONG_LEASE_TO_MUSATAHA", "Transfer to Musataha"), sub("WAIVER_MUSATAHA", "Waiver of Musataha"),
            sub("ADD_POA", "Register a POA"), sub("TERMINATE_POA", "Terminate a POA"),
            sub("REGISTER_PMA_AGREEMENT", "Register a PMA agreement"), sub("PMA_AMENDMENT", "Amend a PMA agreement"),
            sub("PMA_RENEW", "Renew a PMA agreement"), sub("PMA_CANCELLATION", "Cancel a PMA agreement"),
            sub("ISSUE_CERTIFICATE_TITLE_DEED_UNIT", "Title deed certificate"),
            sub("ISSUE_CERTIFICATE_TITLE_DEED_LAND", "Title deed certificate of a land"),
            sub("ISSUE_CERTIFICATE_OWNERSHIP", "Ownership certificate"), sub("ISSUE_CERTIFICATE_SITE_PLAN_LAND", "Site plan"),
            sub("ISSUE_CERTIFICATE_VERIFICATION_CERTIFICATE_UNIT", "Verification certificate of a unit"),
            sub("ISSUE_CERTIFICATE_VERIFICATION_CERTIFICATE_LAND", "Verification certificate of a land")),
        group("COMPANY_SERVICES", "Company services",
            sub("ADD_COMPANY", "Add company"), sub("UPDATE_COMPANY", "Update company"), sub("ADD_EMPLOYEE", "Add employee"),
            sub("CANCEL_BROKER_CARD", "Cancel broker card", mobile = false)),
        group("DISPUTE_SERVICES", "Dispute services",
            sub("DISPUTE_REGISTRATION", "Register a dispute"), sub("DRC_EXECUTION_STAMP", "Request an execution stamp")),
        group("PROFESSIONS_LICENSING_SERVICES", "Professions licensing services",
            sub("LICENSE_BROKER_COMPANY", "Broker company licence"), sub("LICENSE_BROKER_EMPLOYEE", "Broker employee licence"),
            sub("LICENSE_BROKER_INDIVIDUAL", "Individual broker licence"),
            sub("LICENSE_PRIMARY_DEVELOPER", "Primary developer licence"), sub("LICENSE_SECONDARY_DEVELOPER", "Secondary developer licence"),
            sub("LICENSE_EVALUATOR_COMPANY", "Evaluator company licence"), sub("LICENSE_EVALUATOR_EMPLOYEE", "Evaluator employee licence"),
            sub("LICENSE_AUCTIONEER_COMPANY", "Auctioneer company licence"), sub("LICENSE_AUCTIONEER_EMPLOYEE", "Auctioneer employee licence"),
            sub("LICENSE_SURVEYOR_COMPANY", "Surveying company licence"), sub("LICENSE_SURVEYOR_EMPLOYEE", "Surveying employee licence"),
            sub("ESCROW_TRUSTEE_ACCOUNT", "Escrow account trustee")),
        group("PERMITS_SERVICES", "Permits services", sub("PROJECT_LAUNCH_PERMIT_ISSUANCE", "Project launch permit"),
            sub("LOCAL_EXHIBITION_PERMIT_ISSUANCE", "Local exhibition permit"),
            sub("INTERNATIONAL_EXHIBITION_PERMIT_ISSUANCE", "International exhibition permit"),
            sub("OFF_PLAN_SALE_ADVERTISEMENT_PERMIT_ISSUANCE", "Off-plan advertisement permit"),
            sub("OFF_PLAN_SALE_MARKETING_PERMIT_ISSUANCE", "Off-plan marketing permit")),
    )

    private fun carousel(id: Long, name: String, type: String, subType: String?, order: Int) = mapOf(
        "id" to id, "name" to name, "nameAr" to null, "type" to type, "subType" to subType,
        "description" to null, "descriptionAr" to null, "active" to true, "order" to order,
        "pageIdentification" to 1, "totalCount" to 0,
    )

    /** The home feed's carousels (CarouselResponse), in their display order. */
    val carousels = listOf(
        carousel(1, "Popular services", "SERVICE", null, 1),
        carousel(2, "Market data", "STATIC", "MARKET_DATA_REPORT", 2),
        carousel(3, "Projects", "PROJECT", null, 3),
        carousel(4, "Professions", "PROFESSION", null, 4),
        carousel(5, "My properties", "PROPERTY", null, 5),
        carousel(6, "Latest news", "STATIC", "LATEST_NEWS", 6),
    )

    private fun post(id: Long, date: String, title: String, minutes: Int) = mapOf(
        "id" to id, "date" to date, "title" to title, "reading_time" to minutes, "image" to null,
        "link" to "https://services.portal.example/news/$id",
    )

    /** The news site's posts (NewsContainer), newest first, per language. */
    val news = mapOf(
        "englishNews" to listOf(post(11, "2026-12-01", "New leasing rules", 3), post(12, "2026-11-20", "Market report", 5)),
        "arabicNews" to listOf(post(21, "2026-12-01", "New leasing rules (ar)", 3)),
    )

    /** Services shown per services carousel (slugs of catalogue groups). */
    val carouselSlugs = mapOf(1L to listOf("LEASING_SERVICES", "TRANSACTIONS_SERVICES"))

    val locations = listOf(
        mapOf("id" to 1L, "locationId" to 101L, "locationNameEn" to "Abu Dhabi Customer Happiness Centre",
            "locationNameAr" to null, "capacity" to 2L, "slotWindow" to 30L),
        mapOf("id" to 2L, "locationId" to 102L, "locationNameEn" to "Al Ain Customer Happiness Centre",
            "locationNameAr" to null, "capacity" to 2L, "slotWindow" to 30L),
    )

    val slotTimes = listOf("09:00", "09:30", "10:00", "10:30")

    /** Bookings made through [book]: applicationId, locationId, visitDate, startTime, endTime, status. */
    val bookings = mutableListOf<Map<String, Any?>>()

    /** A guest's feed (platform 2) has no properties carousel. */
    fun carousels(call: Call) = store.signedIn(call) {
        Json.reply(mapOf("result" to carousels.filter { it["type"] != "PROPERTY" || call.query["platform"] == "1" }))
    }

    fun carouselServices(call: Call) = store.signedIn(call) {
        val slugs = carouselSlugs[call.params["carouselID"]!!.toLong()] ?: emptyList()
        Json.reply(mapOf("result" to services.filter { it["slug"] in slugs }))
    }

    fun marketData(call: Call) = store.signedIn(call) {
        Json.reply(mapOf("result" to listOf(
            mapOf("totalSaleVolume" to 120.0, "totalSaleValue" to 250_000_000.0, "totalMortgageVolume" to 40.0,
                "totalMortgageValue" to 90_000_000.0, "asOfDate" to LocalDate.now().toString(), "term" to "WEEKLY"),
            mapOf("totalSaleVolume" to 510.0, "totalSaleValue" to 1_040_000_000.0, "totalMortgageVolume" to 170.0,
                "totalMortgageValue" to 380_000_000.0, "asOfDate" to LocalDate.now().toString(), "term" to "MONTHLY"),
        )))
    }

    /** The news feed is the public site's, read without a session. */
    fun news(call: Call) = Json.reply(news)

    fun serviceList(call: Call) = store.signedIn(call) { Json.reply(mapOf("result" to services)) }

    /**
     * No validation errors, except for plot 666, which stands for a property under an open
     * application, and an ADD_COMPANY licence the licence register does not hold (ProfileRoutes); a PMA
     * contract's change is refused while sub-PMAs stand under it (PmaRoutes).
     */
    fun validate(call: Call) = store.signedIn(call) {
        val body = Store.normalize(call.json()) as Map<*, *>? ?: emptyMap<String, Any?>()
        val unknownLicence = body["applicationType"] == "ADD_COMPANY" &&
            licenceRegister[body["licenseNumber"]]?.get("licenseSourceId")?.toString() != body["licenseSourceId"]?.toString()
        val errors = if (unknownLicence) listOf(mapOf("failureCode" to "TRADE_LICENSE_NOT_FOUND"))
            else if (body["plotId"] == 666L || (body["plotIds"] as List<*>?)?.contains(666L) == true)
            listOf(mapOf("failureCode" to "CONCURRENT_APPLICATION", "concurrentApplicationNumber" to listOf("APP-666")))
            else emptyList()
        Json.reply(mapOf("result" to (pmaSubContractsRefusal(store, call, body) ?: mapOf("validationErrors" to errors))))
    }

    fun appointmentLocations(call: Call) = store.signedIn(call) { Json.reply(mapOf("result" to locations)) }

    /** The next three days from tomorrow, each slot BOOKED once its location holds as many bookings as capacity. */
    fun slots(call: Call) = store.signedIn(call) {
        val locationId = call.params["locationId"]!!.toLong()
        val location = locations.find { it["locationId"] == locationId }
            ?: return@signedIn Json.error(404, "404", "Unknown location")
        val days = (1L..3L).map { LocalDate.now().plusDays(it).toString() }.map { day ->
            mapOf("visitDate" to day, "window" to location["slotWindow"], "slots" to slotTimes.map { time ->
                val taken = bookings.count { it["locationId"] == locationId && it["visitDate"] == day && it["startTime"] == time }
                mapOf("slotTime" to time, "status" to if (taken >= location["capacity"] as Long) "BOOKED" else "AVAILABLE")
            })
        }
        Json.reply(mapOf("result" to days))
    }

    /** Books {locationId, visitDate, slot} for the application; a full slot is refused. */
    fun book(call: Call) = store.signedIn(call) {
        val applicationId = call.params["applicationId"]!!.toLong()
        val locationId = (call.jsonObject()["locationId"] as Number).toLong()
        val body = call.jsonObject()
        val location = locations.find { it["locationId"] == locationId }
            ?: return@signedIn Json.error(404, "404", "Unknown location")
        val day = body["visitDate"] as String? ?: return@signedIn Json.error(400, "400", "visitDate is required")
        val time = body["slot"] as String? ?: return@signedIn Json.error(400, "400", "slot is required")
        if (time !in slotTimes) return@signedIn Json.error(400, "400", "Unknown slot")
        val taken = bookings.count { it["locationId"] == locationId && it["visitDate"] == day && it["startTime"] == time }
        if (taken >= location["capacity"] as Long) return@signedIn Json.error(409, "409", "The slot is fully booked")
        val end = java.time.LocalTime.parse(time).plusMinutes(location["slotWindow"] as Long).toString()
        bookings.removeAll { it["applicationId"] == applicationId }
        val booked = mapOf("applicationId" to applicationId, "locationId" to locationId, "visitDate" to day,
            "startTime" to time, "endTime" to end, "status" to "BOOKED", "window" to location["slotWindow"])
        bookings += booked
        Json.reply(mapOf("result" to booked))
    }

    fun appointments(call: Call) = store.signedIn(call) {
        val applicationId = call.params["applicationId"]!!.toLong()
        Json.reply(mapOf("result" to bookings.filter { it["applicationId"] == applicationId }))
    }
}
