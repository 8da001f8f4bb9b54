package ae.mitevel.dari.features.myprofile.editprfile
