/*
 * Body posted for a sync: shared settings plus the doctorInfo list. The tests expect effectiveTime
 * to arrive as servTime, and operationType 1 on insert and 2 on update.
 */
package com.garretro.doctor.pojo.dto;

import java.util.List;

import lombok.Data;

@Data
public class OutPatientServiceSyncParamDTO {

    private List<DoctorIdAndDeptIdDTO> doctorInfo;

    private String appCode;

    private String hospitalId;

    private String serviceCode;

    private Integer servTime;

    private Integer dailyLimit;

    private Integer numLimit;

    private Integer orderTime;

    private Integer status;

    private Integer timeUnit;

    private Integer operationType;
}
