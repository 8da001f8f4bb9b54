/*
 * Describes ConstraintLayout to the wireframe recorder: the intended class comes from the fully
 * qualified ConstraintLayout name through toClass.
 */
package com.cisco.android.instrumentation.recording.wireframe

import android.view.View
import com.cisco.android.common.utils.extensions.toClass
import com.cisco.android.instrumentation.recording.wireframe.descriptor.ViewDescriptor
import com.cisco.android.instrumentation.recording.wireframe.descriptor.ViewGroupDescriptor

class ConstraintLayoutDescriptor : ViewGroupDescriptor() {

    private val constraintLayoutClass = "androidx.constraintlayout.widget.ConstraintLayout".toClass()

    /**
     * The view is not inspected, so every matching view gets TRAVERSE extraction.
     */
    override fun getExtractionMode(view: View): ViewDescriptor.ExtractionMode {
        return ViewDescriptor.ExtractionMode.TRAVERSE
    }

    override val intendedClass: Class<*>
        get() = constraintLayoutClass

}
