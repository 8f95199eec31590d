/*
 * Service config whose effectiveTime must be non-null under Bean Validation; initZero fills in the
 * default values, effectiveTime 0 and serviceTimeUnit "0".
 */
package com.doctor.basedata.api.bo.doc_service;

import javax.validation.constraints.NotNull;

import lombok.Data;

@Data
public class JSKFServiceBo {

    @NotNull(message = "有效时间不能为空")
    private Integer effectiveTime;

    private String serviceTimeUnit;

    public JSKFServiceBo initZero() {
        this.effectiveTime = 0;
        this.serviceTimeUnit = "0";
        return this;
    }
}
