// Stands in for the backend endpoints of the directory (DirectoryService): projects (paged, filtered
// by name, municipality and status), a project's details, progress reports and financial summary,
// professions (paged, filtered by name, profession type and owner type) and a profession's details with its
// employees.
package server

import java.time.LocalDate

fun directoryRoutes(store: Store): List<Route> = DirectoryRoutes(store).let {
    listOf(
        Route("GET", "property-service/api/v1/property/project", it::projects),
        Route("GET", "property-service/api/v1/property/project/{projectId}", it::project),
        Route("GET", "property-service/api/v1/directory/property/project-progress-report/{projectID}", it::reports),
        Route("GET", "property-service/api/v1/property/project-financial-summary/{projectId}", it::financialSummary),
        Route("GET", "reports/{file}", it::reportFile),
        Route("GET", "property-service/api/v1/property/profession", it::professions),
        Route("GET", "property-service/api/v1/property/professionByLicense", it::profession),
        // the home feed's projects and professions carousels page the directory's
        Route("GET", "property-service/api/v1/carousel/general/project/{carouselId}", it::projects),
        Route("GET", "property-service/api/v1/carousel/general/profession/{carouselId}", it::professions),
    )
}

private class DirectoryRoutes(val store: Store) {

    private val municipalities = listOf(1L to "Abu Dhabi", 2L to "Al Ain", 3L to "Al Dhafra")

    /**
     * 24 projects (ProjectResponse): every third is completed, the rest under construction. The property type, the unit counts, the
     * usage, the registration date, the developer's licence and the registration type go under the names
     * ProjectResponseJsonAdapter reads them by; each has its escrow account.
     */
    val projects = (1L..24L).map { id ->
        val (municipalityId, municipality) = municipalities[(id % 3).toInt()]
        val completed = id % 3 == 0L
        mapOf(
            "id" to id, "name" to "Project $id", "nameAr" to null, "type" to "BUILDING",
            "buildingUsageEn" to "RESIDENTIAL", "status" to if (completed) "COMPLETED" else "UNDER_CONSTRUCTION",
            "residentialUnits" to 40, "officeUnits" to 0, "retailUnits" to 4.0, "hotelUnits" to 0, "plots" to 0,
            "developerName" to "Developer ${(id - 1) / 6 + 1}", "developerNameAr" to null,
            "developerEmail" to "info@developer.example", "developerTradeLicense" to "DL-$id",
            "developerRegistrationLicense" to "RL-$id", "developerWebsite" to "https://developer.example",
            "developerPhoneNumber" to "+97120000$id", "projectImage" to null,
            "progressPercentage" to if (completed) 100.0 else (id * 7 % 100).toDouble(),
            "municipalityEn" to municipality, "municipalityAr" to null, "municipalityId" to municipalityId,
            "communityEn" to "Community $id", "communityAr" to null, "districtEn" to "District $id", "districtAr" to null,
            "projectCreateDate" to "2023-01-15", "projectNumber" to "P-${1000 + id}", "unitCount" to 44, "projectPropertyType" to "OFF_PLAN",
            "escrowBankName" to "Escrow Bank", "escrowBankNameAr" to null, "escrowNumber" to "ESC-$id",
            "escrowIban" to "AE070331234567890123$id", "escrowEmail" to "escrow@bank.example", "latitude" to "24.4539", "longitude" to "54.3773",
            "serviceChargesGroups" to listOf(mapOf("id" to id, "startDate" to "2024-01-01", "endDate" to "2024-12-31",
                "report" to "reports/service-charges-$id.pdf", "serviceCharges" to listOf(mapOf("id" to id,
                    "subProjectName" to "Tower $id", "subProjectNameAr" to null, "subProjectCategory" to "RESIDENTIAL",
                    "subProjectType" to "BUILDING", "subProjectServiceCharges" to 14.5)))) +
                // project 5 also lists its 2023 charges, whose report is no longer kept (reportFile answers 404)
                if (id == 5L) listOf(mapOf("id" to 105L, "startDate" to "2023-01-01", "endDate" to "2023-12-31",
                    "report" to "reports/service-charges-5-2023.pdf", "serviceCharges" to listOf(mapOf("id" to 105L,
                        "subProjectName" to "Tower 5", "subProjectNameAr" to null, "subProjectCategory" to "RESIDENTIAL",
                        "subProjectType" to "BUILDING", "subProjectServiceCharges" to 12.0)))) else emptyList(),
            // the residential rooms and plots breakdowns, under the names ProjectResponseJsonAdapter reads
            "propertyProjectUnits" to listOf(mapOf("id" to id, "type" to "BUILDING", "studio" to 4,
                "oneBedroom" to 20, "twoBedroom" to 16)), "breakdowns" to null,
            "latestReport" to report(id, 3), "imageGallery" to emptyList<Any>(), "projectCategoryDesc" to "Primary",
            "isMortgaged" to false, "elmsProjectStatus" to if (completed) "COMPLETED" else "UNDER_CONSTRUCTION",
            "description" to "Residential project $id",
            "descriptionAr" to null,
        )
    }

