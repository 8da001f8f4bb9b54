package ae.mitevel.dari.commons.navigation
