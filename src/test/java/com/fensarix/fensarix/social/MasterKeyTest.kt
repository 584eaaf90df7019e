/*
 * Tests for the master key screen, which shows right after sign-in without opening a tab. code()
 * takes the bitmap out of the key's ImageView and decodes it with ZXing's QR reader. The decoded
 * text must equal the user's key. The tests also check the name and birthday texts, and the
 * portrait, which depends on whether an image was uploaded to Firebase Storage before the screen
 * opened.
 */
package com.fensarix.fensarix.social

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import com.fensarix.fensarix.R
import com.fensarix.fensarix.masterkey.MasterKeyView
import com.google.firebase.storage.FirebaseStorage
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import java.io.ByteArrayOutputStream

class MasterKeyTest : SocialTest() {

    private fun openMasterKey(): MasterKeyView {
        startAsGina()
        // Waiting for a drawable matters because code() casts it to BitmapDrawable and reads its
        // pixels.
        return screen<MasterKeyView>().also { masterKey ->
            waitFor("the code") { masterKey.find<ImageView>(R.id.maserKey_imageView).drawable != null }
        }
    }

    /** The text the QR code on the screen holds. */
    private fun MasterKeyView.code(): String {
        val bitmap = (find<ImageView>(R.id.maserKey_imageView).drawable as BitmapDrawable).bitmap
        // One ARGB int per pixel, row by row. The stride passed next is the width, so rows are
        // packed without gaps.
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val image = BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels)))
        // PURE_BARCODE tells the reader the image holds only the code, so it skips searching for
        // it. decode throws if no QR code is found.
        return QRCodeReader().decode(image, mapOf(DecodeHintType.PURE_BARCODE to true)).text
    }

    @Test
    fun showsTheMasterKeyAsQrCodeWithNameBirthdayAndPortrait() {
        // An 8 by 8 blank bitmap, JPEG-compressed at quality 90, only to get valid image bytes to
        // upload.
        val jpeg = ByteArrayOutputStream().also { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        // Uploaded before the screen opens so the portrait can be found when the screen loads.
        FirebaseStorage.getInstance().reference.child("images/users/uGina.jpg").putBytes(jpeg.toByteArray())
        val masterKey = openMasterKey()
        assertEquals("mk-gina", masterKey.code())
        assertEquals("Gina", masterKey.text(R.id.firstName_textView))
        assertEquals("01.01.1990", masterKey.text(R.id.birthday_textView))
        waitFor("the portrait") { masterKey.find<ImageView>(R.id.portrait_imageView).drawable != null }
    }

    /** No portrait uploaded yet: the key, name and birthday show all the same. */
    @Test
    fun showsTheMasterKeyWithoutAPortrait() {
        val masterKey = openMasterKey()
        assertEquals("mk-gina", masterKey.code())
        assertEquals("Gina", masterKey.text(R.id.firstName_textView))
        // Checked at once, without waiting, so this only proves that no portrait is shown at this
        // moment.
        assertNull(masterKey.find<ImageView>(R.id.portrait_imageView).drawable)
    }
}
