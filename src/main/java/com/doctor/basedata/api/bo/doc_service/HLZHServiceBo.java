/*
 * Fieldless config holder whose initZero hands back the same instance untouched.
 */
package com.doctor.basedata.api.bo.doc_service;

public class HLZHServiceBo {

    public HLZHServiceBo initZero() {
        return this;
    }
}
