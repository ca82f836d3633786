/*
 * Stand-in for the app's servers (REST API, web login page, XMPP server, upload target).
 * A small XML element tree and a streaming reader for the XMPP stand-in: it reads the stream
 * header and then one top-level stanza at a time from the socket.
 */
package standin.server;

import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds an element tree that prints itself as XML and reads such trees from a character stream
 * with a hand-written reader that is looser than a conforming XML parser: any character after '='
 * serves as the attribute quote, and inside an element any '<!' other than a CDATA section is
 * skipped up to the next '-->', whether or not it starts a comment.
 */
final class Xml {

    final String name;
    final Map<String, String> attrs = new LinkedHashMap<>();
    final List<Object> content = new ArrayList<>(); // Xml children and String texts
    /** The namespace: the element's xmlns or its parent's. */
    String ns;

    Xml(String name) {
        this.name = name;
    }

    Xml(String name, String ns) {
        this.name = name;
        this.ns = ns;
        if (ns != null) attrs.put("xmlns", ns);
    }

    Xml attr(String key, Object value) {
        if (value != null) attrs.put(key, String.valueOf(value));
        return this;
    }

    String attr(String key) {
        return attrs.get(key);
    }

    Xml add(Xml child) {
        if (child != null) {
            content.add(child);
            if (child.ns == null) child.ns = ns;
        }
        return this;
    }

    Xml text(String t) {
        if (t != null) content.add(t);
        return this;
    }

    /** Adds a child element with text, in the parent's namespace. */
    Xml addText(String childName, Object value) {
        return add(new Xml(childName).text(String.valueOf(value)));
    }

    String text() {
        StringBuilder b = new StringBuilder();
        for (Object o : content) if (o instanceof String) b.append(o);
        return b.toString();
    }

    List<Xml> children() {
        List<Xml> list = new ArrayList<>();
        for (Object o : content) if (o instanceof Xml) list.add((Xml) o);
        return list;
    }

    Xml child(String localName) {
        for (Xml c : children()) if (c.local().equals(localName)) return c;
        return null;
    }

    Xml child(String localName, String namespace) {
        for (Xml c : children()) if (c.local().equals(localName) && namespace.equals(c.ns)) return c;
        return null;
    }

    List<Xml> childrenNamed(String localName, String namespace) {
        List<Xml> list = new ArrayList<>();
        for (Xml c : children()) if (c.local().equals(localName) && (namespace == null || namespace.equals(c.ns))) list.add(c);
        return list;
    }

    /** Finds a descendant by local name and namespace, depth first. */
    Xml find(String localName, String namespace) {
        for (Xml c : children()) {
            if (c.local().equals(localName) && (namespace == null || namespace.equals(c.ns))) return c;
            Xml d = c.find(localName, namespace);
            if (d != null) return d;
        }
        return null;
    }

    String local() {
        int i = name.indexOf(':');
        return i < 0 ? name : name.substring(i + 1);
    }

    Xml copy() {
        Xml x = new Xml(name);
        x.ns = ns;
        x.attrs.putAll(attrs);
        for (Object o : content) x.content.add(o instanceof Xml ? ((Xml) o).copy() : o);
        return x;
    }

    @Override
    public String toString() {
        StringBuilder b = new StringBuilder();
        write(b);
        return b.toString();
    }

    void write(StringBuilder b) {
        b.append('<').append(name);
        for (Map.Entry<String, String> a : attrs.entrySet()) {
            b.append(' ').append(a.getKey()).append("='").append(escape(a.getValue())).append('\'');
        }
        if (content.isEmpty()) {
            b.append("/>");
            return;
        }
        b.append('>');
        for (Object o : content) {
            if (o instanceof Xml) ((Xml) o).write(b);
            else b.append(escape((String) o));
        }
        b.append("</").append(name).append('>');
    }

    static String escape(String s) {
        StringBuilder b = new StringBuilder(s.length());
        for (char c : s.toCharArray()) {
            switch (c) {
                case '<': b.append("&lt;"); break;
                case '>': b.append("&gt;"); break;
                case '&': b.append("&amp;"); break;
                case '\'': b.append("&apos;"); break;
                case '"': b.append("&quot;"); break;
                default: b.append(c);
            }
        }
        return b.toString();
    }

    // ---- streaming reader ---------------------------------------------------------------------

    /** Reads the XMPP stream: next() returns the stream header (open, not closed), a top-level stanza, or null at the end. */
    static final class StreamReader {
        private final Reader in;
        private int peeked = -2;
        /** Whether the peer closed its stream (</stream:stream>) rather than its connection just ending. */
        boolean ended;

        StreamReader(Reader in) {
            this.in = in;
        }

        /** Returns the next top-level element; a stream header comes back with name stream:stream and no content. */
        Xml next() throws IOException {
            while (true) {
                int c = read();
                if (c < 0) return null;
                if (c != '<') continue; // whitespace keep-alives between stanzas
                int d = peek();
                if (d == '?') {
                    skipUntil("?>");
                    continue;
                }
                if (d == '/') {
                    read();
                    String closing = readName();
                    skipUntil(">");
                    if (closing.endsWith("stream")) {
                        ended = true;
                        return null;
                    }
                    continue;
                }
                Xml e = readStartTag("jabber:client");
                // The header is recognised by its name alone and its stream namespace is not
                // checked, whereas RFC 6120 has a server answer a wrong stream namespace with an
                // invalid-namespace stream error.
                if (e.name.endsWith(":stream") || e.name.equals("stream")) {
                    e.attrs.put("_open", "true");
                    return e;
                }
                if (e.attrs.remove("_empty") == null) readContent(e);
                return e;
            }
        }

