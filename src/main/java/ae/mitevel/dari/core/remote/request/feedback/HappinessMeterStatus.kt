package ae.mitevel.dari.core.remote.request.feedback
