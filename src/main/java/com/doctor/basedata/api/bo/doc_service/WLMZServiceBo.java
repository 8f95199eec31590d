/*
 * No-field config holder; initZero returns the very same instance.
 */
package com.doctor.basedata.api.bo.doc_service;

public class WLMZServiceBo {

    public WLMZServiceBo initZero() {
        return this;
    }
}
