/*
 * WeChat bot body: msgtype plus a text object carrying the content.
 */
package com.garretro.doctor.logback.wx;

import com.alibaba.fastjson.JSONObject;

import lombok.Data;

@Data
public class Message {

    private MessageTypeEnum msgtype;

    private JSONObject text;
}