        /** After '<' was consumed: reads the name and attributes up to '>' or '/>'. */
        private Xml readStartTag(String parentNs) throws IOException {
            Xml e = new Xml(readName());
            while (true) {
                skipSpace();
                int c = read();
                if (c < 0) throw new IOException("End of stream in a tag");
                if (c == '>') break;
                if (c == '/') {
                    expect('>');
                    e.attrs.put("_empty", "true");
                    break;
                }
                StringBuilder key = new StringBuilder().append((char) c);
                for (int k = peek(); k >= 0 && k != '=' && !Character.isWhitespace(k); k = peek()) key.append((char) read());
                skipSpace();
                expect('=');
                skipSpace();
                int quote = read();
                StringBuilder value = new StringBuilder();
                for (int k = read(); k != quote; k = read()) {
                    if (k < 0) throw new IOException("End of stream in an attribute");
                    value.append((char) k);
                }
                e.attrs.put(key.toString(), unescape(value.toString()));
            }
            // Only a literal xmlns attribute sets ns. A prefixed declaration such as xmlns:x stays
            // an ordinary attribute and prefixes are not resolved, unlike a namespace-aware XML
            // parser.
            String xmlns = e.attrs.get("xmlns");
            e.ns = xmlns != null ? xmlns : parentNs;
            return e;
        }

        private void readContent(Xml e) throws IOException {
            StringBuilder text = new StringBuilder();
            while (true) {
                int c = read();
                if (c < 0) throw new IOException("End of stream in an element");
                if (c != '<') {
                    text.append((char) c);
                    continue;
                }
                if (text.length() > 0) {
                    e.content.add(unescape(text.toString()));
                    text.setLength(0);
                }
                int d = peek();
                if (d == '/') {
                    read();
                    // The end tag's name is read and dropped without being matched to the open
                    // element, where XML requires the names to match and a conforming parser
                    // rejects a mismatch.
                    readName();
                    skipUntil(">");
                    return;
                }
                if (d == '!') {
                    StringBuilder head = new StringBuilder();
                    for (int i = 0; i < 8; i++) head.append((char) read());
                    if (head.toString().equals("![CDATA[")) {
                        StringBuilder cdata = new StringBuilder();
                        while (!(cdata.length() >= 3 && cdata.substring(cdata.length() - 3).equals("]]>"))) cdata.append((char) read());
                        e.content.add(cdata.substring(0, cdata.length() - 3));
                    } else {
                        skipUntil("-->");
                    }
                    continue;
                }
                if (d == '?') {
                    skipUntil("?>");
                    continue;
                }
                Xml child = readStartTag(e.ns);
                if (child.attrs.remove("_empty") == null) readContent(child);
                e.content.add(child);
            }
        }

        private String readName() throws IOException {
            StringBuilder b = new StringBuilder();
            for (int c = peek(); c >= 0 && c != '>' && c != '/' && !Character.isWhitespace(c); c = peek()) b.append((char) read());
            return b.toString();
        }

        private void skipSpace() throws IOException {
            while (peek() >= 0 && Character.isWhitespace(peek())) read();
        }

        private void skipUntil(String end) throws IOException {
            StringBuilder b = new StringBuilder();
            while (true) {
                int c = read();
                if (c < 0) return;
                b.append((char) c);
                if (b.length() >= end.length() && b.substring(b.length() - end.length()).equals(end)) return;
            }
        }

        private void expect(char ch) throws IOException {
            int c = read();
            if (c != ch) throw new IOException("Expected '" + ch + "' but got '" + (char) c + "'");
        }

        private int peek() throws IOException {
            if (peeked == -2) peeked = in.read();
            return peeked;
        }

        private int read() throws IOException {
            if (peeked != -2) {
                int c = peeked;
                peeked = -2;
                return c;
            }
            return in.read();
        }
    }

    static String unescape(String s) {
        if (s.indexOf('&') < 0) return s;
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            int semi = c == '&' ? s.indexOf(';', i) : -1;
            if (semi < 0) {
                b.append(c);
                continue;
            }
            String ent = s.substring(i + 1, semi);
            switch (ent) {
                case "lt": b.append('<'); break;
                case "gt": b.append('>'); break;
                case "amp": b.append('&'); break;
                case "quot": b.append('"'); break;
                case "apos": b.append('\''); break;
                // An unknown entity is copied through as written, where an XML parser reports an
                // error. A character reference that is not a number makes Integer.parseInt throw
                // NumberFormatException.
                default:
                    if (ent.startsWith("#x")) b.appendCodePoint(Integer.parseInt(ent.substring(2), 16));
                    else if (ent.startsWith("#")) b.appendCodePoint(Integer.parseInt(ent.substring(1)));
                    else b.append('&').append(ent).append(';');
            }
            i = semi;
        }
        return b.toString();
    }
}
