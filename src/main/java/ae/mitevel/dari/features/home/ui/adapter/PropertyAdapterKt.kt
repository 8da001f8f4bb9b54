package ae.mitevel.dari.features.home.ui.adapter
