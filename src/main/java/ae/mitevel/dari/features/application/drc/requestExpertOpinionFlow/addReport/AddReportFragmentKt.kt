package ae.mitevel.dari.features.application.drc.requestExpertOpinionFlow.addReport
