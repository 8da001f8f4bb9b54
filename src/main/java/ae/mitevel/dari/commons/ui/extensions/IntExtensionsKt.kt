package ae.mitevel.dari.commons.ui.extensions
