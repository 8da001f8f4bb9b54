package ae.mitevel.dari.features.home.mapper
