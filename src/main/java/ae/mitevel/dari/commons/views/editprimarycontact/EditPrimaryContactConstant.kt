package ae.mitevel.dari.commons.views.editprimarycontact
