/*
 * Stand-in for the app's servers (REST API, web login page, XMPP server, upload target).
 * Everything outside /api/2/: the web login page (ends at beekeeper://login/<domain>/<token>/<publicId>),
 * the upload target (an S3-style multipart POST answered with XML carrying <Key>), the uploaded
 * files served back, the users' default pictures and the extensions' icons, the tenant's home page (its script uses the app's
 * bridge), the search pages, the published announcement's and prompts' pages, a user's QR sign-in page, the tenant's
 * identity provider (/sso: ends at the app's secure-exchange callback <app>://loginv2/...), and simple tenant pages.
 */
package standin.server;

import com.google.gson.JsonObject;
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
    private final XmppServer xmpp;

    WebPages(Store store, XmppServer xmpp) {
        this.store = store;
        this.xmpp = xmpp;
    }

    void handle(HttpExchange ex) throws IOException {
        try {
            String method = ex.getRequestMethod().toUpperCase();
            String path = ex.getRequestURI().getPath();
            if (path.equals("/login") && method.equals("GET")) {
                html(ex, 200, loginPage(null, ex.getRequestHeaders().getFirst("SDK-Bundle-Id")));
            } else if (path.equals("/login") && method.equals("POST")) {
                Map<String, String> form = parseForm(new String(RestApi.readAll(ex.getRequestBody()), StandardCharsets.UTF_8));
                User u;
                synchronized (store) {
                    u = store.userByNameOrId(form.getOrDefault("username", "").trim());
                }
                if (u == null || !u.password.equals(form.get("password"))) {
                    // the form's answer is a page of its own, with the message on it
                    html(ex, 200, loginPage("Wrong username or password.", form.get("app")));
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
            } else if (path.startsWith("/avatars/") && path.endsWith(".png") && method.equals("GET")) {
                User u;
                synchronized (store) {
                    u = store.users.get(path.substring("/avatars/".length(), path.length() - ".png".length()));
                }
                if (u == null) {
                    html(ex, 404, "<html><body>Not found</body></html>");
                } else {
                    // the default picture of a user who set none: a square in a colour of the user's own
                    square(ex, u.id);
                }
            } else if (path.startsWith("/quick-login/") && method.equals("GET")) {
                String code = path.substring("/quick-login/".length());
                User u = null;
                synchronized (store) {
                    for (User candidate : store.users.values()) if (code.equals(candidate.quickLoginCode)) u = candidate;
                }
                if (u == null) {
                    html(ex, 200, loginPage("This sign-in code is not valid.", null));
                } else {
                    String target = "beekeeper://login/" + store.domain + "/" + u.token + "/" + u.publicId;
                    ex.getResponseHeaders().set("Location", target);
                    html(ex, 302, "<html><body><a href=\"" + target + "\">Continue</a></body></html>");
                }
            } else if (path.equals("/sso") && method.equals("GET")) {
                Map<String, String> q = parseForm(ex.getRequestURI().getRawQuery());
                html(ex, 200, ssoPage(q.get("app"), q.get("bkpr-secure-exchange-key")));
            } else if ((path.equals("/search") || path.equals("/")) && method.equals("GET")) {
                String scope = parseForm(ex.getRequestURI().getRawQuery()).get("scope");
                String q = parseForm(ex.getRequestURI().getRawQuery()).getOrDefault("q", "").trim();
                String page;
                synchronized (store) {
                    User me = signedIn(ex);
                    page = me == null ? null : path.equals("/") ? homePage(me)
                            : "conversations".equals(scope) ? chatSearchPage(me, q) : searchPage(scope, q);
                }
                if (page == null) html(ex, 401, "<html><body><p>Sign in first.</p></body></html>");
                else html(ex, 200, page);
            } else if (path.startsWith("/qr-onboarding/") && method.equals("GET")) {
                // a user's sign-in code, for the one signed in to show: their own, or an admin's for another user
                User me, u;
                synchronized (store) {
                    me = signedIn(ex);
                    u = store.userByNameOrId(path.substring("/qr-onboarding/".length()));
                }
                if (me == null || u == null || (me != u && !"admin".equals(me.role))) {
                    html(ex, 404, "<html><body>Not found</body></html>");
                } else {
                    String link = "http://" + store.domain + "/quick-login/" + u.quickLoginCode;
                    html(ex, 200, "<html><head><title>" + esc(title()) + "</title></head><body><h1>" + esc(u.displayName)
                            + "</h1><p>Scan to sign in</p><a href=\"" + esc(link) + "\">" + esc(link) + "</a></body></html>");
                }
            } else if (method.equals("GET") && publishedPage(path) != null) {
                html(ex, 200, publishedPage(path));
            } else if (method.equals("GET") && extensionIcon(path)) {
                // a navigation extension's icon: a square in a colour of its own
                square(ex, path);
            } else if (method.equals("GET")) {
                // a tenant page, with the tenant's navigation (links the app routes to its home screen's tabs)
                html(ex, 200, "<html><head><title>" + esc(title()) + "</title></head><body><h1>" + esc(title()) + "</h1><p>" + esc(path) + "</p>"
                        + "<nav><a href=\"/streams\">Streams</a> <a href=\"/chats\">Chats</a> <a href=\"/more\">More</a></nav></body></html>");
            } else {
                html(ex, 405, "<html><body>Method not allowed</body></html>");
            }
        } catch (RuntimeException | java.security.GeneralSecurityException e) {
            e.printStackTrace();
            html(ex, 500, "<html><body>" + esc(String.valueOf(e)) + "</body></html>");
        } finally {
            ex.close();
        }
    }

    private String title() {
        return store.tenantConfig.getAsJsonObject("general").get("name").getAsString();
    }

    /** The login page; for an app that names itself (app: its package), a single sign-on link that the app opens outside with its key. */
    private String loginPage(String error, String app) {
        StringBuilder b = new StringBuilder();
        b.append("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>Sign in - ").append(esc(title()))
                .append("</title></head><body><h1>").append(esc(title())).append("</h1>");
        if (error != null) b.append("<p id=\"error\">").append(esc(error)).append("</p>");
        b.append("<form method=\"post\" action=\"/login\">")
                .append(app == null ? "" : "<input type=\"hidden\" name=\"app\" value=\"" + esc(app) + "\">")
                .append("<label>Username <input type=\"text\" name=\"username\" id=\"username\"></label>")
                .append("<label>Password <input type=\"password\" name=\"password\" id=\"password\"></label>")
                .append("<button type=\"submit\" id=\"submit\">Sign in</button></form>")
                .append("<p><a href=\"beekeeper://qr-scanner\">Sign in with a QR code</a></p>");
        if (app != null) {
            b.append("<p><a href=\"").append(esc(store.ssoUrl)).append("?app=").append(esc(java.net.URLEncoder.encode(app, StandardCharsets.UTF_8)))
                    .append("&amp;bkpr-external=true&amp;bkpr-secure-exchange=true\">Sign in with SSO</a></p>");
        }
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

    /**
     * The identity provider's page: each user's sign-in, as the app's secure-exchange callback
     * (<app>://loginv2/<header>.<payload>.<signature>, unsigned) whose payload ({fqdn, t, tpi}) is encrypted with the
     * app's public key (key: its PEM in base64).
     */
    private String ssoPage(String app, String key) throws java.security.GeneralSecurityException {
        String pem = new String(java.util.Base64.getMimeDecoder().decode(key), StandardCharsets.UTF_8);
        byte[] der = java.util.Base64.getMimeDecoder().decode(pem.replaceAll("-----[^-]*-----", ""));
        javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("RSA/ECB/OAEPPadding");
        cipher.init(javax.crypto.Cipher.ENCRYPT_MODE, java.security.KeyFactory.getInstance("RSA").generatePublic(new java.security.spec.X509EncodedKeySpec(der)));
        String header = java.util.Base64.getUrlEncoder().withoutPadding().encodeToString("{\"alg\":\"RSA-OAEP\"}".getBytes(StandardCharsets.UTF_8));
        StringBuilder b = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>Single sign-on - ")
                .append(esc(title())).append("</title></head><body><h1>Single sign-on</h1><ul>\n");
        synchronized (store) {
            for (User u : store.users.values()) {
                com.google.gson.JsonObject payload = new com.google.gson.JsonObject();
                payload.addProperty("fqdn", store.domain);
                payload.addProperty("t", u.token);
                payload.addProperty("tpi", u.publicId);
                String encrypted = java.util.Base64.getEncoder().encodeToString(cipher.doFinal(payload.toString().getBytes(StandardCharsets.UTF_8)));
                b.append("<li><a href=\"").append(esc(app + "://loginv2/" + header + "." + java.net.URLEncoder.encode(encrypted, StandardCharsets.UTF_8) + "."))
                        .append("\">Sign in as ").append(esc(u.displayName)).append("</a></li>\n");
            }
        }
        return b.append("</ul></body></html>").toString();
    }

    /** The user of the app's web view: its Authorization header on the first load, its login cookie after. */
    private User signedIn(HttpExchange ex) {
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        String token = auth != null && auth.startsWith("Token ") ? auth.substring(6).trim() : null;
        String cookies = ex.getRequestHeaders().getFirst("Cookie");
        if (token == null && cookies != null) {
            for (String c : cookies.split(";")) if (c.trim().startsWith("login=")) token = c.trim().substring("login=".length());
        }
        return token == null ? null : store.userByToken(token);
    }

    /** The search of the chats (scope=conversations): the user's chats whose name holds the query, each linked as the app routes it. */
    private String chatSearchPage(User me, String q) {
        Map<String, String> chats = new java.util.LinkedHashMap<>(); // link -> name
        for (Store.GroupChat g : store.groupChats.values()) if (g.members.containsKey(me.id)) chats.put("/chats/" + g.id, g.title);
        for (String other : xmpp.chatPartners(me.id)) chats.put("/chats/user/" + other, displayName(other));
        for (Store.Conversation c : store.conversations.values()) {
            if (!c.members.containsKey(me.id)) continue;
            String other = c.members.keySet().stream().filter(id -> !id.equals(me.id)).findFirst().orElse(null);
            chats.put("/conversations/" + c.id, "one_on_one".equals(c.type) ? displayName(other) : c.name);
        }
        chats.values().removeIf(name -> !matches(name, q));
        return resultsPage("Search chats", "conversations", q, chats, "chats");
    }

    /** The tenant's search (no scope: posts, people and streams; scope posts: posts): what matches, each linked as the app routes it. */
    private String searchPage(String scope, String q) {
        Map<String, String> found = new java.util.LinkedHashMap<>(); // link -> label
        for (Store.Post p : store.posts.values()) {
            if (!p.deleted && "published".equals(p.status) && (matches(p.title, q) || matches(p.text, q))) found.put("/posts/" + p.id, postLabel(p));
        }
        if (scope == null) {
            for (User u : store.users.values()) if (matches(u.displayName, q) || matches(u.name, q)) found.put("/profiles/" + u.name, u.displayName);
            for (Store.Stream st : store.streams.values()) if (matches(st.name, q)) found.put("/streams/" + st.id, st.name);
        }
        return resultsPage(scope == null ? "Search" : "Search " + scope, scope, q, found, scope == null ? "results" : scope);
    }

    private static boolean matches(String text, String q) {
        return text != null && !q.isEmpty() && text.toLowerCase(java.util.Locale.ROOT).contains(q.toLowerCase(java.util.Locale.ROOT));
    }

    private static String postLabel(Store.Post p) {
        String text = p.title != null && !p.title.isEmpty() ? p.title : p.text == null ? "" : p.text;
        return text.length() > 60 ? text.substring(0, 60) + "..." : text;
    }

    /** A search page: its form (the scope kept) and, for a query, the matches (link -> label), or that none match. */
    private String resultsPage(String heading, String scope, String q, Map<String, String> matches, String what) {
        StringBuilder b = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>").append(esc(heading)).append(" - ")
                .append(esc(title())).append("</title></head><body><h1>").append(esc(heading)).append("</h1><form method=\"get\" action=\"/search\">")
                .append(scope == null ? "" : "<input type=\"hidden\" name=\"scope\" value=\"" + esc(scope) + "\">")
                .append("<input type=\"text\" name=\"q\" id=\"q\" value=\"").append(esc(q)).append("\">")
                .append("<button type=\"submit\" id=\"submit\">Search</button></form>");
        if (!q.isEmpty()) {
            b.append("<ul>");
            matches.forEach((link, label) -> b.append("<li><a href=\"").append(esc(link)).append("\">").append(esc(label)).append("</a></li>"));
            b.append("</ul>");
            if (matches.isEmpty()) b.append("<p id=\"no-results\">No ").append(what).append(" match &quot;").append(esc(q)).append("&quot;.</p>");
        }
        return b.append("</body></html>").toString();
    }

    /**
     * The tenant's home page (the Home tab): a greeting, the latest posts of the user's streams and the tenant's places, linked as
     * the app routes them; its script reads and sets what the app's bridge (window.beekeeperBridge) offers: the user, the page's
     * title, its menu items (whose events the app hands back to the page's sink) and state, and asks the app for a dialog or a share.
     */
    private String homePage(User me) {
        StringBuilder b = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>").append(esc(title()))
                .append("</title></head><body><h1>Welcome, ").append(esc(me.firstname != null ? me.firstname : me.displayName))
                .append("</h1><p>Latest posts in your streams</p><ul>");
        store.posts.values().stream()
                .filter(p -> !p.deleted && "published".equals(p.status) && store.streams.containsKey(p.streamId)
                        && store.streams.get(p.streamId).subscribers.contains(me.id))
                .sorted(java.util.Comparator.comparing((Store.Post p) -> p.created).reversed()).limit(5)
                .forEach(p -> b.append("<li><a href=\"/posts/").append(p.id).append("\">").append(esc(postLabel(p))).append("</a></li>"));
        String name = new com.google.gson.JsonPrimitive(title()).toString();
        return b.append("</ul><nav><a href=\"/streams\">Streams</a> <a href=\"/chats\">Chats</a> <a href=\"/profiles\">People</a> ")
                .append("<a href=\"/search\">Search</a></nav>\n<script>\n(function () {\n")
                .append("  var bridge = window.beekeeperBridge;\n")
                .append("  if (!bridge) return;\n")
                .append("  var user = JSON.parse(bridge.get('user'));\n")
                .append("  bridge.set('ui.title', JSON.stringify({ value: ").append(name).append(" }));\n")
                .append("  bridge.set('ui.toolbar.contextMenu', JSON.stringify({ value: { items: [\n")
                .append("    { text: 'About', event: { id: 'about', type: 'about' } },\n")
                .append("    { text: 'Share', event: { id: 'share', type: 'share' } }\n")
                .append("  ] } }));\n")
                .append("  bridge.call('page.setState', JSON.stringify({ value: { state: 'default' } }));\n")
                .append("  function onEvent(event) {\n")
                .append("    if (event.type === 'about') {\n")
                .append("      bridge.call('ui.showAlertDialog', JSON.stringify({ value: { title: ").append(name)
                .append(", message: 'Signed in as ' + user.display_name } }));\n")
                .append("    } else if (event.type === 'share') {\n")
                .append("      bridge.call('ui.showShareDialog', JSON.stringify({ value: { title: ").append(name)
                .append(", url: ").append(new com.google.gson.JsonPrimitive("http://" + store.domain + "/").toString()).append(" } }));\n")
                .append("    }\n")
                .append("  }\n")
                .append("  // the events the app queued before the page took them\n")
                .append("  var queued = window.beekeeperBridgeEvents || [];\n")
                .append("  window.beekeeperBridgeEventsSink = onEvent;\n")
                .append("  for (var i = 0; i < queued.length; i++) onEvent(queued[i]);\n")
                .append("})();\n</script></body></html>").toString();
    }

    /**
     * The page of the published announcement (GET status) or of an active prompt (GET prompts) at its URL's path, with the links
     * the app's screen for it takes: an announcement's upgrade (beekeeper://upgrade) and, when dismissible, its dismiss; a prompt's
     * answers (its trigger /__user-prompts/trigger/ with the event the app reports); null when none is at the path.
     */
    private String publishedPage(String path) {
        synchronized (store) {
            JsonObject a = store.announcement;
            if (a != null && path.equals(java.net.URI.create(Store.str(a, "url")).getPath())) {
                StringBuilder b = publishedHead(a);
                b.append("<a href=\"beekeeper://upgrade\">Upgrade</a>");
                if (a.has("dismissible") && a.get("dismissible").getAsBoolean()) b.append(" <a href=\"beekeeper://announcement-dismiss\">Later</a>");
                return b.append("</body></html>").toString();
            }
            for (JsonObject p : store.prompts) {
                if (!path.equals(java.net.URI.create(Store.str(p, "url")).getPath())) continue;
                StringBuilder b = publishedHead(p);
                JsonObject answers = p.has("answers") ? p.getAsJsonObject("answers") : new JsonObject();
                if (answers.size() == 0) answers.addProperty("accepted", "OK");
                for (Map.Entry<String, com.google.gson.JsonElement> answer : answers.entrySet()) {
                    b.append(" <a href=\"/__user-prompts/trigger/?event=").append(esc(java.net.URLEncoder.encode(answer.getKey(), StandardCharsets.UTF_8)))
                            .append("&amp;prompt-id=").append(esc(java.net.URLEncoder.encode(Store.str(p, "id"), StandardCharsets.UTF_8))).append("\">")
                            .append(esc(answer.getValue().getAsString())).append("</a>");
                }
                return b.append("</body></html>").toString();
            }
            return null;
        }
    }

    private StringBuilder publishedHead(JsonObject published) {
        String heading = Store.str(published, "title") != null ? Store.str(published, "title") : title();
        StringBuilder b = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>").append(esc(heading))
                .append("</title></head><body><h1>").append(esc(heading)).append("</h1>");
        if (Store.str(published, "text") != null) b.append("<p>").append(esc(Store.str(published, "text"))).append("</p>");
        return b;
    }

    /** Whether the path is a navigation extension's icon. */
    private boolean extensionIcon(String path) {
        synchronized (store) {
            return store.extensions.stream().anyMatch(e -> Store.str(e, "icon") != null && path.equals(java.net.URI.create(Store.str(e, "icon")).getPath()));
        }
    }

    /** A plain placeholder picture: a square in a colour of the key's own. */
    private static void square(HttpExchange ex, String key) throws IOException {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(96, 96, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = image.createGraphics();
        g.setColor(java.awt.Color.getHSBColor((key.hashCode() & 0xff) / 255f, 0.45f, 0.8f));
        g.fillRect(0, 0, 96, 96);
        g.dispose();
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(image, "png", png);
        ex.getResponseHeaders().set("Content-Type", "image/png");
        ex.sendResponseHeaders(200, png.size());
        try (OutputStream os = ex.getResponseBody()) {
            png.writeTo(os);
        }
    }

    private String displayName(String userId) {
        User u = userId == null ? null : store.users.get(userId);
        return u != null ? u.displayName : null;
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
        // A POST without a key field gets a made-up key, uploads/<random UUID>/${filename}, here,
        // whereas S3 rejects a form POST that has no key field; ${filename} is then replaced by
        // the file part's name, as S3 does, or by "file" when that name is empty.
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
        // This stub always answers 201 with this XML, whereas S3 answers 204 with no body unless
        // the form's success_action_status asks for 200 or 201. The ETag here is the hex of the
        // bytes' Java hash code, not the MD5 digest S3 gives for such an upload. No policy or
        // signature field of the form is checked, where S3 checks both.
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
        for (String kv : body == null ? new String[0] : body.split("&")) {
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
