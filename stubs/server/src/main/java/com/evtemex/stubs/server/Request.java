/*
 * The constructor does all parsing up front: it strips the root prefix from the raw path, reads
 * the Uid and LoginToken headers, and fills params from the query string. It then reads the body
 * and adds url-encoded or multipart text fields to the same map, so under one name a query value
 * comes before a body value. Multipart parts that carry a filename go to uploads instead, and a
 * JSON body is kept only when its top level is an object. The getters only read this state: str,
 * integer and decimal throw Refusal, while opt and the fallback overloads return null or the
 * fallback for a missing or blank value.
 */
package com.evtemex.stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One request to the backend stand-in, read whole: the path under the API root, query parameters,
 * form fields (url-encoded or multipart), uploaded files and a JSON body, with small typed getters
 * that refuse the request (status 400) when a needed value is missing or malformed.
 */
final class Request {

    /** One uploaded file part of a multipart body. */
    static final class Upload {
        final String field;
        final String filename;
        final String contentType;
        final byte[] bytes;

        Upload(String field, String filename, String contentType, byte[] bytes) {
            this.field = field;
            this.filename = filename;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    final String method;
    final String path;
    final Map<String, List<String>> params = new LinkedHashMap<>();
    final List<Upload> uploads = new ArrayList<>();
    final String uid;
    final String token;
    JsonObject json;

    Request(HttpExchange exchange, String root) throws IOException {
        method = exchange.getRequestMethod();
        String rawPath = exchange.getRequestURI().getRawPath();
        path = rawPath.startsWith(root) ? rawPath.substring(root.length()) : rawPath;
        uid = exchange.getRequestHeaders().getFirst("Uid");
        token = exchange.getRequestHeaders().getFirst("LoginToken");
        parseUrlEncoded(exchange.getRequestURI().getRawQuery());

        byte[] body = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (body.length == 0 || type == null) {
            return;
        }
        String lower = type.toLowerCase();
        if (lower.startsWith("application/x-www-form-urlencoded")) {
            parseUrlEncoded(new String(body, StandardCharsets.UTF_8));
        } else if (lower.startsWith("multipart/")) {
            parseMultipart(body, boundaryOf(type));
        } else if (lower.contains("json")) {
            JsonElement element = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            if (element.isJsonObject()) {
                json = element.getAsJsonObject();
            }
        }
    }

    /** The first value of a query, form or text part, or null. */
    String opt(String name) {
        List<String> values = params.get(name);
        return values == null || values.isEmpty() ? null : values.get(0);
    }

    /** All values given under one name (a repeated form field). */
    List<String> all(String name) {
        List<String> values = params.get(name);
        return values == null ? new ArrayList<>() : values;
    }

    /** A value that must be present and not blank. */
    String str(String name) {
        String value = opt(name);
        if (value == null || value.isBlank()) {
            throw new Refusal(400, "缺少参数 " + name);
        }
        return value.trim();
    }

    int integer(String name) {
        try {
            return Integer.parseInt(str(name));
        } catch (NumberFormatException e) {
            throw new Refusal(400, "参数格式错误 " + name);
        }
    }

    int integer(String name, int fallback) {
        return opt(name) == null || opt(name).isBlank() ? fallback : integer(name);
    }

    long longNum(String name, long fallback) {
        if (opt(name) == null || opt(name).isBlank()) {
            return fallback;
        }
        try {
            return Long.parseLong(opt(name).trim());
        } catch (NumberFormatException e) {
            throw new Refusal(400, "参数格式错误 " + name);
        }
    }

    double decimal(String name) {
        try {
            return Double.parseDouble(str(name));
        } catch (NumberFormatException e) {
            throw new Refusal(400, "参数格式错误 " + name);
        }
    }

    /** Uploaded files under one part name, in the order sent. */
    List<Upload> files(String field) {
        List<Upload> found = new ArrayList<>();
        for (Upload upload : uploads) {
            if (upload.field.equals(field)) {
                found.add(upload);
            }
        }
        return found;
    }

    Upload file(String field) {
        List<Upload> found = files(field);
        return found.isEmpty() ? null : found.get(0);
    }

    /** A member of the JSON body as text, or null. */
    String jsonStr(String name) {
        if (json == null || !json.has(name) || json.get(name).isJsonNull()) {
            return null;
        }
        return json.get(name).getAsString();
    }

    private void parseUrlEncoded(String raw) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = decode(eq < 0 ? pair : pair.substring(0, eq));
            String value = eq < 0 ? "" : decode(pair.substring(eq + 1));
            params.computeIfAbsent(name, k -> new ArrayList<>()).add(value);
        }
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    private static String boundaryOf(String contentType) {
        for (String piece : contentType.split(";")) {
            String p = piece.trim();
            if (p.toLowerCase().startsWith("boundary=")) {
                String b = p.substring("boundary=".length());
                return b.startsWith("\"") ? b.substring(1, b.length() - 1) : b;
            }
        }
        throw new Refusal(400, "multipart 缺少 boundary");
    }

    private void parseMultipart(byte[] body, String boundary) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break; // closing delimiter
            }
            start += 2; // CRLF after the delimiter
            int next = indexOf(body, delimiter, start);
            if (next < 0) {
                break;
            }
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd < 0 || headerEnd > next) {
                break;
            }
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            int contentStart = headerEnd + 4;
            int contentEnd = next - 2; // CRLF before the next delimiter
            byte[] content = new byte[Math.max(0, contentEnd - contentStart)];
            System.arraycopy(body, contentStart, content, 0, content.length);
            addPart(headers, content);
            pos = next;
        }
    }

    private void addPart(String headers, byte[] content) {
        String name = null;
        String filename = null;
        String partType = null;
        for (String line : headers.split("\r\n")) {
            String lower = line.toLowerCase();
            if (lower.startsWith("content-disposition:")) {
                name = attribute(line, "name");
                filename = attribute(line, "filename");
            } else if (lower.startsWith("content-type:")) {
                partType = line.substring("content-type:".length()).trim();
            }
        }
        if (name == null) {
            return;
        }
        if (filename != null) {
            uploads.add(new Upload(name, filename, partType, content));
        } else {
            params.computeIfAbsent(name, k -> new ArrayList<>())
                    .add(new String(content, StandardCharsets.UTF_8));
        }
    }

    private static String attribute(String line, String key) {
        for (String piece : line.split(";")) {
            String p = piece.trim();
            if (p.startsWith(key + "=")) {
                String v = p.substring(key.length() + 1);
                return v.startsWith("\"") && v.endsWith("\"") ? v.substring(1, v.length() - 1) : v;
            }
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }
}
