/*
 * Reads the doctor and department of each workplace row whose id is in the given list and whose
 * status equals the given value; MyBatis's foreach expands the ids into the IN list.
 */
package com.garretro.doctor.mapper;

import com.garretro.doctor.pojo.dto.DoctorIdAndDeptIdDTO;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

public interface DocDoctorWorkplacesInfoMapper {

    @Select("<script>SELECT doctor_id, dept_id FROM doc_doctor_workplaces_info WHERE status = #{status} AND id IN "
            + "<foreach collection='ids' item='id' open='(' separator=',' close=')'>#{id}</foreach></script>")
    List<DoctorIdAndDeptIdDTO> getDoctorIdAndDeptIdByIds(@Param("ids") List<Long> ids, @Param("status") Integer status);
}
