/*
 * Contract for sending an alarm text to FeiShu, returning a boolean.
 */
package com.garretro.doctor.logback.fs;

public interface FsAlarmService {

    boolean alarm(String messageText);
}
