package ae.mitevel.dari.core.repos
