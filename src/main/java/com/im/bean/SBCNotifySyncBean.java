/*
 * Pairs an int from value with an SBCDataBean. The constructor sets both, and either can be
 * replaced later through its setter, with no checks on either value.
 */
package com.im.bean;

/***
 * sBC通知同步的data数据
 */
public class SBCNotifySyncBean {
   private int from;
   private SBCDataBean sbcDataBean;

    public SBCNotifySyncBean(int from, SBCDataBean sbcDataBean) {
        this.from = from;
        this.sbcDataBean = sbcDataBean;
    }

    public int getFrom() {
        return from;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public SBCDataBean getSbcDataBean() {
        return sbcDataBean;
    }

    public void setSbcDataBean(SBCDataBean sbcDataBean) {
        this.sbcDataBean = sbcDataBean;
    }
}
