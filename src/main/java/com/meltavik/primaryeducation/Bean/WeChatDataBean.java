package com.meltavik.primaryeducation.Bean;

/**
 * WeChat sign-in data held by WeChatDataManager. No caller reads a member yet.
 */
public class WeChatDataBean {
}
