package ae.mitevel.dari.features.application.addcompany
