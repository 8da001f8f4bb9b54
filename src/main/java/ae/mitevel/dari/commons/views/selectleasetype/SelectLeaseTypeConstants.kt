package ae.mitevel.dari.commons.views.selectleasetype
