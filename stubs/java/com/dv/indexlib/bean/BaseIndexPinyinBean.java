// Stand-in for the IndexBar library's BaseIndexPinyinBean (library not served): a list bean
// whose target text gets a pinyin and an A-Z/# index tag (its suspension/group tag).
package com.dv.indexlib.bean;

public abstract class BaseIndexPinyinBean {

    private transient String baseIndexPinyin;
    private transient String baseIndexTag;

    /** 需要转拼音并取索引的文字 */
    public abstract String getTarget();

    /** false: 不转拼音, 没有索引, 排在最前(如置顶项) */
    public boolean isNeedToPinyin() {
        return true;
    }

    /** 是否显示悬停分组标题 */
    public boolean isShowSuspension() {
        return true;
    }

    public String getSuspensionTag() {
        return baseIndexTag;
    }

    public String getBaseIndexPinyin() {
        return baseIndexPinyin;
    }

    public BaseIndexPinyinBean setBaseIndexPinyin(String baseIndexPinyin) {
        this.baseIndexPinyin = baseIndexPinyin;
        return this;
    }

    public String getBaseIndexTag() {
        return baseIndexTag;
    }

    public BaseIndexPinyinBean setBaseIndexTag(String baseIndexTag) {
        this.baseIndexTag = baseIndexTag;
        return this;
    }
}
