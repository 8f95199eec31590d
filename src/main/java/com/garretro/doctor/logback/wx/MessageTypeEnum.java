/*
 * Message types; fastjson writes an enum constant by its name, so text serialises as "text".
 */
package com.garretro.doctor.logback.wx;

public enum MessageTypeEnum {
    text
}
