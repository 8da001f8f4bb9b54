package ae.mitevel.dari.features.issuecertificate
