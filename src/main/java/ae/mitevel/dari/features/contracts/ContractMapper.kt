package ae.mitevel.dari.features.contracts
