/*
 * Serve routes each request by its first path segment to a host handler, and api tries its path
 * patterns in order, so the catalog, evaluation and click-read paths need no token. Every other
 * path under user/{id}/ needs a live token for that user, except paths starting with "book".
 * Signatures are an HMAC-SHA256 of path|expires under a key drawn anew for each server instance,
 * so only the instance that issued a url accepts its signature.
 */
package standin.server;

import fi.iki.elonen.NanoHTTPD;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stand-in for the SDK's servers (content API reader-api/reader-staging, textbook-files, cdn,
 * reader-web and analytics), on 127.0.0.1. A request reaches it as /{host}/{path} (AppConfig.hostUrl).
 * It reads a data folder:
 *   textbooks/{bookId}.json   one textbook each (keys as BookList.TextbooksBean writes them)
 *   catalog/{bookId}.json     the catalog answer of a book
 *   practice/{bookId}.json, knowledges/{bookId}.json, evaluation/{bookId}.json (a book's evaluation groups)
 *   files/{path}              textbook-files content (served only under a valid signature)
 *   cdn/{path}, web/{path}    cdn and web pages (served as they are); cdn/clickread/{resId}.mp3
 *                             is a click-read track's resource (its url from clickread/../resource/{resId}.json)
 *   uploads/{name}            files posted to upload.example (written there)
 * It issues tokens (2 hours) and checks them, signs urls, binds and unbinds devices per user, and
 * records the analytics posts, and keeps the word spellings and marks a user submits per catalog and
 * reports the last spelling. Purchases are unpaid unless setPurchase is called; the evaluation
 * licence check is always refused.
 */
public class ContentServer extends NanoHTTPD {
    final File data;
    final byte[] key = UUID.randomUUID().toString().getBytes(StandardCharsets.UTF_8);
    // token -> {user, expiry}
    final Map<String, Object[]> tokens = Collections.synchronizedMap(new HashMap<>());
    final Map<String, Map<String, JSONObject>> devices = Collections.synchronizedMap(new HashMap<>());
    final Map<String, Map<String, Long>> purchases = Collections.synchronizedMap(new HashMap<>());
    public final List<String> analytics = Collections.synchronizedList(new ArrayList<>());
    // user/catalog -> the last word spelling submitted, and the words marked
    public final Map<String, JSONObject> spellings = Collections.synchronizedMap(new HashMap<>());
    final Map<String, JSONArray> marks = Collections.synchronizedMap(new HashMap<>());

    public ContentServer(File data) throws IOException {
        super("127.0.0.1", 0);
        this.data = data;
        start(NanoHTTPD.SOCKET_READ_TIMEOUT, true);
    }

    // the value for AppConfig.hostUrl
    public String url() {
        return "http://127.0.0.1:" + getListeningPort() + "/";
    }

    // a test's own purchase: the book is paid for the user until powerTime (epoch ms)
    public void setPurchase(String userId, String bookId, long powerTime) {
        purchases.computeIfAbsent(userId, u -> new LinkedHashMap<>()).put(bookId, powerTime);
    }

    public List<String> boundDevices(String userId) {
        return new ArrayList<>(devices.getOrDefault(userId, new HashMap<>()).keySet());
    }

    @Override
    public Response serve(IHTTPSession session) {
        try {
            Map<String, String> files = new HashMap<>();
            if (session.getMethod() == Method.POST) {
                session.parseBody(files);
            }
            Map<String, String> q = new HashMap<>();
            for (Map.Entry<String, List<String>> e : session.getParameters().entrySet()) {
                q.put(e.getKey(), e.getValue().get(0));
            }
            String[] p = session.getUri().replaceFirst("^/", "").split("/", 2);
            String host = p[0], path = p.length > 1 ? p[1] : "";
            switch (host) {
                case "upload.example":
                    return upload(files, q);
                case "reader-api.example":
                case "reader-staging.example":
                    return api(path.replaceFirst("^jx_click_api/", ""), q, session, files.get("postData"));
                case "textbook-files.example":
                    return signedFile(session.getUri(), path.replaceFirst("^test/", ""), q, session);
                case "cdn.example":
                    return file(new File(data, "cdn/" + path), session);
                case "reader-web.example":
                    return file(new File(data, "web/" + path.replaceFirst("^/", "")), session);
                case "analytics.example":
                    analytics.add(files.containsKey("postData") ? files.get("postData") : q.toString());
                    return json(new JSONObject().put("flag", 1));
            }
            return newFixedLengthResponse(Response.Status.NOT_FOUND, MIME_PLAINTEXT, "no such host");
        } catch (Exception e) {
            return newFixedLengthResponse(Response.Status.INTERNAL_ERROR, MIME_PLAINTEXT, String.valueOf(e));
        }
    }

    Response api(String path, Map<String, String> q, IHTTPSession session, String body) throws Exception {
        String[] s = path.split("/");
        if (path.matches("resources/ak/[^/]+/evaluation\\.json")) {
            return json(new JSONObject().put("code", "403").put("success", false));
        }
        if (path.matches("clickread/[^/]+/resource/[^/]+\\.json")) {
            String resId = s[3].replace(".json", "");
            return new File(data, "cdn/clickread/" + resId + ".mp3").exists()
                    ? json(new JSONObject().put("resId", Long.parseLong(resId)).put("url", url() + "cdn.example/clickread/" + resId + ".mp3"))
                    : json(error(404, "no such resource"));
        }
        if (path.matches("sdk/h5/evaluation/[^/]+/[^/]+/[^/]+\\.json")) {
            return dataJson("evaluation/" + s[5]);
        }
        if (path.matches("resources/book/[^/]+/catalog\\.json")) {
            return dataJson("catalog/" + s[2] + ".json");
        }
        if (!path.matches("resources/ak/[^/]+/user/[^/]+/.+")) {
            return newFixedLengthResponse(Response.Status.NOT_FOUND, MIME_PLAINTEXT, "no such path");
        }
        String user = s[4], rest = path.substring(path.indexOf("/user/" + user + "/") + user.length() + 7);
        if (rest.equals("access_token.json")) {
            String token = UUID.randomUUID().toString();
            long expiry = System.currentTimeMillis() + 2 * 3600 * 1000L;
            tokens.put(token, new Object[]{user, expiry});
            return json(new JSONObject().put("status", 110).put("remark", token)
                    .put("timeMillis", expiry).put("path", ""));
        }
        Object[] t = tokens.get(q.get("access_token"));
        boolean valid = t != null && user.equals(t[0]) && (Long) t[1] > System.currentTimeMillis();
        if (!valid && !rest.startsWith("book")) {
            return json(error(403, "invalid token"));
        }
        switch (rest.startsWith("books/") ? "books.json" : rest) {
            case "books.json":
                JSONArray list = new JSONArray();
                File[] books = new File(data, "textbooks").listFiles();
                if (books != null) {
                    for (File f : books) {
                        list.put(new JSONObject(read(f)));
                    }
                }
                return json(error(110, "").put("groups", new JSONArray().put(new JSONObject()
                        .put("sections", new JSONArray().put(new JSONObject().put("textbooks", list))))));
            case "bind_device.json":
                Map<String, JSONObject> mine = devices.computeIfAbsent(user, u -> new LinkedHashMap<>());
                mine.putIfAbsent(q.get("device_id"), new JSONObject().put("name", "" + System.currentTimeMillis())
                        .put("code", q.get("device_name")).put("value", q.get("device_id")));
                JSONArray items = new JSONArray();
                for (Map.Entry<String, Long> e : purchases.getOrDefault(user, new HashMap<>()).entrySet()) {
                    items.put(new JSONObject().put("first", "" + e.getValue()).put("second", e.getKey()));
                }
                return json(error(110, "ok").put("labels", new JSONArray(mine.values())).put("items", items));
            case "unbind_device.json":
                for (String id : q.get("device_ids").split(",")) {
                    devices.getOrDefault(user, new HashMap<>()).remove(id);
                }
                return json(error(110, "ok"));
            case "urlSignature.json":
                String target = q.get("fileNameUrl");
                long expires = System.currentTimeMillis() + 3600 * 1000L;
                String signed = target + (target.contains("?") ? "&" : "?") + "expires=" + expires
                        + "&sign=" + sign(URI.create(target.replace(" ", "%20")).getPath(), expires);
                if ("0".equals(q.get("flag"))) {
                    String filePath = URI.create(signed.replace(" ", "%20")).getPath().replaceFirst("^/[^/]+/(test/)?", "");
                    return file(new File(data, "files/" + filePath), session);
                }
                return json(new JSONObject().put("url_signature", signed));
        }
        if (rest.matches("book/[^/]+\\.json")) {
            File f = new File(data, "textbooks/" + rest.substring(5));
            return json(f.exists() ? error(110, "").put("textbook", new JSONObject(read(f))) : error(404, "no such book"));
        }
        if (rest.matches("book/[^/]+/word_(spell|mark|report)\\.json")) {
            return words(user + "/" + s[6], s[7], body);
        }
        if (rest.matches("book/[^/]+/(practice|knowledges)\\.json")) {
            return dataJson(s[7].replace(".json", "") + "/" + s[6] + ".json");
        }
        return newFixedLengthResponse(Response.Status.NOT_FOUND, MIME_PLAINTEXT, "no such path");
    }

    // word practice: a spelling submitted (submit_type 0 halfway, 1 done), a word marked, the report of the last spelling
    Response words(String key, String name, String body) throws Exception {
        if (name.equals("word_spell.json")) {
            spellings.put(key, new JSONObject(body));
            return json(error(110, "ok"));
        }
        if (name.equals("word_mark.json")) {
            JSONArray marked = marks.computeIfAbsent(key, k -> new JSONArray());
            JSONArray items = new JSONObject(body).getJSONArray("markDatas");
            for (int i = 0; i < items.length(); i++) {
                marked.put(items.get(i));
            }
            return json(new JSONObject().put("text", "110"));
        }
        JSONObject spelled = spellings.get(key);
        if (spelled == null) {
            return json(error(404, "no spelling"));
        }
        JSONArray items = spelled.optJSONArray("spellDatas");
        return json(error(110, "").put("catalogId", key.substring(key.indexOf('/') + 1))
                .put("countTotal", items == null ? 0 : items.length()).put("spellDatas", items == null ? new JSONArray() : items));
    }

    // an upload (multipart part "file") is kept under uploads/, named as sent
    Response upload(Map<String, String> files, Map<String, String> q) throws Exception {
        if (!files.containsKey("file")) {
            return newFixedLengthResponse(Response.Status.BAD_REQUEST, "application/json", error(400, "no file").toString());
        }
        File target = new File(data, "uploads/" + new File(q.get("file")).getName());
        target.getParentFile().mkdirs();
        Files.copy(new File(files.get("file")).toPath(), target.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        return json(new JSONObject().put("value", "uploads/" + target.getName()));
    }

    Response signedFile(String uri, String path, Map<String, String> q, IHTTPSession session) throws Exception {
        long expires = q.containsKey("expires") ? Long.parseLong(q.get("expires")) : 0;
        if (expires < System.currentTimeMillis() || !sign(uri, expires).equals(q.get("sign"))) {
            return newFixedLengthResponse(Response.Status.FORBIDDEN, "application/json", error(403, "bad signature").toString());
        }
        return file(new File(data, "files/" + path), session);
    }

    // the file, or its tail when the request has "Range: bytes=N-"
    Response file(File f, IHTTPSession session) throws Exception {
        if (!f.isFile()) {
            return newFixedLengthResponse(Response.Status.NOT_FOUND, "application/json", error(404, "no such file").toString());
        }
        long length = f.length(), start = 0;
        String range = session.getHeaders().get("range");
        if (range != null && range.matches("bytes=\\d+-.*")) {
            start = Math.min(length, Long.parseLong(range.substring(6, range.indexOf('-'))));
        }
        InputStream in = new FileInputStream(f);
        in.skip(start);
        Response r = newFixedLengthResponse(start > 0 ? Response.Status.PARTIAL_CONTENT : Response.Status.OK,
                getMimeTypeForFile(f.getName()), in, length - start);
        r.addHeader("Accept-Ranges", "bytes");
        if (start > 0) {
            r.addHeader("Content-Range", "bytes " + start + "-" + (length - 1) + "/" + length);
        }
        return r;
    }

    Response dataJson(String name) throws Exception {
        File f = new File(data, name);
        return json(f.exists() ? new JSONObject(read(f)) : error(404, "no such data"));
    }

    String sign(String path, long expires) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(key, "HmacSHA256"));
        StringBuilder sb = new StringBuilder();
        for (byte b : mac.doFinal((path + "|" + expires).getBytes(StandardCharsets.UTF_8))) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }

    static JSONObject error(int code, String msg) throws Exception {
        return new JSONObject().put("errcode", code).put("errmsg", msg);
    }

    static String read(File f) throws IOException {
        return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
    }

    static Response json(JSONObject o) {
        return newFixedLengthResponse(Response.Status.OK, "application/json", o.toString());
    }
}
