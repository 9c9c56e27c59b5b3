// Stand-in for XUpdate (library not served): the prompt's style settings, handed to the prompter.
package com.xuexiang.xupdate.entity;

public class PromptEntity {
}
