/*
 * Groups a nested Result class that has no members here.
 */
package ae.mitevel.dari.features.application.elmsProjectSelection

class ProjectListConst {
    class Result
}
