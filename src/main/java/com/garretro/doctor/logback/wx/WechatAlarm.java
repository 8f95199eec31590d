/*
 * Posts alarm text to a webhook as a text message whose text field holds a TextMessage serialized
 * into a JSON object. alarm builds and sends on a new cached thread pool and returns true straight
 * away, so send errors are printed rather than reported.
 */
package com.garretro.doctor.logback.wx;

import com.alibaba.fastjson.JSONObject;
import com.garretro.doctor.logback.MessageManager;
import com.garretro.doctor.logback.TextMessage;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class WechatAlarm implements WxAlarmService {

    private ExecutorService executorService;

    private String webHookUrl;

    public WechatAlarm() {
    }

    public WechatAlarm(String webHookUrl) {
        this.webHookUrl = webHookUrl;
    }

    private Message buildParam(String messageText) {
        Message message = new Message();
        message.setMsgtype(MessageTypeEnum.text);
        TextMessage textMessage = new TextMessage();
        textMessage.setContent(messageText);
        // The round trip through a JSON string turns the TextMessage bean into a JSONObject, which
        // is placed under the message's text field.
        JSONObject text = JSONObject.parseObject(JSONObject.toJSONString(textMessage));
        message.setText(text);
        return message;
    }

    @Override
    public boolean alarm(String messageText) {
        // 发送报警信息,异步执行
        ExecutorService cachedThreadPool = Executors.newCachedThreadPool();
        cachedThreadPool.execute(() -> {
            try {
                Message message = buildParam(messageText);
                MessageManager.sendMessage(message, webHookUrl);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        return true;
    }

}
