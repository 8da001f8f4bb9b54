package ae.mitevel.dari.core.remote.interceptors
