/*
 * Encrypts strings with AES in CBC mode with PKCS5 padding, under the key given to the constructor
 * and a fixed IV, and returns the result as Base64 text. decrypt runs the same steps in reverse.
 * Any failure in either direction is rethrown wrapped in EncryptionException or
 * DecryptionException, with the original exception as its cause.
 */
package ch.beekeeper.sdk.core.utils

import android.util.Base64
import java.nio.charset.Charset
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

class Encryption(
    private val key: ByteArray
) {
    fun encrypt(plainText: String): String {
        return try {
            val encryptedData = encrypt(plainText.toByteArray())
            // NO_WRAP keeps the output on one line, and the DEFAULT decoding in decrypt accepts
            // that form.
            val base64EncodedData = Base64.encode(encryptedData, Base64.NO_WRAP)
            String(base64EncodedData, Charset.forName("UTF-8"))
        } catch (e: Exception) {
            throw EncryptionException(e)
        }
    }

    fun decrypt(encryptedMessage: String): String {
        return try {
            val decodedData = Base64.decode(encryptedMessage, Base64.DEFAULT)
            val decryptData = decrypt(decodedData)
            String(decryptData, Charset.forName("UTF-8"))
        } catch (e: Exception) {
            throw DecryptionException(e)
        }
    }

    private fun encrypt(_secretData: ByteArray): ByteArray {
        // AES accepts only 16, 24 or 32 byte keys; any other length makes init throw, and the
        // caller sees that as EncryptionException or DecryptionException.
        val cipher = SecretKeySpec(key, ALGORITHM)
        val instance = Cipher.getInstance(ALGORITHM)
        instance.init(Cipher.ENCRYPT_MODE, cipher, IvParameterSpec(IV))
        return instance.doFinal(_secretData)
    }

    private fun decrypt(_stringData: ByteArray): ByteArray {
        val secretKeySpec = SecretKeySpec(key, ALGORITHM)
        val instance = Cipher.getInstance(ALGORITHM)
        instance.init(Cipher.DECRYPT_MODE, secretKeySpec, IvParameterSpec(IV))
        return instance.doFinal(_stringData)
    }

    internal class EncryptionException(cause: Throwable) : RuntimeException(cause)
    internal class DecryptionException(cause: Throwable) : RuntimeException(cause)

    internal companion object {
        private val ALGORITHM = "AES/CBC/PKCS5Padding"
        private val IV = "0123456789012345".toByteArray()
    }
}
