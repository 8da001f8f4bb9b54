package ae.mitevel.dari.core.local.entity.application
