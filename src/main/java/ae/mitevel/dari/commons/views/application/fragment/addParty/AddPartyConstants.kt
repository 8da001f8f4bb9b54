package ae.mitevel.dari.commons.views.application.fragment.addParty
