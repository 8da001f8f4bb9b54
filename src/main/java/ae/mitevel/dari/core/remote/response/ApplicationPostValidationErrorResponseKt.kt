package ae.mitevel.dari.core.remote.response
