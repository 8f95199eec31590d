/*
 * Alarm appender whose webhook URL Logback sets through the Lombok setter; each alarm builds a
 * fresh FeiShuAlarm for that URL.
 */
package com.garretro.doctor.logback.fs;

import com.garretro.doctor.logback.AbstractAlarmAppender;

import lombok.Setter;

@Setter
public class FeiShuAlarmAppender extends AbstractAlarmAppender {

    private String webHookUrl;

    @Override
    protected void monitor(String error) {
        new FeiShuAlarm(webHookUrl).alarm(error);
    }
}
