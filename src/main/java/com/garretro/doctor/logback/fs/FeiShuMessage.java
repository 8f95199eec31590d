/*
 * FeiShu bot body: msg_type plus a content object carrying the text.
 */
package com.garretro.doctor.logback.fs;

import com.alibaba.fastjson.JSONObject;

import lombok.Data;

@Data
public class FeiShuMessage {

    private String msg_type;

    private JSONObject content;
}
