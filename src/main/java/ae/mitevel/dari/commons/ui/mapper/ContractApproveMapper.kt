package ae.mitevel.dari.commons.ui.mapper
