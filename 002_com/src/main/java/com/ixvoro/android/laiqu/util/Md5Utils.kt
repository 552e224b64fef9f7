/*
 * Hashes a user id joined with a password into uppercase MD5 hex, and the companion's bytesToHex
 * turns the 16-byte digest into 32 hex characters.
 */
package com.ixvoro.android.laiqu.util

import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Locale

class Md5Utils {
    companion object Md5Helper {
        fun md5Sign(walletUserId: String, pwd: String): String {
            // No separator is inserted, so "ab"+"c" and "a"+"bc" produce the same digest.
            val data = walletUserId + pwd
            try {
                val md5 = MessageDigest.getInstance("MD5")
                md5.reset()
                md5.update(data.toByteArray(Charset.forName("UTF-8")))
                return bytesToHex(md5.digest()).toUpperCase(Locale.ROOT)
            } catch (e: NoSuchAlgorithmException) {
                e.printStackTrace()
            } catch (e1: UnsupportedEncodingException) {
                e1.printStackTrace()
            }
            // Reached only when hashing throws; callers get this fixed text instead of an
            // exception.
            return "md5加密出错"
        }

        fun bytesToHex(data: ByteArray): String {
            val hexString = StringBuffer()
            for (aData in data) {
                // Masking drops sign extension: byte -1 becomes 255, giving "ff"; 0x0A gives "a",
                // which is padded below to "0a".
                val hex = Integer.toHexString(0xFF and aData.toInt())
                if (hex.length == 1) {
                    hexString.append('0')
                }
                hexString.append(hex)
            }
            return hexString.toString()
        }
    }
}
