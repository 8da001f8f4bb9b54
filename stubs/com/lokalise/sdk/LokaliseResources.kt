// Stands in for the Lokalise SDK's Resources wrapper (com.lokalise.sdk), which serves translated
// strings over the shipped ones. With no translations fetched, it answers from the same assets and
// configuration as the context it wraps.
package com.lokalise.sdk

import android.content.Context
import android.content.res.Resources

@Suppress("DEPRECATION")
class LokaliseResources(context: Context) : Resources(
    context.assets,
    context.resources.displayMetrics,
    context.resources.configuration
)
