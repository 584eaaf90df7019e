/*
 * Text helpers for accent-insensitive comparison, A–Z checks and case-insensitive substring
 * search.
 */
package com.fensarix.fensarix

import java.text.Normalizer
import java.util.regex.Pattern

class StringHelper {
    companion object{
        val DIACRITICS_AND_FRIENDS = Pattern.compile("[\\p{InCombiningDiacriticalMarks}]")
        val ROMAN_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray()

        /**
         * NFD splits an accented letter into a base letter plus a combining mark, for example é
         * into e followed by U+0301, and the pattern then deletes the mark.
         */
        fun stripDiacritics(string: String): String {
            return DIACRITICS_AND_FRIENDS.matcher(
                    Normalizer.normalize(string, Normalizer.Form.NFD))
                    .replaceAll("")
        }

        /**
         * True only if every character is an uppercase A–Z; lowercase letters fail, and an empty
         * string returns true.
         */
        fun isRoman(character: String): Boolean {
            return !character.any { odd -> !ROMAN_CHARS.contains(odd) }
        }

        fun containsIgnoreCase(src: String, what: String): Boolean {
            val length = what.length
            if (length == 0)
                return true

            val firstLo = Character.toLowerCase(what[0])
            val firstUp = Character.toUpperCase(what[0])

            // Tries start positions from the last one that fits down to 0, using the
            // first-character check to skip regionMatches. If what is longer than src the range is
            // empty and the result is false.
            for (i in src.length - length downTo 0) {
                val ch = src[i]
                if (ch != firstLo && ch != firstUp)
                    continue

                if (src.regionMatches(i, what, 0, length,true) ) {
                    return true
                }
            }
            return false
        }
    }
}
