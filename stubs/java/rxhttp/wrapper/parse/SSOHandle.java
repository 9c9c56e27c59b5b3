// Stand-in for the RxHttp fork's SSOHandle (library not served): told the request url when the
// server answers HTTP 401 (the login is no longer valid).
package rxhttp.wrapper.parse;

public interface SSOHandle {
    void onHandler(String url);
}
