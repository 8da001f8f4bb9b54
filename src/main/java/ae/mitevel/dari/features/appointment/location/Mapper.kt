package ae.mitevel.dari.features.appointment.location
