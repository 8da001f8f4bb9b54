package ae.mitevel.dari.core.repos.lookups

internal suspend fun LookUpsRepoImpl.replaceProjectNamesLookUps(lookUps: List<Any>) {
    // Clears every stored project name, so only lookUps remain afterwards.
    projectNamesDao.deleteAllProjectNames()

    projectNamesDao.insertProjectNames(lookUps)
}
