// Stand-in for Fotoapparat's ScaleType (a camera device): how the preview fits the view; the
// stand-in's preview fills the view.
package io.fotoapparat.parameter

/**
 * Lacks Fotoapparat's CenterCrop.
 */
enum class ScaleType {
    CenterInside
}
