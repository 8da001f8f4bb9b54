package ae.mitevel.dari.commons.ui.animation
