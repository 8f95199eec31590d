/*
 * Sync request: serviceInfo carries the JSON config, and organId arrives as the posted hospitalId.
 */
package com.garretro.doctor.pojo.vo;

import lombok.Data;

@Data
public class DocServiceSetParam {

    private String serviceInfo;

    private String appCode;

    private Long organId;

    private String serviceCode;

    private Integer status;

    private Integer operationType;
}
