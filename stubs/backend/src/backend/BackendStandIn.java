// Stand-in for the app's doctor API server (BASE_URL .../ysjk-api): answers each path from a JSON file, logs each request.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Plain loopback HTTP server. Path {@code /a/b} (with an optional leading {@code /ysjk-api} dropped) is answered
 * with the file {@code <data>/a/b.json} as the whole body; a path without a file gets {@link #NO_DATA}. Every request
 * is appended as one JSON line to {@code <data>/requests.log}.
 */
public class BackendStandIn {
    /** Success with no data. The app reads the code from "success" (MyResponse.success); "code" is its name here. */
    static final String NO_DATA = "{\"success\":1000,\"code\":1000,\"msg\":\"success\"}";
    private static final Charset UTF8 = Charset.forName("UTF-8");
    private static final Charset LATIN1 = Charset.forName("ISO-8859-1");

    private final File dataDir;
    private final File logFile;
    private final HttpServer server;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final Object logLock = new Object();

    private BackendStandIn(File dataDir, int port) throws IOException {
        this.dataDir = dataDir;
        this.logFile = new File(dataDir, "requests.log");
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(executor);
    }

    /** Starts serving dataDir on 127.0.0.1:port (0 = any free port). */
    public static BackendStandIn start(File dataDir, int port) throws IOException {
        BackendStandIn b = new BackendStandIn(dataDir, port);
        b.server.start();
        return b;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** Usage: BackendStandIn [port] [dataDir] [--port-file FILE]; defaults: -Dbackend.port (0), -Dbackend.data (data). */
    public static void main(String[] args) throws IOException {
        String port = System.getProperty("backend.port", "0");
        String data = System.getProperty("backend.data", "data");
        String portFile = null;
        List<String> positional = new ArrayList<>();
        for (int i = 0; i < args.length; i++) {
            if ("--port-file".equals(args[i])) portFile = args[++i];
            else positional.add(args[i]);
        }
        if (positional.size() > 0) port = positional.get(0);
        if (positional.size() > 1) data = positional.get(1);
        BackendStandIn b = start(new File(data), Integer.parseInt(port));
        if (portFile != null) Files.write(new File(portFile).toPath(), String.valueOf(b.port()).getBytes(UTF8));
        System.out.println("backend listening on " + b.port());
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = apiPath(ex.getRequestURI().getPath());
            byte[] body = readAll(ex.getRequestBody());
            log(ex, path, body);
            byte[] answer = answerFor(path);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(200, answer.length);
            OutputStream out = ex.getResponseBody();
            out.write(answer);
            out.close();
        } finally {
            ex.close();
        }
    }

    /** The path as DoctorApi appends it to BASE_URL: a leading /ysjk-api is dropped. */
    static String apiPath(String path) {
        return path.startsWith("/ysjk-api/") || path.equals("/ysjk-api") ? path.substring(9) : path;
    }

    /** /user/doctor/phone/login → data/user/doctor/phone/login.json */
    File fileFor(String path) {
        while (path.endsWith("/")) path = path.substring(0, path.length() - 1);
        if (path.isEmpty() || path.contains("..")) return null;
        return new File(dataDir, path.substring(1) + ".json");
    }

    private byte[] answerFor(String path) throws IOException {
        File f = fileFor(path);
        if (f == null || !f.isFile()) return NO_DATA.getBytes(UTF8);
        return Files.readAllBytes(f.toPath());
    }

    private void log(HttpExchange ex, String path, byte[] body) throws IOException {
        StringBuilder sb = new StringBuilder("{");
        field(sb, "method", ex.getRequestMethod()).append(',');
        field(sb, "path", path).append(",\"query\":");
        fields(sb, urlDecoded(ex.getRequestURI().getRawQuery()));
        sb.append(',');
        field(sb, "token", ex.getRequestHeaders().getFirst("token"));
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        type = type == null ? "" : type.toLowerCase();
        if (type.startsWith("application/x-www-form-urlencoded")) {
            sb.append(",\"form\":");
            fields(sb, urlDecoded(new String(body, UTF8)));
        } else if (type.startsWith("multipart/form-data")) {
            Map<String, List<String>> form = new LinkedHashMap<>();
            Map<String, List<String>> files = new LinkedHashMap<>();
            multipart(body, ex.getRequestHeaders().getFirst("Content-Type"), form, files);
            sb.append(",\"form\":");
            fields(sb, form);
            sb.append(",\"files\":");
            fields(sb, files);
        } else if (body.length > 0) {
            sb.append(',');
            field(sb, type.startsWith("application/json") ? "json" : "body", new String(body, UTF8));
        }
        byte[] line = sb.append("}\n").toString().getBytes(UTF8);
        synchronized (logLock) {
            try (FileOutputStream out = new FileOutputStream(logFile, true)) {
                out.write(line);
            }
        }
    }

    private static Map<String, List<String>> urlDecoded(String s) throws UnsupportedEncodingException {
        Map<String, List<String>> m = new LinkedHashMap<>();
        if (s == null || s.isEmpty()) return m;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            add(m, k, v);
        }
        return m;
    }

    /** Field values go to form, uploaded file names (keyed by field name) to files. */
    private static void multipart(byte[] body, String contentType, Map<String, List<String>> form,
                                  Map<String, List<String>> files) {
        int b = contentType.indexOf("boundary=");
        if (b < 0) return;
        String boundary = contentType.substring(b + 9).split(";")[0].trim().replace("\"", "");
        // Latin-1 keeps one char per byte, so the parts can be cut as text and turned back into bytes.
        String all = new String(body, LATIN1);
        for (String part : all.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int headEnd = part.indexOf("\r\n\r\n");
            if (headEnd < 0) continue;
            String head = part.substring(0, headEnd);
            String content = part.substring(headEnd + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            String name = headerParam(head, "name");
            String fileName = headerParam(head, "filename");
            if (name == null) continue;
            if (fileName != null) add(files, name, new String(fileName.getBytes(LATIN1), UTF8));
            else add(form, name, new String(content.getBytes(LATIN1), UTF8));
        }
    }

    private static String headerParam(String head, String param) {
        java.util.regex.Matcher m = java.util.regex.Pattern
                .compile("(?i)[;\\s]" + param + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static void add(Map<String, List<String>> m, String k, String v) {
        List<String> l = m.get(k);
        if (l == null) m.put(k, l = new ArrayList<>());
        l.add(v);
    }

    /** {"k":"v",...}; a key sent more than once gets an array of its values. */
    private static void fields(StringBuilder sb, Map<String, List<String>> m) {
        sb.append('{');
        boolean first = true;
        for (Map.Entry<String, List<String>> e : m.entrySet()) {
            if (!first) sb.append(',');
            first = false;
            quote(sb, e.getKey()).append(':');
            List<String> vs = e.getValue();
            if (vs.size() == 1) {
                quote(sb, vs.get(0));
                continue;
            }
            sb.append('[');
            for (int i = 0; i < vs.size(); i++) quote(i > 0 ? sb.append(',') : sb, vs.get(i));
            sb.append(']');
        }
        sb.append('}');
    }

    private static StringBuilder field(StringBuilder sb, String k, String v) {
        return quote(quote(sb, k).append(':'), v);
    }

    /** JSON string literal (or null). */
    static StringBuilder quote(StringBuilder sb, String s) {
        if (s == null) return sb.append("null");
        sb.append('"');
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '"': sb.append("\\\""); break;
                case '\\': sb.append("\\\\"); break;
                case '\n': sb.append("\\n"); break;
                case '\r': sb.append("\\r"); break;
                case '\t': sb.append("\\t"); break;
                default:
                    if (c < 0x20 || c == 0x2028 || c == 0x2029) sb.append(String.format("\\u%04x", (int) c));
                    else sb.append(c);
            }
        }
        return sb.append('"');
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
