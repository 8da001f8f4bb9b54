package ae.mitevel.dari.features.application.valuationCertificate
