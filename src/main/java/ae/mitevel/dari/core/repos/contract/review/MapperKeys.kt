/*
 * Declares an empty class with no members or constructor parameters.
 */
package ae.mitevel.dari.core.repos.contract.review

class MapperKeys
