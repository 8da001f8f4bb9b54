// Shell for the R of com.dds.corelib, a module of the original build that no registry serves:
// the build writes this package's R (sharing the app's ids) because this shell names it.
// LoadApplicationDetailsMapper reads R.color.blueLightColor from it (res/values/colors_vendor.xml).
package com.dds.corelib;

public final class R {
}
