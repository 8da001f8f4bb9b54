package ae.mitevel.dari.core.local.entity.drc
