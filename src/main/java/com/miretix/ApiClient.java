/*
 * Opens one HttpURLConnection per request and sets its method, timeouts and headers. It writes an
 * optional UTF-8 body, reads the whole answer as a UTF-8 string and reports it to an ApiCallback.
 * post() chooses between a JSON body and a form-encoded one, and send() covers any method with a
 * JSON body. Both end in sendRaw, which also disconnects the connection. Callers subclass
 * ApiCallback, whose base methods only log.
 */
package com.miretix;

import android.util.Log;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * The push SDK's HTTP client. Requests run on the calling thread (callers are background tasks); the
 * outcome goes to the callback: onSuccess with the body of a 2xx answer, onFailure otherwise.
 */
public final class ApiClient {
    public static final String TAG = "mireTix";

    /**
     * Base handling of an answer: logging only.
     */
    public static class ApiCallback {
        public void onSuccess(String response) {
            Log.v(TAG, "request succeeded");
        }

        public void onFailure(int statusCode, String errorBody, Throwable throwable) {
            Log.w(TAG, "request failed: " + statusCode + " " + errorBody, throwable);
        }
    }

    /**
     * POST with a JSON body when json is given, otherwise with params form-encoded.
     */
    public static void post(String url, Map<String, String> params, JSONObject json, ApiCallback callback) {
        if (json != null) {
            // Both timeouts are 60000 ms, one minute each for connecting and for reading.
            send(url, "POST", null, json, callback, 60000);
        } else {
            // With no json and null params the body is "", so a POST with an empty body is still
            // sent.
            sendRaw(url, "POST", null, "application/x-www-form-urlencoded", formEncode(params), callback, 60000);
        }
    }

    /**
     * A null method means GET; a body is sent as JSON.
     */
    public static void send(String url, String method, Map headers, JSONObject body, ApiCallback callback, int timeout) {
        sendRaw(url, method == null ? "GET" : method, headers, "application/json", body == null ? null : body.toString(), callback, timeout);
    }

    private static void sendRaw(String url, String method, Map headers, String contentType, String body, ApiCallback callback, int timeout) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod(method);
            connection.setConnectTimeout(timeout);
            connection.setReadTimeout(timeout);
            if (headers != null) {
                for (Object key : headers.keySet()) {
                    connection.setRequestProperty(String.valueOf(key), String.valueOf(headers.get(key)));
                }
            }
            if (body != null) {
                connection.setDoOutput(true);
                // Set after the caller's headers, so this Content-Type replaces any that the
                // headers held.
                connection.setRequestProperty("Content-Type", contentType);
                OutputStream out = connection.getOutputStream();
                try {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                } finally {
                    out.close();
                }
            }
            int code = connection.getResponseCode();
            // A non-2xx answer's body comes from the error stream, which can be null; the text is
            // then "".
            InputStream in = code >= 200 && code < 300 ? connection.getInputStream() : connection.getErrorStream();
            String text = in == null ? "" : read(in);
            // Without a callback the answer is read and dropped, and the finally block still
            // disconnects.
            if (callback == null) {
                return;
            }
            if (code >= 200 && code < 300) {
                callback.onSuccess(text);
            } else {
                callback.onFailure(code, text, null);
            }
        } catch (Exception e) {
            if (callback != null) {
                // Network and I/O failures carry no HTTP status, so they report code 0 with the
                // exception's text as the body. An exception thrown from onSuccess also lands
                // here, and onFailure follows it.
                callback.onFailure(0, e.toString(), e);
            }
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static String formEncode(Map<String, String> params) throws RuntimeException {
        if (params == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        try {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (sb.length() > 0) {
                    sb.append('&');
                }
                // Pairs are joined with '&', with key and value URL-encoded: {q="a b"} gives
                // "q=a+b", and a null value becomes "null".
                sb.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
            }
        } catch (java.io.UnsupportedEncodingException e) {
            // UTF-8 is always supported, so this wrapping only satisfies the checked exception.
            throw new RuntimeException(e);
        }
        return sb.toString();
    }

    private static String read(InputStream in) throws java.io.IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            // Bytes are gathered first and decoded once, so a multi-byte character split across
            // two 4096-byte reads still decodes whole.
            return out.toString("UTF-8");
        } finally {
            in.close();
        }
    }
}
