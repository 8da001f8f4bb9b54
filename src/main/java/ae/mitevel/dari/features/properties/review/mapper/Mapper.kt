package ae.mitevel.dari.features.properties.review.mapper
