package ae.mitevel.dari.features.contracts.details.musataharegistration
