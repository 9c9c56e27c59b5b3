// Stand-in for RongCloud IMLib io.rong.imlib.common.NetUtils: URL connection and server address helpers.
package io.rong.imlib.common;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/** 网络工具。 */
public class NetUtils {
    public static HttpURLConnection createURLConnection(String url) throws IOException {
        return (HttpURLConnection) new URL(url).openConnection();
    }

    /** 无协议时补 https://，并以单个 '/' 连接路径。 */
    public static String formatServerAddress(String server, String path) {
        String base = server.startsWith("http://") || server.startsWith("https://") ? server : "https://" + server;
        if (base.endsWith("/")) base = base.substring(0, base.length() - 1);
        if (path == null || path.isEmpty()) return base;
        return path.startsWith("/") ? base + path : base + "/" + path;
    }
}
