/*
 * Groups the mortgage step and field keys by flow: bank, owner and release. Each getStep here
 * matches a key exactly against entries in declaration order and returns REVIEW when none matches,
 * so an unknown key never fails but lands on the review step.
 */
package ae.mitevel.dari.core.remote.response.mortgage

object MortgageConstants {
    object BankFlow {
        enum class Step(val key: String) {
            MORTGAGE_DETAILS("MORTGAGE_DETAILS"),
            UPLOAD_DOCUMENTS("UPLOAD_DOCUMENTS_MAKER"),
            // The maker's review step as the bank flow's controller names it; found before REVIEW,
            // which stays the fallback of any other key.
            REVIEW_DETAILS("REVIEW_MAKER"),
            REVIEW("REVIEW_MAKER");

            companion object {
                fun getStep(key: String): Step {
                    // Example: "UPLOAD_DOCUMENTS_MAKER" gives UPLOAD_DOCUMENTS, but
                    // "UPLOAD_DOCUMENTS" gives the REVIEW fallback, since the bank flow's keys
                    // differ from the owner flow's.
                    return entries.find { it.key == key } ?: REVIEW
                }
            }
        }

        enum class Field(val key: String) {
            MORTGAGE_CONTRACT_DOC("MORTGAGE_CONTRACT"),
            OTHERS("OTHERS_BANK")
        }
    }

    object OwnerFlow {
        enum class Step(val key : String) {
            PROPERTY_DETAILS("PROPERTY_DETAILS"),
            SELECT_BANK("SELECT_BANK"),
            UPLOAD_DOCUMENTS("UPLOAD_DOCUMENTS"),
            REVIEW("REVIEW");

            companion object {
                fun getStep(key: String): Step {
                    return entries.find { it.key == key } ?: REVIEW
                }
            }
        }

        enum class MortgageSharesOptions {
            ALL_SHARES_OPTION, SPECIFIC_SHARES_OPTION;

            companion object {
                // Looks up an option by its enum name; null when nothing matches
                fun getOption(name: String?): MortgageSharesOptions? =
                    entries.find { it.name == name }
            }
        }

        /**
         * Carries the degree as 1 to 3 in key; the enum has no reverse lookup from a number, so
         * callers compare key themselves.
         */
        enum class MortgageDegree(val key: Int) {
            LEVEL_ONE(1),
            LEVEL_TWO(2),
            LEVEL_THREE(3);

            companion object {

            }
        }
    }

    object ReleaseFlow {
        /**
         * Unlike the bank and owner Step enums, this one has no getStep, so callers compare
         * against key directly.
         */
        enum class Step(val key: String) {
            CONTRACT_DETAILS("CONTRACT_DETAILS"),
            UPLOAD_DOCUMENTS("UPLOAD_DOCUMENTS"),
            REVIEW("REVIEW");

            companion object {
            }
        }
    }
}
