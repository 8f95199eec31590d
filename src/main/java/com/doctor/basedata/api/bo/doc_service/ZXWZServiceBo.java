/*
 * Config holder with no fields whose initZero just returns this.
 */
package com.doctor.basedata.api.bo.doc_service;

public class ZXWZServiceBo {

    public ZXWZServiceBo initZero() {
        return this;
    }
}
