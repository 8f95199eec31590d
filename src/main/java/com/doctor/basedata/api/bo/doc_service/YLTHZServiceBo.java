/*
 * Config holder without fields; initZero returns this same object unchanged.
 */
package com.doctor.basedata.api.bo.doc_service;

public class YLTHZServiceBo {

    public YLTHZServiceBo initZero() {
        return this;
    }
}
