// Stand-in for RongCloud IMKit io.rong.imkit1.feature.mention.MentionBlock: one "@name " inserted in an input box.
package io.rong.imkit1.feature.mention;

/**
 * 输入框里一个 @ 成员，userId 为 "-1" 表示 @所有人。
 */
public class MentionBlock {
    public String userId;
    public String name;
    public int start;
    public int end;
}
