/*
 * Config holder with no fields; initZero simply returns this instance.
 */
package com.doctor.basedata.api.bo.doc_service;

public class JKGLServiceBo {

    public JKGLServiceBo initZero() {
        return this;
    }
}
