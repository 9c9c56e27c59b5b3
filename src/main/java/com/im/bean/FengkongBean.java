package com.im.bean;

/**
 * 敏感词过滤结果（/app/chat/commonFilter）
 */
public class FengkongBean {
}
