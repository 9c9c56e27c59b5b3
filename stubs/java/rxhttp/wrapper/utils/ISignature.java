// Stand-in for the RxHttp fork's ISignature (library not served): signs each request in the
// OkHttp chain. Returns the url to send (empty/null keeps it); changes to headers are sent too.
package rxhttp.wrapper.utils;

import java.util.Map;

public interface ISignature {
    String signature(String uri, Map<String, String> headers, String method);
}
