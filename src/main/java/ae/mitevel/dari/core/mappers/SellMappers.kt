package ae.mitevel.dari.core.mappers
