/*
 * Posts a FeiShu or WeChat alarm message as JSON to a bot webhook URL, one method per message
 * shape; the response returned by doJsonPost is ignored here.
 */
package com.garretro.doctor.logback;

import com.garretro.doctor.logback.fs.FeiShuMessage;
import com.garretro.doctor.logback.wx.Message;
import com.ebaiyihui.framework.utils.HttpClientUtil;

public class MessageManager {

    public static void sendFeiShuMessage(FeiShuMessage message, String webHookUrl) {
        HttpClientUtil.doJsonPost(message, webHookUrl);
    }

    public static void sendMessage(Message message, String webHookUrl) {
        HttpClientUtil.doJsonPost(message, webHookUrl);
    }
}
