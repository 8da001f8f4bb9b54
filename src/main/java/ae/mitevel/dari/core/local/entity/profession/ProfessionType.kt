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


    companion object {
    }

}
