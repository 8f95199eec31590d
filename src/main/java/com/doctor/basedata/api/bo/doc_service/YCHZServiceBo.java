/*
 * Empty config holder: initZero gives back this instance without changes.
 */
package com.doctor.basedata.api.bo.doc_service;

public class YCHZServiceBo {

    public YCHZServiceBo initZero() {
        return this;
    }
}
