// Stand-in for OkGo 3.x (not served): only the print-level enum is used; the app's own
// com.elrivia.baiyaohealth.api.LoggingInterceptor does the logging.
package com.lzy.okgo.interceptor;

public final class HttpLoggingInterceptor {

    public enum Level {
        NONE, BASIC, HEADERS, BODY
    }

    private HttpLoggingInterceptor() {
    }
}
