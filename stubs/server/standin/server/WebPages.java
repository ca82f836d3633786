/*
 * Stand-in for the app's servers (REST API, web login page, XMPP server, upload target).
 * Everything outside /api/2/: the web login page (ends at beekeeper://login/<domain>/<token>/<publicId>),
 * the upload target (an S3-style multipart POST answered with XML carrying <Key>), the uploaded
 * files served back, a user's QR sign-in page, and simple tenant pages.
 */
package standin.server;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import standin.server.Store.Upload;
import standin.server.Store.User;

final class WebPages {

    private final Store store;

    WebPages(Store store) {
        this.store = store;
    }

    void handle(HttpExchange ex) throws IOException {
        try {
            String method = ex.getRequestMethod().toUpperCase();
            String path = ex.getRequestURI().getPath();
            if (path.equals("/login") && method.equals("GET")) {
                html(ex, 200, loginPage(null));
            } else if (path.equals("/login") && method.equals("POST")) {
                Map<String, String> form = parseForm(new String(RestApi.readAll(ex.getRequestBody()), StandardCharsets.UTF_8));
                User u;
                synchronized (store) {
                    u = store.userByNameOrId(form.getOrDefault("username", "").trim());
                }
                if (u == null || !u.password.equals(form.get("password"))) {
                    html(ex, 401, loginPage("Wrong username or password."));
                } else {
                    synchronized (store) {
                        u.lastLogin = new java.util.Date();
                    }
                    String target = "beekeeper://login/" + store.domain + "/" + u.token + "/" + u.publicId;
                    ex.getResponseHeaders().set("Location", target);
                    html(ex, 302, "<html><body><a href=\"" + target + "\">Continue</a></body></html>");
                }
            } else if (path.equals("/upload") && method.equals("POST")) {
                upload(ex);
            } else if (path.startsWith("/files/") && method.equals("GET")) {
                Upload u;
                synchronized (store) {
                    u = store.uploads.get(path.substring("/files/".length()));
                }
                if (u == null) {
                    html(ex, 404, "<html><body>Not found</body></html>");
                } else {
                    ex.getResponseHeaders().set("Content-Type", u.mediaType != null ? u.mediaType : "application/octet-stream");
                    ex.sendResponseHeaders(200, u.data.length == 0 ? -1 : u.data.length);
                    try (OutputStream os = ex.getResponseBody()) {
                        os.write(u.data);
                    }
                }
            } else if (path.startsWith("/quick-login/") && method.equals("GET")) {
                String code = path.substring("/quick-login/".length());
                User u = null;
                synchronized (store) {
                    for (User candidate : store.users.values()) if (code.equals(candidate.quickLoginCode)) u = candidate;
                }
                if (u == null) {
                    html(ex, 404, loginPage("This sign-in code is not valid."));
                } else {
                    String target = "beekeeper://login/" + store.domain + "/" + u.token + "/" + u.publicId;
                    ex.getResponseHeaders().set("Location", target);
                    html(ex, 302, "<html><body><a href=\"" + target + "\">Continue</a></body></html>");
                }
            } else if (path.startsWith("/qr-onboarding/") && method.equals("GET")) {
                // a user's sign-in code, for the one signed in to show: their own, or an admin's for another user
                String auth = ex.getRequestHeaders().getFirst("Authorization");
                User me, u;
                synchronized (store) {
                    me = auth != null && auth.startsWith("Token ") ? store.userByToken(auth.substring(6).trim()) : null;
                    u = store.userByNameOrId(path.substring("/qr-onboarding/".length()));
                }
                if (me == null || u == null || (me != u && !"admin".equals(me.role))) {
                    html(ex, 404, "<html><body>Not found</body></html>");
                } else {
                    String link = "http://" + store.domain + "/quick-login/" + u.quickLoginCode;
                    html(ex, 200, "<html><head><title>" + esc(title()) + "</title></head><body><h1>" + esc(u.displayName)
                            + "</h1><p>Scan to sign in</p><a href=\"" + esc(link) + "\">" + esc(link) + "</a></body></html>");
                }
            } else if (method.equals("GET")) {
                html(ex, 200, "<html><head><title>" + esc(title()) + "</title></head><body><h1>" + esc(title()) + "</h1><p>" + esc(path) + "</p></body></html>");
            } else {
                html(ex, 405, "<html><body>Method not allowed</body></html>");
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            html(ex, 500, "<html><body>" + esc(String.valueOf(e)) + "</body></html>");
        } finally {
            ex.close();
        }
    }

    private String title() {
        return store.tenantConfig.getAsJsonObject("general").get("name").getAsString();
    }

    private String loginPage(String error) {
        StringBuilder b = new StringBuilder();
        b.append("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>Sign in - ").append(esc(title()))
                .append("</title></head><body><h1>").append(esc(title())).append("</h1>");
        if (error != null) b.append("<p id=\"error\">").append(esc(error)).append("</p>");
        b.append("<form method=\"post\" action=\"/login\">")
                .append("<label>Username <input type=\"text\" name=\"username\" id=\"username\"></label>")
                .append("<label>Password <input type=\"password\" name=\"password\" id=\"password\"></label>")
                .append("<button type=\"submit\" id=\"submit\">Sign in</button></form>");
        b.append("<ul>");
        synchronized (store) {
            for (User u : store.users.values()) {
                b.append("<li><a href=\"beekeeper://login/").append(esc(store.domain)).append('/').append(esc(u.token)).append('/')
                        .append(esc(u.publicId)).append("\">Sign in as ").append(esc(u.displayName)).append("</a></li>");
            }
        }
        b.append("</ul></body></html>");
        return b.toString();
    }

    /** multipart/form-data with the token's form fields (key, ...) and one file part. */
    private void upload(HttpExchange ex) throws IOException {
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        int bi = type == null ? -1 : type.indexOf("boundary=");
        if (bi < 0) {
            html(ex, 400, "<Error><Message>multipart expected</Message></Error>");
            return;
        }
        String boundary = type.substring(bi + 9).replace("\"", "").split(";")[0].trim();
        byte[] body = RestApi.readAll(ex.getRequestBody());
        Map<String, String> fields = new HashMap<>();
        byte[] fileData = null;
        String fileName = null, fileType = null;
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd < 0) break;
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            int next = indexOf(body, delim, headerEnd + 4);
            if (next < 0) break;
            int dataEnd = next - 2; // CRLF before the delimiter
            byte[] data = java.util.Arrays.copyOfRange(body, headerEnd + 4, Math.max(headerEnd + 4, dataEnd));
            String name = param(headers, "name");
            String filename = param(headers, "filename");
            if (filename != null) {
                fileData = data;
                fileName = filename;
                for (String line : headers.split("\r\n")) {
                    if (line.toLowerCase().startsWith("content-type:")) fileType = line.substring(13).trim();
                }
            } else if (name != null) {
                fields.put(name, new String(data, StandardCharsets.UTF_8));
            }
            pos = next;
        }
        if (fileData == null) {
            html(ex, 400, "<Error><Message>file part missing</Message></Error>");
            return;
        }
        String key = fields.getOrDefault("key", "uploads/" + UUID.randomUUID() + "/${filename}")
                .replace("${filename}", fileName == null || fileName.isEmpty() ? "file" : fileName);
        Upload u = new Upload();
        u.key = key;
        u.fileName = fileName;
        u.mediaType = fields.getOrDefault("Content-Type", fileType);
        u.data = fileData;
        synchronized (store) {
            store.uploads.put(key, u);
        }
        String location = "http://" + ex.getRequestHeaders().getFirst("Host") + "/files/" + key;
        String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<PostResponse><Location>" + esc(location)
                + "</Location><Bucket>standin</Bucket><Key>" + esc(key) + "</Key><ETag>\"" + Integer.toHexString(java.util.Arrays.hashCode(fileData))
                + "\"</ETag></PostResponse>";
        byte[] bytes = xml.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/xml");
        ex.sendResponseHeaders(201, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private static String param(String headers, String name) {
        String needle = name + "=\"";
        int i = headers.indexOf("; " + needle);
        if (i < 0) i = headers.indexOf(";" + needle);
        if (i < 0) return null;
        int s = headers.indexOf('"', i) + 1;
        int e = headers.indexOf('"', s);
        return e < 0 ? null : headers.substring(s, e);
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static Map<String, String> parseForm(String body) {
        Map<String, String> m = new HashMap<>();
        for (String kv : body.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) m.put(java.net.URLDecoder.decode(kv.substring(0, i), StandardCharsets.UTF_8),
                    java.net.URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
        return m;
    }

    private static void html(HttpExchange ex, int code, String html) throws IOException {
        byte[] bytes = html.getBytes(StandardCharsets.UTF_8);
        if (ex.getResponseHeaders().getFirst("Content-Type") == null) ex.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    static String esc(String s) {
        if (s == null) return "";
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