    private fun report(projectId: Long, n: Int) = mapOf(
        "reportId" to projectId * 100 + n, "report" to "reports/progress-$projectId-$n.pdf",
        "date" to LocalDate.of(2024, 1, 1).plusMonths(n.toLong()).toString(),
        "requestedBy" to "Developer", "inspectionCompany" to "Inspections LLC", "images" to emptyList<Any>(),
    )

    private val professionTypes = listOf("Brokerage", "Surveying", "Evaluator")

    /** 15 professions (ProfessionResponse): brokerage, surveying and evaluator in turn (ProfessionType keys). */
    val professions = (1L..15L).map { id ->
        mapOf(
            "id" to id, "name" to "Professional $id", "nameAr" to null, "ownerType" to if (id % 2 == 0L) "Company" else "Individual",
            "professionTypeEn" to professionTypes[((id - 1) % 3).toInt()], "professionTypeAr" to null,
            "licenseNumber" to "LIC-$id", "tradeLicenseNumber" to "TL-$id", "email" to "pro$id@directory.example",
            "mobile" to "+9715000000$id", "imageUrl" to null, "isCertified" to true, "rate" to 4.0,
        )
    }

    private fun page(call: Call, items: List<Map<String, Any?>>, key: String): Reply {
        val page = call.query["page"]?.toInt() ?: 0
        val size = call.query["size"]?.toInt() ?: 10
        return Json.reply(mapOf("result" to mapOf(
            "totalPages" to (items.size + size - 1) / size, "recordsTotal" to items.size,
            key to items.drop(page * size).take(size),
        )))
    }

    private fun String?.matches(value: Any?) = this == null || (value as String?)?.contains(this, ignoreCase = true) == true

    fun projects(call: Call) = store.signedIn(call) {
        page(call, projects.filter {
            call.query["name"].matches(it["name"]) &&
                call.query["developerName"].matches(it["developerName"]) &&
                (call.query["municipality"] == null || call.query["municipality"] == it["municipalityId"].toString()) &&
                (call.query["status"] == null || call.query["status"] == it["status"])
        }, "projects")
    }

    fun project(call: Call) = store.signedIn(call) {
        val project = projects.find { it["id"] == call.params["projectId"]!!.toLong() }
            ?: return@signedIn Json.error(404, "404", "Unknown project")
        Json.reply(mapOf("result" to project))
    }

    /** Three reports a project, newest first (its latestReport), paged. */
    fun reports(call: Call) = store.signedIn(call) {
        val id = call.params["projectID"]!!.toLong()
        if (projects.none { it["id"] == id }) return@signedIn Json.error(404, "404", "Unknown project")
        val page = call.query["page"]?.toInt() ?: 0
        val size = call.query["size"]?.toInt() ?: 10
        Json.reply(mapOf("result" to (3 downTo 1).map { report(id, it) }.drop(page * size).take(size)))
    }

    /** A progress or service charges report that a project names (reports/progress-3-1.pdf), as a one-page PDF. */
    fun reportFile(call: Call): Reply {
        val file = call.params["file"]!!
        if (!Regex("(progress-[0-9]+-[1-3]|service-charges-[0-9]+)\\.pdf").matches(file)) return Json.error(404, "404", "Unknown report")
        // Every report name that matches answers the same few bytes here (a PDF header, a comment
        // line naming the file and the end marker) rather than the report's own content.
        return Reply(200, "%PDF-1.4\n% Report $file\n%%EOF\n", contentType = "application/pdf")
    }

