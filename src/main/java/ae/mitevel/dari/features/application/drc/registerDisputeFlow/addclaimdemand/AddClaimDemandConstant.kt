package ae.mitevel.dari.features.application.drc.registerDisputeFlow.addclaimdemand
