/*
 * Joins the nested lookup Result that holds five lists with the mortgage types Result, using the
 * `and` operator from the remote package.
 */
package ae.mitevel.dari.features.contracts

import ae.mitevel.dari.core.local.entity.ContractClassification
import ae.mitevel.dari.core.local.entity.lookup.Community
import ae.mitevel.dari.core.local.entity.lookup.District
import ae.mitevel.dari.core.local.entity.lookup.MortgageType
import ae.mitevel.dari.core.local.entity.lookup.Municipality
import ae.mitevel.dari.core.local.entity.lookup.ProjectName
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.and

import kotlin.Pair

/**
 * The left side nests in join order: municipalities and districts first, then contract
 * classifications, communities and project names, so the mortgage types sit beside that whole
 * nested Pair.
 */
private fun lookUpsFlow11(lookUpsFlow7: Result<Pair<Pair<Pair<Pair<List<Municipality>, List<District>>, List<ContractClassification>>, List<Community>>, List<ProjectName>>>, mortgageTypes: Result<List<MortgageType>>) =
    lookUpsFlow7 and mortgageTypes
