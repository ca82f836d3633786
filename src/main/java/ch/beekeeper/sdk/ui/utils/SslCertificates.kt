package ch.beekeeper.sdk.ui.utils

import android.net.http.SslCertificate

/**
 * Certificates the web views accept although the system reports them invalid.
 */
object SslCertificates {

    /**
     * The encoded CloudFront certificate. Its bytes are not part of the sources at hand, so it is
     * empty and matches no certificate: such pages are refused like any other invalid one.
     */
    val CLOUDFRONT_SSL_CERTIFICATE = ByteArray(0)

    /**
     * The DER encoding of [certificate], as the platform stores it.
     */
    fun toByteArray(certificate: SslCertificate): ByteArray =
        SslCertificate.saveState(certificate).getByteArray(X509_CERTIFICATE_KEY) ?: ByteArray(0)

    private const val X509_CERTIFICATE_KEY = "x509-certificate"
}
