// Stand-in for RongCloud IMLib io.rong.imlib.translation.model.TranslationRequestBean: one translation request.
package io.rong.imlib.translation.model;

/** 翻译请求参数。 */
public class TranslationRequestBean {
    private final String appKey;
    private final String jwtToken;
    private final String serverAddress;
    private final String translatePath;
    private final String srcText;
    private final String srcLanguage;
    private final String targetLanguage;

    public TranslationRequestBean(String appKey, String jwtToken, String serverAddress, String translatePath,
                                  String srcText, String srcLanguage, String targetLanguage) {
        this.appKey = appKey;
        this.jwtToken = jwtToken;
        this.serverAddress = serverAddress;
        this.translatePath = translatePath;
        this.srcText = srcText;
        this.srcLanguage = srcLanguage;
        this.targetLanguage = targetLanguage;
    }

    public String getAppKey() { return appKey; }
    public String getJwtToken() { return jwtToken; }
    public String getServerAddress() { return serverAddress; }
    public String getTranslatePath() { return translatePath; }
    public String getSrcText() { return srcText; }
    public String getSrcLanguage() { return srcLanguage; }
    public String getTargetLanguage() { return targetLanguage; }
}
