package rxhttp.interceptor;

import android.util.Log;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.http.HttpHeaders;

import okio.Buffer;
import okio.BufferedSource;

/**
 * OkHttp interceptor that writes one request log and one response log per call to Logcat at error
 * level. It records the URL without its first six characters, content type and length, headers
 * with credential values masked, and bodies that carry no content encoding; the response log adds
 * status, message and round-trip time.
 */
public class LogcatInterceptor implements Interceptor {
    private static final Charset UTF8 = Charset.forName("UTF-8");
    /** At most this much of a response body is read ahead for the log. */
    private static final long MAX_LOGGED_BODY = 64 * 1024;

    @Override
    public Response intercept(Chain chain) throws IOException {
        StringBuilder requestLog = new StringBuilder();
        Request request = chain.request();
        Headers headers = request.headers();
        requestLog.append("请求url:").append(request.url().toString().substring(6)).append("\n\t");
        RequestBody requestBody = request.body();
        boolean hasRequestBody = requestBody != null;
        if (hasRequestBody) {
            if (requestBody.contentType() != null) {
                requestLog.append("contentType:").append(requestBody.contentType()).append("\n\t");
            }
            if (requestBody.contentLength() != -1) {
                requestLog.append("contentLength:")
                                .append(requestBody.contentLength())
                                .append("\n\t");
            }
        }
        requestLog.append("请求头:").append("\n\t");
        for (int i = 0, count = headers.size(); i < count; i++) {
            String name = headers.name(i);
            // Content-Type and Content-Length are skipped here because the body's own values were
            // already logged above.
            if ("Content-Type".equalsIgnoreCase(name) || "Content-Length".equalsIgnoreCase(name)) {
                continue;
            }
            requestLog.append(headers.name(i))
                            .append(":")
                            .append(headerValueForLog(name, headers.value(i)))
                            .append("\n\t");
        }
        if (!(hasRequestBody)) {
            requestLog.append("---------request end ------------");
        } else if (bodyEncoded(request.headers())) {
            requestLog.append("---------request end ------------");
        } else {
            requestLog.append("请求体:").append("\n\t");
            // The whole request body is written into memory to log it, decoded as UTF-8 regardless
            // of its declared charset.
            Buffer buffer = new Buffer();
            requestBody.writeTo(buffer);
            MediaType contentType = requestBody.contentType();
            final String requestBodyString = buffer.readString(UTF8);
            if (contentType != null && "json".equals(contentType.subtype())) {
                requestLog.append(requestBodyString).append("\n\t");
            } else {
                requestLog.append(requestBodyString).append("\n\t");
            }
            requestLog.append("---------request end ------------");
        }
        Log.e("http==>request", requestLog.toString());
        StringBuilder responseLog = new StringBuilder();
        // Elapsed time covers only chain.proceed, i.e. the rest of the chain and the network
        // exchange.
        long startNs = System.nanoTime();
        Response response = chain.proceed(request);
        long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs);
        ResponseBody responseBody = response.body();
        long contentLength = responseBody.contentLength();
        responseLog.append("响应url:")
                        .append(
                                        response.request()
                                                        .url()
                                                        .toString()
                                                        .substring(
                                                                        6,
                                                                        response.request().url()
                                                                                        .toString()
                                                                                        .length()))
                        .append("\n\t");
        responseLog.append("code:").append(response.code()).append("\n\t");
        responseLog.append("message:").append(response.message()).append("\n\t");
        responseLog.append("响应时间:").append(tookMs).append("\n\t");
        responseLog.append("响应头:").append("\n\t");
        Headers hds = response.headers();
        for (int i = 0, count = hds.size(); i < count; i++) {
            String name = hds.name(i);
            if ("Content-Type".equalsIgnoreCase(name) || "Content-Length".equalsIgnoreCase(name)) {
                continue;
            }
            responseLog.append(hds.name(i))
                            .append(":")
                            .append(headerValueForLog(name, hds.value(i)))
                            .append("\n\t");
        }
        // Bodies with a non-identity Content-Encoding such as gzip are not logged, since their
        // bytes would not be readable text.
        if (!HttpHeaders.hasBody(response)) {
            responseLog.append("---------response end ------------");
        } else if (bodyEncoded(response.headers())) {
            responseLog.append("---------response end ------------");
        } else {
            BufferedSource source = responseBody.source();
            // Buffers the start of the response body (about MAX_LOGGED_BODY bytes, all of a
            // shorter one) in memory. Reading a clone leaves the buffer unconsumed, so the caller
            // still receives the full body.
            source.request(MAX_LOGGED_BODY);
            Buffer buffer = source.buffer();
            // contentLength is -1 when unknown, so only a body declared as exactly zero bytes
            // skips logging.
            if (contentLength != 0) {
                MediaType contentType = responseBody.contentType();
                // Reading from a clone leaves the peeked bytes in the source buffer for the
                // caller.
                final String responseBodyString = buffer.clone().readString(UTF8);
                if (contentType != null && "json".equals(contentType.subtype())) {
                    responseLog.append(responseBodyString);
                    responseLog.append("\n\t");
                } else {
                    responseLog.append(responseBodyString);
                    responseLog.append("\n\t");
                }
            }
            responseLog.append("---------response end ------------");
        }
        Log.e("http==>response", responseLog.toString());
        return response;
    }

    /**
     * Replaces credential and cookie values with a fixed marker, matching names
     * case-insensitively; all other headers are logged verbatim.
     */
    private String headerValueForLog(String name, String value) {
        if ("Authorization".equalsIgnoreCase(name)
                        || "Proxy-Authorization".equalsIgnoreCase(name)
                        || "Cookie".equalsIgnoreCase(name)
                        || "Set-Cookie".equalsIgnoreCase(name)) {
            return "██";
        }
        return value;
    }

    /**
     * No Content-Encoding header or "identity" counts as plain; anything else, e.g. "gzip" or
     * "br", counts as encoded.
     */
    private boolean bodyEncoded(Headers headers) {
        String contentEncoding = headers.get("Content-Encoding");
        return contentEncoding != null && !contentEncoding.equalsIgnoreCase("identity");
    }
}
