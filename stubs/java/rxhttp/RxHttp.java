// Stand-in for the RxHttp fork's rxhttp.RxHttp (library not served): a request builder that
// sends through OkHttp (the chain DefaultConfig sets up) on Schedulers.io() and parses the
// server envelope {code,msg,data} (code 0 = success) with Gson.
package rxhttp;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.schedulers.Schedulers;
import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import rxhttp.wrapper.entity.Progress;
import rxhttp.wrapper.exception.HttpStatusCodeException;
import rxhttp.wrapper.exception.ParseException;
import rxhttp.wrapper.utils.GsonUtil;
import rxhttp.wrapper.utils.LogUtil;

public class RxHttp {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private final String method;
    private final String url;
    private final boolean isJson;
    private final Map<String, Object> params = new LinkedHashMap<>();
    private final Headers.Builder headers = new Headers.Builder();
    private final List<String> fileKeys = new ArrayList<>();
    private final List<File> files = new ArrayList<>();
    private Boolean retryOnConnectionFailure;

    private RxHttp(String method, String url, boolean isJson) {
        this.method = method;
        this.url = url;
        this.isJson = isJson;
    }

    public static RxHttp get(String url) {
        return new RxHttp("GET", url, false);
    }

    /** POST, 参数作为 JSON 对象发送 */
    public static RxHttp postJson(String url) {
        return new RxHttp("POST", url, true);
    }

    /** POST 表单, 有文件时为 multipart */
    public static RxHttp postForm(String url) {
        return new RxHttp("POST", url, false);
    }

    public static void setDebug(boolean debug) {
        LogUtil.setDebug(debug);
    }

    /** 不带协议的地址拼在默认域名的 base 地址后面 */
    public static void setDefaultDomain(DefaultConfig.DefaultDomain defaultDomain) {
        DefaultConfig.sDefaultDomain = defaultDomain;
    }

    public RxHttp addHeader(String key, String value) {
        headers.add(key, value);
        return this;
    }

    public RxHttp add(String key, Object value) {
        params.put(key, value);
        return this;
    }

    public RxHttp add(String key, Object value, boolean isAdd) {
        if (isAdd) {
            params.put(key, value);
        }
        return this;
    }

    public RxHttp add(Map<? extends String, ?> map) {
        params.putAll(map);
        return this;
    }

    public RxHttp addFile(String key, File file) {
        fileKeys.add(key);
        files.add(file);
        return this;
    }

    public RxHttp addFile(String key, List<File> fileList) {
        for (File file : fileList) {
            addFile(key, file);
        }
        return this;
    }

    public RxHttp retryOnConnectionFailure(boolean retry) {
        retryOnConnectionFailure = retry;
        return this;
    }

    /** 解析 data 为 type; type 为 String 时 data 对象以 JSON 文本返回 */
    public <T> Observable<T> asResponse(Class<T> type) {
        return create(emitter -> emitter.onNext(this.<T>parseData(bodyString(execute(buildRequest(null), emitter)), type)));
    }

    public <T> Observable<List<T>> asResponseList(Class<T> type) {
        Type listType = TypeToken.getParameterized(List.class, type).getType();
        return create(emitter -> emitter.onNext(this.<List<T>>parseData(bodyString(execute(buildRequest(null), emitter)), listType)));
    }

    /** 上传进度; 最后一次事件携带原始响应文本 */
    public Observable<Progress> asUploadProgress() {
        return create(emitter -> {
            long[] total = new long[1];
            String body = bodyString(execute(buildRequest((written, length) -> {
                total[0] = length;
                emitter.onNext(new Progress(length > 0 ? (int) (written * 100 / length) : 0, written, length, null));
            }), emitter));
            emitter.onNext(new Progress(100, total[0], total[0], body));
        });
    }

