package ae.mitevel.dari.core.local.entity.user
