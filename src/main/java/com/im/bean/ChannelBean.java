package com.im.bean;

/**
 * 渠道信息（/app/channel）
 */
public class ChannelBean {
}
