package ae.mitevel.dari.core.remote.datasource
