package com.im.tydomain.provider.bean;

/**
 * Result of a reachability check: netState = some domain answered at all, state = domainBean answered
 * the ping successfully.
 */
public class PingResultBean {
    private final boolean netState;
    private final boolean state;
    private final DomainBean domainBean;

    public PingResultBean(boolean netState, boolean state, DomainBean domainBean) {
        this.netState = netState;
        this.state = state;
        this.domainBean = domainBean;
    }

    public boolean isNetState() {
        return netState;
    }

    public boolean isState() {
        return state;
    }

    public DomainBean getDomainBean() {
        return domainBean;
    }
}
