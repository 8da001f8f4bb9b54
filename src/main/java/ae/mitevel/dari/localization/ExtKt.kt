package ae.mitevel.dari.localization
