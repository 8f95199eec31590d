/*
 * Fieldless config holder whose initZero wraps this instance in an immutable one-element list.
 */
package com.doctor.basedata.api.bo.doc_service;

import java.util.Collections;
import java.util.List;

public class JSKFCFSHServiceBo {

    public List<JSKFCFSHServiceBo> initZero() {
        return Collections.singletonList(this);
    }
}
