/*
 * Numeric profession ids used by ProfessionType.professionTypeId; no ProfessionType maps to
 * TRANSLATION, so getTypeById(1103) gives UNKNOWN.
 */
package ae.mitevel.dari.core.local.entity.profession

enum class ProfessionTypeId(val key: Long) {
    BROKER(1002),
    BROKER_EMPLOYEE(1003),
    AUCTIONEER(1004),
    EVALUATOR(1005),
    SURVEYOR(1006),
    ACCOUNT_KEEPER(1008),
    EXPERT(1015),
    TRANSLATION(1103),
    UNKNOWN(-1);

    companion object {
    }

}
