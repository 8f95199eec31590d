/*
 * Sends alarm text to a webhook as a message of type text whose content is a TextMessage
 * serialized into a JSON object. alarm hands building and sending to a new cached thread pool and
 * returns true at once, so send failures are only printed and never reach the caller.
 */
package com.garretro.doctor.logback.fs;

import com.alibaba.fastjson.JSONObject;
import com.garretro.doctor.logback.MessageManager;
import com.garretro.doctor.logback.TextMessage;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FeiShuAlarm implements FsAlarmService {

    /**
     * Stays null when the no-arg constructor is used, and is passed to MessageManager as given.
     */
    private String webHookUrl;

    public FeiShuAlarm() {
    }

    public FeiShuAlarm(String webHookUrl) {
        this.webHookUrl = webHookUrl;
    }

    private FeiShuMessage buildParam(String messageText) {
        FeiShuMessage message = new FeiShuMessage();
        message.setMsg_type("text");
        TextMessage textMessage = new TextMessage();
        textMessage.setText(messageText);
        JSONObject text = JSONObject.parseObject(JSONObject.toJSONString(textMessage));
        message.setContent(text);
        return message;
    }

    @Override
    public boolean alarm(String messageText) {
        // 发送报警信息,异步执行
        ExecutorService cachedThreadPool = Executors.newCachedThreadPool();
        cachedThreadPool.execute(() -> {
            try {
                FeiShuMessage message = buildParam(messageText);
                MessageManager.sendFeiShuMessage(message, webHookUrl);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        return true;
    }

}
