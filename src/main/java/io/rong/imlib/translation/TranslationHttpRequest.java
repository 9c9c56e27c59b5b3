/*
 * Runs machine translation requests over HTTP. translate hands each request to a small background
 * thread pool, where request uses createConnection to open a POST connection, attach the headers
 * built by createHeader and write the form-encoded text. request then reads the reply and reports
 * it through a TranslationRequestCallBack, on the pool thread, as a data string or an error code
 * with a message. The pool and the nonce generator are per-instance state shared by all calls on
 * the same object.
 */
package io.rong.imlib.translation;

import android.content.Context;
import android.net.Uri;

import io.rong.common.rlog.RLog;
import io.rong.imlib.IRongCoreEnum;
import io.rong.imlib.common.ExecutorFactory;
import io.rong.imlib.common.NetUtils;
import io.rong.imlib.translation.model.TranslationRequestBean;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class TranslationHttpRequest {
    private static final String TAG = "TranslationHttpRequest";
    /**
     * At most 5 threads run and 3 more tasks wait in the bounded queue, so a ninth concurrent
     * request is rejected by the default abort policy and lands in translate's catch block.
     */
    private final ThreadPoolExecutor threadPoolExecutor =
                    new ThreadPoolExecutor(
                                    3,
                                    5,
                                    60L,
                                    TimeUnit.SECONDS,
                                    new LinkedBlockingQueue(3),
                                    ExecutorFactory.threadFactory("translationRequest"));

    /**
     * Source of the random Nonce header value generated for every request.
     */
    private Random random;

    public TranslationHttpRequest() {
        // Lets even the 3 core threads expire after 60 idle seconds, so an unused instance keeps
        // no threads alive.
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        random = new Random();
    }

    /**
     * Returns at once; the outcome always arrives later through callBack, either from the pool
     * thread or, if submission throws, synchronously from this catch block.
     */
    public void translate(
                    final Context context,
                    final TranslationRequestBean translationRequestBean,
                    final TranslationRequestCallBack callBack) {
        try {
            threadPoolExecutor.submit(
                            new Runnable() {
                                @Override
                                public void run() {
                                    request(context, translationRequestBean, callBack);
                                }
                            });
        } catch (Exception e) {
            RLog.e(TAG, "translate exception:" + e.getMessage());
            // A rejected submission, for example when 5 requests are running and 3 are queued, is
            // reported as a network-unavailable error, not thrown.
            callBack.onFiled(IRongCoreEnum.CoreErrorCode.RC_NET_UNAVAILABLE.code, e.getMessage());
        }
    }

    /**
     * Blocking worker that turns one HTTP exchange into one callback outcome: HTTP 200 is decoded
     * as a JSON envelope, any other status is decoded from the error stream, and I/O or JSON
     * failures map to network-unavailable.
     */
    private void request(
                    Context context,
                    TranslationRequestBean translationRequestBean,
                    TranslationRequestCallBack callBack) {
        HttpURLConnection conn;
        conn = createConnection(context, translationRequestBean);
        // createConnection swallows its own exceptions, so null here means the connection object
        // itself could not be made; a failure after that still returns a non-null connection.
        if (conn == null) {
            RLog.i(TAG, "HttpURLConnection is null");
            callBack.onFiled(
                            IRongCoreEnum.CoreErrorCode.RC_NET_UNAVAILABLE.code,
                            "HttpURLConnection is null");
            return;
        }
        try {
            conn.connect();
            int responseCode = conn.getResponseCode();
            RLog.d(TAG, "translate responseCode: " + responseCode);
            // Only status 200 is treated as a reply to parse; any other status, including other
            // 2xx codes, goes to the error branch below.
            if (responseCode == 200) {
                // 读取服务器响应
                InputStream inputStream = conn.getInputStream();
                ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                byte[] buffer = new byte[1024];
                int bytesRead;
                while ((bytesRead = inputStream.read(buffer)) != -1) {
                    outputStream.write(buffer, 0, bytesRead);
                }
                String responseString = new String(outputStream.toByteArray());
                JSONObject respond = new JSONObject(responseString);
                // 翻译成功
                int code = respond.optInt("code", 0);
                if (code == IRongCoreEnum.CoreErrorCode.RC_TRANSLATION_CODE_SUCCESS.code) {
                    if (respond.has("data")) {
                        callBack.onSuccess(respond.optString("data"));
                    } else {
                        callBack.onFiled(
                                        IRongCoreEnum.CoreErrorCode.RC_TRANSLATION_CODE_INVALID_DATA.code,
                                        "respond parameters error ," + "respond:" + outputStream);
                    }
                } else {
                    // The server's own code is passed through as the error code, with the whole
                    // raw body in the message.
                    callBack.onFiled(
                                    code,
                                    "respond parameters error ," + "respond:" + outputStream);
                }
                outputStream.close();
            } else {
                // 请求出错
                try {
                    // getErrorStream can be null; the resulting exception, like any unparsable
                    // body, is caught below and reported with the HTTP status code instead.
                    InputStream inputStream = conn.getErrorStream();
                    ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                    byte[] buffer = new byte[1024];
                    int bytesRead;
                    while ((bytesRead = inputStream.read(buffer)) != -1) {
                        outputStream.write(buffer, 0, bytesRead);
                    }
                    String responseString = new String(outputStream.toByteArray());
                    RLog.d(TAG, "respond: " + responseString);
                    JSONObject respond = new JSONObject(responseString);
                    if (respond.has("code")) {
                        callBack.onFiled(
                                        respond.optInt("code"),
                                        respond.optString("errorMessage", ""));
                    } else {
                        callBack.onFiled(responseCode, "request failed");
                    }
                } catch (Exception e) {
                    RLog.e(TAG, "translate exception:" + e.getMessage());
                    callBack.onFiled(responseCode, "request failed");
                }
            }
        } catch (Exception e) {
            // Covers connect and read failures and a non-JSON body on the 200 path, which is
            // therefore also reported as network-unavailable.
            RLog.e(TAG, "translate exception:" + e.getMessage());
            callBack.onFiled(IRongCoreEnum.CoreErrorCode.RC_NET_UNAVAILABLE.code, e.getMessage());
        } finally {
            // Runs on every path after the connection exists, so each request releases its
            // connection.
            conn.disconnect();
        }
    }

    private Map<String, String> createHeader(TranslationRequestBean translationRequestBean) {
        Map<String, String> header = new HashMap<>(4);
        // Nonce is a decimal number from 0 to 9999 and Timestamp is epoch milliseconds, e.g.
        // "4821" and "1700000000000".
        String nonce = Integer.toString(random.nextInt(10000));
        String timestamp = Long.toString(System.currentTimeMillis());
        header.put("App-Key", translationRequestBean.getAppKey());
        header.put("Nonce", nonce);
        header.put("Timestamp", timestamp);
        header.put("Authorization", translationRequestBean.getJwtToken());
        header.put("Content-Type", "application/x-www-form-urlencoded");
        return header;
    }

    /**
     * Configures a POST with 30-second connect and read timeouts and writes the body here, before
     * request calls connect.
     */
    private HttpURLConnection createConnection(
                    Context context, TranslationRequestBean translationRequestBean) {
        OutputStream outputStream;
        HttpURLConnection conn = null;
        try {
            conn =
                            NetUtils.createURLConnection(
                                            NetUtils.formatServerAddress(
                                                            translationRequestBean
                                                                            .getServerAddress(),
                                                            translationRequestBean
                                                                            .getTranslatePath()));
            conn.setConnectTimeout(30 * 1000);
            conn.setReadTimeout(30 * 1000);
            conn.setUseCaches(false);
            conn.setDoInput(true);
            conn.setDoOutput(true);
            conn.setRequestMethod("POST");
            // 添加请求头
            Map<String, String> header = createHeader(translationRequestBean);
            for (Map.Entry<String, String> item : header.entrySet()) {
                conn.setRequestProperty(item.getKey(), item.getValue());
            }
            // Uri.Builder percent-encodes each value, so getEncodedQuery yields a form body such
            // as content=Hello%20world&target=en, matching the Content-Type header.
            Uri.Builder builder = new Uri.Builder();
            builder.appendQueryParameter("content", translationRequestBean.getSrcText());
            builder.appendQueryParameter("target", translationRequestBean.getTargetLanguage());
            // With no source language the parameter is omitted rather than sent empty.
            if (translationRequestBean.getSrcLanguage() != null) {
                builder.appendQueryParameter("source", translationRequestBean.getSrcLanguage());
            }
            String query = builder.build().getEncodedQuery();
            // Obtaining the output stream opens the connection, so the later connect() in request
            // has no further effect.
            outputStream = conn.getOutputStream();
            DataOutputStream dataOutputStream = new DataOutputStream(outputStream);
            dataOutputStream.write(query.getBytes());
            dataOutputStream.flush();
            dataOutputStream.close();
            outputStream.close();
        } catch (Exception e) {
            RLog.e(TAG, "Exception when createConnection.");
            e.printStackTrace();
        }
        return conn;
    }

    /**
     * Both methods are called on the worker thread (or the caller's thread for a rejected
     * submission), so implementations must switch threads for UI work.
     */
    interface TranslationRequestCallBack {
        void onSuccess(String result);

        void onFiled(int errorCode, String message);
    }
}
