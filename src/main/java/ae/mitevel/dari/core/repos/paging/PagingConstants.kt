package ae.mitevel.dari.core.repos.paging
