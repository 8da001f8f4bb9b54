package ae.mitevel.dari.commons.analytic.utils

import ae.mitevel.dari.commons.analytic.manager.di.AnalyticComponent

import androidx.fragment.app.Fragment

/**
 * Property form of getAnalyticComponent().
 */
val Fragment.analyticComponent: AnalyticComponent
    get() = getAnalyticComponent()
