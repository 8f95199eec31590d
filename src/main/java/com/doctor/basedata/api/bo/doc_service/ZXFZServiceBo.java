/*
 * Fieldless config holder; initZero returns this instance as it is.
 */
package com.doctor.basedata.api.bo.doc_service;

public class ZXFZServiceBo {

    public ZXFZServiceBo initZero() {
        return this;
    }
}
