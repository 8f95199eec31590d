/*
 * One workplace row's doctor and department ids, sent once per doctor.
 */
package com.garretro.doctor.pojo.dto;

import lombok.Data;

@Data
public class DoctorIdAndDeptIdDTO {

    private Long doctorId;

    private Long deptId;
}
