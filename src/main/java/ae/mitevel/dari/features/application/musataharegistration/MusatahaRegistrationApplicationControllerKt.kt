package ae.mitevel.dari.features.application.musataharegistration
