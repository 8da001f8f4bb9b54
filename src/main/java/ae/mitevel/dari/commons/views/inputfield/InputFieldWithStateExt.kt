package ae.mitevel.dari.commons.views.inputfield
