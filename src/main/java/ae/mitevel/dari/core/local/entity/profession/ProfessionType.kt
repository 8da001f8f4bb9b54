package ae.mitevel.dari.core.local.entity.profession

/**
 * Keys differ from the constant names, e.g. BROKER_EMPLOYEE is "BrokerEmployee"; only UNKNOWN has
 * a null key.
 */
enum class ProfessionType(val key: String?) {
    PRIMARY_DEVELOPER("PrimaryDeveloper"),
    SECONDARY_DEVELOPER("SecondaryDeveloper"),
    BROKER("Broker"),
    BROKERAGE("Brokerage"),
    BROKER_EMPLOYEE("BrokerEmployee"),
    BROKER_INDIVIDUAL("BrokerIndividual"),
    AUCTIONEER("Auctioneer"),
    EVALUATOR("Evaluator"),
    SURVEYOR("Surveyor"),
    ACCOUNT_KEEPER("AccountKeeper"),
    EXPERT("Expert"),
    SURVEYING("Surveying"),
    DEVELOPER("Developer"),
    UNKNOWN(null);

    /** The profession's lookup id (ProfessionTypeId); a brokerage is licensed as a broker. */
    val professionTypeId: Long
        get() = when (this) {
            BROKER, BROKERAGE, BROKER_INDIVIDUAL -> ProfessionTypeId.BROKER.key
            BROKER_EMPLOYEE -> ProfessionTypeId.BROKER_EMPLOYEE.key
            AUCTIONEER -> ProfessionTypeId.AUCTIONEER.key
            EVALUATOR -> ProfessionTypeId.EVALUATOR.key
            SURVEYOR, SURVEYING -> ProfessionTypeId.SURVEYOR.key
            ACCOUNT_KEEPER -> ProfessionTypeId.ACCOUNT_KEEPER.key
            EXPERT -> ProfessionTypeId.EXPERT.key
            else -> ProfessionTypeId.UNKNOWN.key
        }

    companion object {
        /** The first type with the profession id [id] (the broker types share one); none or the unknown id -> UNKNOWN. */
        fun getTypeById(id: Long?) = entries.firstOrNull { it.professionTypeId == id && it.professionTypeId != ProfessionTypeId.UNKNOWN.key } ?: UNKNOWN
    }

}
