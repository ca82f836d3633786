/*
 * Pulls the text of a key element out of an S3 XML upload response with a streaming SAX parser.
 * `getKeyFromResponse` builds a fresh reader, makes external entities resolve to empty input,
 * attaches a `S3ResponseHandler`, parses, and then reads the handler's key. The handler buffers
 * character data and copies it to `key` whenever a key element closes, matching the name
 * case-insensitively.
 */
package ch.beekeeper.sdk.ui.services.upload

import java.io.StringReader
import javax.xml.parsers.SAXParserFactory
import org.xml.sax.Attributes
import org.xml.sax.InputSource
import org.xml.sax.helpers.DefaultHandler

object S3ResponseParser {

    fun getKeyFromResponse(xmlResponse: String): String? {

        val inputSource = InputSource().apply {
            encoding = "UTF-8"
            characterStream = StringReader(xmlResponse)
        }
        // A new parser and handler are built on every call, so concurrent calls share no state.
        val reader = SAXParserFactory.newInstance().newSAXParser().xmlReader
        val handler = S3ResponseHandler()

        // External entities resolve to nothing
        reader.setEntityResolver { _, _ -> InputSource(StringReader("")) }
        reader.contentHandler = handler
        // Malformed XML throws out of `parse`, and the exception reaches the caller uncaught.
        reader.parse(inputSource)

        return handler.key
    }

    private class S3ResponseHandler : DefaultHandler() {

        companion object {
            private const val KEY_ELEMENT = "key"
        }

        /**
         * Starting at "" means a response without a key element yields an empty string rather than
         * null, and when several key elements appear the last one wins.
         */
        var key: String? = ""
            private set

        private var tempValue: String? = null

        override fun startElement(
            uri: String,
            localName: String,
            qName: String,
            attributes: Attributes,
        ) {
            if (qName.equals(KEY_ELEMENT, ignoreCase = true)) {
                tempValue = ""
            }
        }

        /**
         * Text outside key elements is appended as well, but `startElement` clears it. For
         * example, with `<Bucket>b</Bucket><Key>a/x.jpg</Key>` the buffer holds "b", is reset to
         * "", then holds "a/x.jpg" when the key closes.
         */
        override fun characters(ch: CharArray, start: Int, length: Int) {
            // SAX may split text into several calls; the chunks are joined so a key split across
            // calls stays whole.
            tempValue = (tempValue ?: "") + String(ch, start, length)
        }

        override fun endElement(uri: String, localName: String, qName: String) {
            // Matching ignores case, so both `<Key>` and `<key>` are accepted.
            if (qName.equals(KEY_ELEMENT, ignoreCase = true)) {
                key = tempValue
            }
        }

    }

}
