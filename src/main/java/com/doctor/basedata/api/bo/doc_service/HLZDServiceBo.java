/*
 * Empty config holder: no fields, and initZero returns this same instance unchanged.
 */
package com.doctor.basedata.api.bo.doc_service;

public class HLZDServiceBo {

    public HLZDServiceBo initZero() {
        return this;
    }
}
