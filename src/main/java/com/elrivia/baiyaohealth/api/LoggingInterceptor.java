/*
 * Intercepts each call. At NONE it hands the request straight to the chain. Otherwise it builds
 * and logs the request line, headers and body first, proceeds, then logs the status, final URL,
 * elapsed milliseconds, headers and body. The response body is read with peekBody, so the caller
 * can still consume the original. Each message is written in chunks of at most MAX_LINE
 * characters, at the priority set by setLogLevel.
 */
package com.elrivia.baiyaohealth.api;

import android.util.Log;

import com.lzy.okgo.interceptor.HttpLoggingInterceptor;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

/**
 * OkHttp interceptor that writes each request and response to logcat under the given tag.
 * The print level chooses how much: NONE nothing, BASIC the request and status lines, HEADERS also the
 * headers, BODY also text bodies (form, JSON, XML, text; binary and multipart bodies are only sized).
 * The log level (java.util.logging) sets the logcat priority.
 */
public class LoggingInterceptor implements Interceptor {

    /**
     * Used when the content type is missing or names no charset.
     */
    private static final Charset UTF8 = Charset.forName("UTF-8");
    /**
     * Text response bodies are logged up to 1 MiB; anything beyond that is cut off.
     */
    private static final long MAX_BODY = 1024 * 1024;
    private static final int MAX_LINE = 4000;

    private final String tag;
    /**
     * The starting value NONE means nothing is logged until setPrintLevel is called.
     */
    private HttpLoggingInterceptor.Level printLevel = HttpLoggingInterceptor.Level.NONE;
    /**
     * Stays DEBUG until setLogLevel is called.
     */
    private int priority = Log.DEBUG;

    public LoggingInterceptor(String tag) {
        this.tag = tag;
    }

    public void setPrintLevel(HttpLoggingInterceptor.Level level) {
        printLevel = level;
    }

    public void setLogLevel(Level level) {
        // Maps by threshold: SEVERE and above go to ERROR, WARNING to WARN, INFO to INFO, CONFIG
        // and FINE to DEBUG, and FINER, FINEST and ALL to VERBOSE; OFF counts as ERROR.
        int v = level.intValue();
        if (v >= Level.SEVERE.intValue()) priority = Log.ERROR;
        else if (v >= Level.WARNING.intValue()) priority = Log.WARN;
        else if (v >= Level.INFO.intValue()) priority = Log.INFO;
        else if (v >= Level.FINE.intValue()) priority = Log.DEBUG;
        else priority = Log.VERBOSE;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (printLevel == HttpLoggingInterceptor.Level.NONE) {
            return chain.proceed(request);
        }
        boolean logBody = printLevel == HttpLoggingInterceptor.Level.BODY;
        // BODY includes headers as well; BASIC includes neither.
        boolean logHeaders = logBody || printLevel == HttpLoggingInterceptor.Level.HEADERS;

        StringBuilder sb = new StringBuilder("--> ").append(request.method()).append(' ').append(request.url());
        if (logHeaders) appendHeaders(sb, request.headers());
        RequestBody requestBody = request.body();
        if (logBody && requestBody != null) {
            if (isText(requestBody.contentType())) {
                // The body is written into a separate buffer, which is then read as a string in
                // the body's own charset.
                Buffer buffer = new Buffer();
                requestBody.writeTo(buffer);
                sb.append("\n\n").append(buffer.readString(charset(requestBody.contentType())));
            } else {
                // contentLength is -1 when the size is unknown, and that number is printed as
                // given.
                sb.append("\n\n(").append(requestBody.contentLength()).append("-byte body omitted)");
            }
        }
        log(sb.toString());

        // The timer starts after the request has been logged, so logging time is not counted.
        long start = System.nanoTime();
        Response response;
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            // The failure is logged and the same exception rethrown, so callers see it unchanged.
            log("<-- HTTP FAILED: " + e);
            throw e;
        }
        long ms = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start);

        sb = new StringBuilder("<-- ").append(response.code()).append(' ').append(response.message())
                .append(' ').append(response.request().url()).append(" (").append(ms).append("ms)");
        if (logHeaders) appendHeaders(sb, response.headers());
        ResponseBody body = response.body();
        if (logBody && body != null) {
            if (isText(body.contentType())) {
                // peekBody copies up to MAX_BODY bytes without consuming the real body.
                sb.append("\n\n").append(response.peekBody(MAX_BODY).string());
            } else {
                sb.append("\n\n(").append(body.contentLength()).append("-byte body omitted)");
            }
        }
        log(sb.toString());
        return response;
    }

    private static void appendHeaders(StringBuilder sb, Headers headers) {
        for (int i = 0; i < headers.size(); i++) {
            sb.append('\n').append(headers.name(i)).append(": ").append(headers.value(i));
        }
    }

    private static boolean isText(MediaType type) {
        // With no content type, a body is never treated as text.
        if (type == null) return false;
        if ("text".equals(type.type())) return true;
        String sub = type.subtype().toLowerCase();
        // For example, application/json and text/plain count as text, while image/png and
        // multipart/form-data are logged only by size.
        return sub.contains("json") || sub.contains("xml") || sub.contains("html") || sub.contains("x-www-form-urlencoded");
    }

    private static Charset charset(MediaType type) {
        return type == null ? UTF8 : type.charset(UTF8);
    }

    /** logcat 单条有长度限制，长文本分段输出 */
    private void log(String msg) {
        // A 9000-character message prints as three lines of 4000, 4000 and 1000 characters; an
        // empty message prints nothing.
        for (int i = 0; i < msg.length(); i += MAX_LINE) {
            Log.println(priority, tag, msg.substring(i, Math.min(msg.length(), i + MAX_LINE)));
        }
    }
}
