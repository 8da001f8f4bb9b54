package ae.mitevel.dari.features.application.lease.multipleunits.onwanilist
