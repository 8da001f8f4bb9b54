/*
 * Declares only the empty nested classes Args and Result, which have no members.
 */
package ae.mitevel.dari.features.contracts

class ContractListConst {

    class Args

    class Result
}
