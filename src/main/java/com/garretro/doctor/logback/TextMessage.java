/*
 * Lombok data holder pairing a text string with a content string.
 */
package com.garretro.doctor.logback;

import lombok.Data;

@Data
public class TextMessage {

    private String text;

    private String content;
}
