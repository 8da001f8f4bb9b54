package ae.mitevel.dari.commons.views.bindings
