/*
 * Mutable, selectable contact-card target. The pinyin index base class reads getTarget to group
 * it, and identity rests only on id and type.
 */
package com.im.bean;

import com.dv.indexlib.bean.BaseIndexPinyinBean;

import java.util.Objects;

/**
 * 分享名片的可选对象（好友或群），按名称拼音分组。
 * 各页各自创建实例，按 id + type 判等，选中状态才能在页面间同步。
 */
public class SBCDataBean extends BaseIndexPinyinBean {

    private String id;
    /** 0 好友，1 群 */
    private int type;
    private String name;
    private String img;

    /**
     * A null name becomes an empty string, so the pinyin grouping never receives null.
     */
    @Override
    public String getTarget() {
        return name == null ? "" : name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    /**
     * Name and img are ignored here. For example, (id "7", type 0) equals another (id "7", type 0)
     * even with a different name, but not (id "7", type 1), so a friend and a group sharing an id
     * stay distinct.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SBCDataBean)) return false;
        SBCDataBean that = (SBCDataBean) o;
        return type == that.type && Objects.equals(id, that.id);
    }

    /**
     * Hashes the same two fields that equals compares, which HashSet and HashMap need to find an
     * equal copy built on another page.
     */
    @Override
    public int hashCode() {
        return Objects.hash(id, type);
    }
}
