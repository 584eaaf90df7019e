// Stand-in for Fotoapparat's CameraConfiguration (a camera device): camera settings; the
// stand-in camera has none to choose.
package io.fotoapparat.configuration

class CameraConfiguration
