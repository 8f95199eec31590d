/*
 * Alarm appender whose webhook URL Logback sets through the Lombok setter; each alarm builds a
 * fresh WechatAlarm for that URL.
 */
package com.garretro.doctor.logback.wx;

import com.garretro.doctor.logback.AbstractAlarmAppender;

import lombok.Setter;

@Setter
public class WechatAlarmAppender extends AbstractAlarmAppender {

    private String webHookUrl;

    @Override
    protected void monitor(String error) {
        new WechatAlarm(webHookUrl).alarm(error);
    }
}
