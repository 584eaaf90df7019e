// Stand-in for Fotoapparat's lens selectors (a camera device): front() or back() picks the lens.
package io.fotoapparat.selector

class LensPositionSelector internal constructor(internal val front: Boolean)

fun front() = LensPositionSelector(true)

fun back() = LensPositionSelector(false)

/** The first lens of those given that the device has; the stand-in device has both. */
fun firstAvailable(vararg selectors: LensPositionSelector) = selectors.first()
