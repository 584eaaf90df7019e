// Stand-in for Fotoapparat's BitmapPhoto (a camera device): a taken photo and the rotation that
// would make it upright.
package io.fotoapparat.result

import android.graphics.Bitmap

class BitmapPhoto(val bitmap: Bitmap, val rotationDegrees: Int)
