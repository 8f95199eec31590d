/*
 * Contract for per-service handlers, which the tests look up as Spring beans named by service
 * code: insert and update push settings for the given workplace ids, and the parse methods
 * normalise a JSON config or report its first validation failure.
 */
package com.garretro.doctor.handler;

import com.doctor.basedata.api.utils.ValidateResult;
import com.garretro.doctor.pojo.vo.DocServiceSetParam;

import java.util.List;

public interface DocServiceHandler {

    void executeSynchronise(DocServiceSetParam serviceSetParam, List<Long> doctorWorkInfoIds);

    void synchroniseInsert(DocServiceSetParam serviceSetParam, List<Long> doctorWorkInfoIds);

    void synchroniseUpdate(DocServiceSetParam serviceSetParam, List<Long> doctorWorkInfoIds);

    String parseAndCheckServiceConfig(String serviceConfig);

    ValidateResult parseAndCheckServiceConfigRetValiadte(String serviceConfig);
}
