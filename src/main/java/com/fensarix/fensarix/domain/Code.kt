/*
 * Turns a deep-link token or a scanned QR string into a typed Code. The payload is Base64-decoded,
 * XORed byte by byte with a fixed key and read as ASCII. fromQR expects "type:payload" and maps
 * the number through CodeType.fromInt, while fromDeepLinkToken takes the type from the caller. The
 * getters then read the decoded text as "name:password".
 */
package com.fensarix.fensarix.domain

import android.util.Base64
import kotlin.experimental.xor

class Code private constructor() {
    var codeType: CodeType = CodeType.Unknown
        private set

    var decodedString: String = ""
        private set

    val userName: String
        get() = decodedString.split(":")[0]

    /**
     * Throws when decodedString has no colon; any text after a second colon is dropped.
     */
    val password: String
        get() = decodedString.split(":")[1]

    companion object {
        private val key: Byte = 0xAA.toByte()

        fun fromDeepLinkToken(token: String, linkType: CodeType): Code {
            val code = Code()
            code.codeType = linkType
            code.decodedString = decode(token)

            return code
        }

        fun fromQR(string: String): Code {
            val parts =  string.split(":")

            if (parts.size == 2) {
                // A non-numeric prefix throws here, and a number with no CodeType throws in
                // fromInt.
                val code = parts[0].toInt()
                val secret = parts[1]

                val type = CodeType.fromInt(code)

                val rv = Code()
                rv.codeType = type
                rv.decodedString = decode(secret)
                return rv
            } else {
                throw Throwable("Could not decode string " + string)
            }
        }


        /**
         * XOR the Base64-decoded bytes with the key
         */
        fun decode(string: String): String {
            val encoded = Base64.decode(string, Base64.DEFAULT)

            val decoded = ByteArray(encoded.size)
            encoded.forEachIndexed(
                fun (index: Int, byte: Byte) {
                    decoded[index] = byte.xor(key)
                }
            )

            return String(decoded, Charsets.US_ASCII)
        }

        /**
         * XOR the bytes of the passed in string with the key before Base64 encoding
         */
        fun endcode(string: String): String {
            // Mirrors decode: XORing twice with the same key restores each byte, so
            // decode(endcode(s)) returns s for ASCII s.
            val encoded = string.toByteArray(Charsets.US_ASCII)

            val decoded = ByteArray(encoded.size)
            encoded.forEachIndexed(
                fun (index: Int, byte: Byte) {
                    decoded[index] = byte.xor(key)
                }
            )

            return Base64.encodeToString(decoded, 0, decoded.size, Base64.DEFAULT)
        }
    }
}