    /** 下载到 destPath; 最后一次事件携带文件路径 */
    public Observable<Progress> asDownloadProgress(String destPath) {
        return create(emitter -> {
            Response response = execute(buildRequest(null), emitter);
            try {
                checkStatus(response);
                long total = response.body().contentLength();
                File file = new File(destPath);
                File parent = file.getParentFile();
                if (parent != null && !parent.exists()) {
                    parent.mkdirs();
                }
                long current = 0;
                int lastProgress = -1;
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                        current += read;
                        int progress = total > 0 ? (int) (current * 100 / total) : 0;
                        if (progress != lastProgress) {
                            lastProgress = progress;
                            emitter.onNext(new Progress(progress, current, total, null));
                        }
                    }
                }
                emitter.onNext(new Progress(100, current, total > 0 ? total : current, file.getAbsolutePath()));
            } finally {
                response.close();
            }
        });
    }

    private interface Task<T> {
        void run(ObservableEmitter<T> emitter) throws Exception;
    }

    private interface ProgressListener {
        void onProgress(long written, long length);
    }

    private static <T> Observable<T> create(Task<T> task) {
        return Observable.<T>create(emitter -> {
            try {
                task.run(emitter);
                emitter.onComplete();
            } catch (Throwable e) {
                // 已取消的请求不再回调错误
                emitter.tryOnError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    private Response execute(Request request, ObservableEmitter<?> emitter) throws IOException {
        OkHttpClient client = DefaultConfig.getOkHttpClient();
        if (retryOnConnectionFailure != null) {
            client = client.newBuilder().retryOnConnectionFailure(retryOnConnectionFailure).build();
        }
        Call call = client.newCall(request);
        emitter.setCancellable(call::cancel);
        LogUtil.log(request.method() + " " + request.url());
        return call.execute();
    }

    private void checkStatus(Response response) throws IOException {
        if (!response.isSuccessful()) {
            response.close();
            throw new HttpStatusCodeException(response.code(), response.message());
        }
    }

    private String bodyString(Response response) throws IOException {
        checkStatus(response);
        try {
            String body = response.body().string();
            LogUtil.log(body);
            return body;
        } finally {
            response.close();
        }
    }

    @SuppressWarnings("unchecked")
    private <T> T parseData(String body, Type type) throws IOException {
        JsonObject object = JsonParser.parseString(body).getAsJsonObject();
        String code = text(object.get("code"));
        String msg = text(object.get("msg"));
        JsonElement data = object.get("data");
        if (!"0".equals(code)) {
            throw new ParseException(code, msg);
        }
        if (data == null || data.isJsonNull()) {
            if (type == String.class && msg != null) {
                return (T) msg;
            }
            throw new ParseException(code, msg);
        }
        if (type == String.class) {
            return (T) (data.isJsonPrimitive() ? data.getAsString() : data.toString());
        }
        return GsonUtil.fromJson(data, type);
    }

    private static String text(JsonElement element) {
        return element == null || element.isJsonNull() ? null : element.getAsString();
    }

    private Request buildRequest(ProgressListener listener) {
        String fullUrl = url;
        DefaultConfig.DefaultDomain domain = DefaultConfig.sDefaultDomain;
        if (!url.startsWith("http") && domain != null) {
            fullUrl = domain.getBaseURL() + url;
        }
        Request.Builder builder = new Request.Builder().headers(headers.build());
        if ("GET".equals(method)) {
            HttpUrl.Builder urlBuilder = HttpUrl.get(fullUrl).newBuilder();
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                if (entry.getValue() != null) {
                    urlBuilder.addQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
                }
            }
            return builder.url(urlBuilder.build()).get().build();
        }
        RequestBody body;
        if (isJson) {
            body = RequestBody.create(GsonUtil.toJson(params), JSON);
        } else if (files.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                if (entry.getValue() != null) {
                    form.add(entry.getKey(), String.valueOf(entry.getValue()));
                }
            }
            body = form.build();
        } else {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                if (entry.getValue() != null) {
                    multipart.addFormDataPart(entry.getKey(), String.valueOf(entry.getValue()));
                }
            }
            for (int i = 0; i < files.size(); i++) {
                File file = files.get(i);
                String type = URLConnection.guessContentTypeFromName(file.getName());
                MediaType mediaType = MediaType.parse(type == null ? "application/octet-stream" : type);
                multipart.addFormDataPart(fileKeys.get(i), file.getName(), RequestBody.create(file, mediaType));
            }
            body = multipart.build();
        }
        if (listener != null) {
            body = new ProgressRequestBody(body, listener);
        }
        return builder.url(fullUrl).method(method, body).build();
    }

    /** 写出请求体时按百分比回调进度 */
    private static final class ProgressRequestBody extends RequestBody {
        private final RequestBody delegate;
        private final ProgressListener listener;

        ProgressRequestBody(RequestBody delegate, ProgressListener listener) {
            this.delegate = delegate;
            this.listener = listener;
        }

        @Override
        public MediaType contentType() {
            return delegate.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return delegate.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            long length = contentLength();
            BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                private long written;
                private int lastProgress = -1;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);
                    written += byteCount;
                    int progress = length > 0 ? (int) (written * 100 / length) : 0;
                    if (progress != lastProgress) {
                        lastProgress = progress;
                        listener.onProgress(written, length);
                    }
                }
            });
            delegate.writeTo(counting);
            counting.flush();
        }
    }
}