    fun financialSummary(call: Call) = store.signedIn(call) {
        val id = call.params["projectId"]!!.toLong()
        if (projects.none { it["id"] == id }) return@signedIn Json.error(404, "404", "Unknown project")
        // Every known project answers this same fixed summary, with no escrow account, agreement,
        // financial document, figures or report link, whatever the project.
        Json.reply(mapOf("result" to mapOf("escrowAccountDetails" to null, "escrowAccountExist" to false,
            "escrowAgreementExist" to false, "financialDocumentExists" to false, "financialSummary" to null,
            "reportUlr" to null)))
    }

    fun professions(call: Call) = store.signedIn(call) {
        val type = call.query["professionType"]?.takeUnless { it.isEmpty() }
        val owner = when (call.query["ownerType"]) { "COMPANIES" -> "Company"; "INDIVIDUAL" -> "Individual"; else -> null }
        page(call, professions.filter {
            call.query["name"].matches(it["name"]) && (type == null || type.equals(it["professionTypeEn"] as String, true)) &&
                (owner == null || owner == it["ownerType"])
        }, "profession")
    }

    /** A company profession's two employees (ProfessionEmployee), each id the company's id and its number, each with its own licence. */
    private fun employees(p: Map<String, Any?>) = if (p["ownerType"] != "Company") emptyList() else (1L..2L).map { n ->
        val id = p["id"] as Long * 10 + n
        mapOf("id" to id, "nameEn" to "Employee $n of ${p["name"]}", "nameAr" to null,
            "professionTypeEn" to p["professionTypeEn"], "professionTypeAr" to null, "imageUrl" to null,
            "email" to "employee$n@directory.example", "mobile" to "+9715500000$n",
            "tradeLicenseNumber" to "LIC-$id", "isCertified" to true)
    }

    /**
     * A profession's details (ProfessionDetailsResponse); companies list two employees. An employee's id (a row of
     * its company's employees) answers the employee's own details (an individual employee: name, e-mail, mobile,
     * licence; its header's phoneMobile) beside its company's (name, licence, e-mail).
     */
    fun profession(call: Call) = store.signedIn(call) {
        val asked = call.query["id"]?.toLong()
        val p = professions.find { it["id"] == asked } ?: professions.find { employees(it).any { e -> e["id"] == asked } }
            ?: return@signedIn Json.error(404, "404", "Unknown profession")
        val employee = employees(p).find { it["id"] == asked }
        val id = p["id"] as Long
        val company = p["ownerType"] == "Company"
        Json.reply(mapOf("result" to mapOf<String, Any?>(
            "id" to id, "ownerId" to id, "tradeLicenseNumber" to p["tradeLicenseNumber"], "ownerType" to p["ownerType"],
            "imageUrl" to null, "phoneWork" to "+97120000000", "phoneMobile" to p["mobile"], "address" to "Abu Dhabi",
            "contactEmail" to p["email"], "companyNameEn" to if (company) p["name"] else null, "companyNameAr" to null,
            "nameEn" to p["name"], "nameAr" to null, "companyTradeLicenseNumber" to p["tradeLicenseNumber"],
            "companyTradeLicenseStartDate" to "2022-01-01", "companyTradeLicenseEndDate" to "2027-01-01",
            "professionType" to p["professionTypeEn"], "professionTypeAr" to null, "startDate" to "2022-01-01",
            "endDate" to "2027-01-01", "licenseNumber" to p["licenseNumber"], "email" to p["email"], "mobile" to p["mobile"],
            "isCertified" to true, "isEmployee" to false, "employees" to employees(p),
        ) + (employee?.let { mapOf("id" to it["id"], "ownerType" to "Individual", "nameEn" to it["nameEn"], "email" to it["email"],
            "mobile" to it["mobile"], "phoneMobile" to it["mobile"], "licenseNumber" to it["tradeLicenseNumber"], "isEmployee" to true, "employees" to emptyList<Any>()) }
            ?: emptyMap())))
    }
}
