/*
 * Shows a user's master key as a QR code, along with their first name and birth date. Once its
 * view is bound, it attaches itself to the injected presenter and asks for the current user. The
 * presenter then calls setUser, which encodes masterKey into a bitmap sized to the QR ImageView.
 * Widgets are looked up through containerView on every access, and containerView is simply the
 * bound view.
 */
package com.fensarix.fensarix.masterkey

import android.graphics.Bitmap
import android.support.v4.content.ContextCompat
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import com.fensarix.fensarix.MVP.BaseView
import com.fensarix.fensarix.FensaRixApp
import com.fensarix.fensarix.R
import com.fensarix.fensarix.domain.model.User
import com.fensarix.fensarix.formatddMMyyyy
import java.util.EnumMap
import javax.inject.Inject

class MasterKeyView : BaseView(), MasterKeyContract.View {

    @Inject
    override lateinit var presenter : MasterKeyPresenter
    /**
     * Starts at 254, but setUser overwrites it with the QR ImageView's width before each encode.
     */
    private var qrCodeWidth = 254



    override val protraitView: ImageView
        get() = containerView?.findViewById<ImageView>(R.id.portrait_imageView)!!

    /**
     * presenter is lateinit, so this injection has to have happened before onViewBound uses it.
     */
    override fun injectDependencies() {
        DaggerMasterKeyComponent
                .builder()
                .appComponent(FensaRixApp.component)
                .masterKeyModule(MasterKeyModule())
                .build()
                .inject(this)
    }

    override fun getLayoutID(): Int = R.layout.view_masterkey

    override val containerView: View?
        get() = view

    override fun onViewBound(view: View) {
        super.onViewBound(view)
        // Attaching before fetching matters because the fetch result is delivered to the attached
        // view.
        presenter.start(this)
        presenter.fetchCurrentUser()
    }


    @Throws(WriterException::class)
    private fun textToImageEncode(Value: String): Bitmap {
        // A margin of 0 drops the quiet zone, so the code fills the bitmap edge to edge. Level Q
        // error correction and UTF-8 are applied to the encoded key.
        val hints = EnumMap<EncodeHintType, Any>(EncodeHintType::class.java)
        hints[EncodeHintType.CHARACTER_SET] = "UTF-8"
        hints[EncodeHintType.MARGIN] = 0
        hints[EncodeHintType.ERROR_CORRECTION] = "Q"
        val bitMatrix = MultiFormatWriter().encode(
                Value,
                BarcodeFormat.QR_CODE,
                qrCodeWidth, qrCodeWidth,
                hints
        )

        val bitMatrixWidth = bitMatrix.width

        val bitMatrixHeight = bitMatrix.height

        // Pixels are stored row by row, so (x, y) sits at y * width + x. For example, x 3 and y 2
        // in a 254-wide matrix gives index 511.
        val pixels = IntArray(bitMatrixWidth * bitMatrixHeight)

        for (y in 0 until bitMatrixHeight) {
            val offset = y * bitMatrixWidth

            for (x in 0 until bitMatrixWidth) {

                // Set modules get fensaRixBlack and unset ones fensaRixWhite, both resolved
                // through the application context.
                pixels[offset + x] = if (bitMatrix.get(x, y))
                    ContextCompat.getColor(applicationContext!!, R.color.fensaRixBlack)
                else
                    ContextCompat.getColor(applicationContext!!, R.color.fensaRixWhite)
            }
        }
        val bitmap = Bitmap.createBitmap(bitMatrixWidth, bitMatrixHeight, Bitmap.Config.ARGB_4444)

        // The stride equals the width because the rows in pixels are packed with no padding.
        bitmap.setPixels(pixels, 0, bitMatrixWidth, 0, 0, bitMatrixWidth, bitMatrixHeight)
        return bitmap
    }

    @Throws(WriterException::class)
    override fun setUser(user: User) {
        val qrView = containerView?.findViewById<ImageView>(R.id.maserKey_imageView)
        // Encoding at the ImageView's own width makes the matrix match the space it is drawn into.
        qrCodeWidth = qrView!!.width
        val encodedBitmap = textToImageEncode(user.masterKey!!)
        containerView?.findViewById<ImageView>(R.id.maserKey_imageView)!!.setImageBitmap(encodedBitmap)
        val userName = containerView?.findViewById<TextView>(R.id.firstName_textView)!!
        userName.text = user.firstName
        val birthdayTextView = containerView?.findViewById<TextView>(R.id.birthday_textView)!!
        birthdayTextView.text = user.dateOfBirth!!.formatddMMyyyy()
    }
}
