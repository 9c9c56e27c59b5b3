// Stand-in for RongCloud IMLib io.rong.imlib.model.InitOption (init options; the in-process service needs none).
package io.rong.imlib.model;

/** 初始化配置。 */
public class InitOption {

    private InitOption() {}

    public static class Builder {
        public InitOption build() {
            return new InitOption();
        }
    }
}
