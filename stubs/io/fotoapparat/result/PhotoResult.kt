// Stand-in for Fotoapparat's PhotoResult and PendingResult (a camera device): the outcome of
// takePicture, handed over at once.
package io.fotoapparat.result

class PhotoResult internal constructor(private val photo: BitmapPhoto?) {
    fun toBitmap(): PendingResult<BitmapPhoto> = PendingResult(photo)
}

class PendingResult<T> internal constructor(private val value: T?) {
    /** Calls back with the result, or null when no picture was taken. */
    fun whenAvailable(callback: (T?) -> Unit) = callback(value)
}
