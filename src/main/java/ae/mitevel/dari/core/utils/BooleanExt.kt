package ae.mitevel.dari.core.utils
