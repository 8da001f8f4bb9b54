package ae.mitevel.dari.features.appointment.success
