/*
 * Contract for sending an alarm text to WeChat, returning a boolean.
 */
package com.garretro.doctor.logback.wx;

public interface WxAlarmService {

    boolean alarm(String messageText);
}
