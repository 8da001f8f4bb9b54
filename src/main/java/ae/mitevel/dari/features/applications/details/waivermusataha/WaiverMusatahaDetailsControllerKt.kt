package ae.mitevel.dari.features.applications.details.waivermusataha
