// Stand-in for RongCloud IMKit io.rong.imkit1.utils.TextViewUtils (message text with clickable web links).
package io.rong.imkit1.utils;

import android.text.SpannableStringBuilder;
import android.text.style.URLSpan;
import android.text.util.Linkify;

public class TextViewUtils {

    /**
     * 返回文本的 SpannableStringBuilder，其中的网址已加上链接。文本里有链接时，
     * 同一结果也交给 callBack。null 视为空串。
     */
    public static SpannableStringBuilder getSpannable(String content, RegularCallBack callBack) {
        SpannableStringBuilder spannable = new SpannableStringBuilder(content == null ? "" : content);
        Linkify.addLinks(spannable, Linkify.WEB_URLS);
        if (callBack != null && spannable.getSpans(0, spannable.length(), URLSpan.class).length > 0) {
            callBack.finish(spannable);
        }
        return spannable;
    }

    public interface RegularCallBack {
        void finish(SpannableStringBuilder spannable);
    }
}
