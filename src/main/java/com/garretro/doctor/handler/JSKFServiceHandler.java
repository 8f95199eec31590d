/*
 * Pushes JSKF service settings for a set of doctor workplace records to a remote
 * service-configuration endpoint, and parses and validates JSKF configuration JSON. The insert and
 * update entry points write an operation type onto the shared parameter object and then call
 * executeSynchronise. That method loads doctor and department ids, copies fields into a sync DTO
 * and posts it over HTTP. The bean name equals the JSKF service code in ServiceCodeEnum.
 */
package com.garretro.doctor.handler;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.doctor.basedata.api.bo.doc_service.JSKFServiceBo;
import com.doctor.basedata.api.utils.ValidPropertyUtil;
import com.doctor.basedata.api.utils.ValidateResult;
import com.garretro.doctor.enums.ServiceCodeEnum;
import com.garretro.doctor.mapper.DocDoctorWorkplacesInfoMapper;
import com.garretro.doctor.pojo.dto.DoctorIdAndDeptIdDTO;
import com.garretro.doctor.pojo.dto.OutPatientServiceSyncParamDTO;
import com.garretro.doctor.pojo.vo.DocServiceSetParam;
import com.ebaiyihui.framework.response.BaseResponse;
import com.ebaiyihui.framework.utils.HttpClientUtil;

import java.util.List;
import java.util.Objects;

import lombok.extern.slf4j.Slf4j;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

@Slf4j
@Component("jskf")
public class JSKFServiceHandler implements DocServiceHandler {

    /**
     * The app code and endpoint path are appended directly to this prefix, so it must end where
     * the app code should begin.
     */
    @Value("${domainName}")
    private String domainName;

    @Autowired
    private DocDoctorWorkplacesInfoMapper docDoctorWorkplacesInfoMapper;

    @Override
    public void executeSynchronise(DocServiceSetParam serviceSetParam, List<Long> doctorWorkInfoIds) {
        // Turns the workplace record ids into doctor and department id pairs, which become the
        // DTO's doctor list.
        List<DoctorIdAndDeptIdDTO> doctorInfoList = docDoctorWorkplacesInfoMapper.getDoctorIdAndDeptIdByIds(doctorWorkInfoIds,1);
        JSKFServiceBo jskfServiceBo = JSON.parseObject(serviceSetParam.getServiceInfo(), JSKFServiceBo.class);
        OutPatientServiceSyncParamDTO outPatientServiceSyncParamDTO = new OutPatientServiceSyncParamDTO();
        outPatientServiceSyncParamDTO.setDoctorInfo(doctorInfoList);
        outPatientServiceSyncParamDTO.setAppCode(serviceSetParam.getAppCode());
        outPatientServiceSyncParamDTO.setHospitalId(String.valueOf(serviceSetParam.getOrganId()));
        outPatientServiceSyncParamDTO.setServiceCode(serviceSetParam.getServiceCode());
        outPatientServiceSyncParamDTO.setServTime(jskfServiceBo.getEffectiveTime());
        // Daily limit, number limit and order time are always sent as zero for this service.
        outPatientServiceSyncParamDTO.setDailyLimit(0);
        outPatientServiceSyncParamDTO.setNumLimit(0);
        outPatientServiceSyncParamDTO.setOrderTime(0);
        outPatientServiceSyncParamDTO.setStatus(serviceSetParam.getStatus());
        // The time unit defaults to 2 when the config has none; otherwise its value is converted
        // with Integer.valueOf.
        outPatientServiceSyncParamDTO.setTimeUnit(Objects.isNull(jskfServiceBo.getServiceTimeUnit()) ? 2 : Integer.valueOf(jskfServiceBo.getServiceTimeUnit()));
        outPatientServiceSyncParamDTO.setOperationType(serviceSetParam.getOperationType());
        log.info("调用急速开方服务设置服务配置入参:[{}]",JSON.toJSONString(outPatientServiceSyncParamDTO));
        // With appCode "abc", the target is domainName followed by
        // "abc/netinquiry/serviceconfig/saveConfigInfoListNew".
        BaseResponse baseResponse = HttpClientUtil.doJsonPost(outPatientServiceSyncParamDTO,domainName+serviceSetParam.getAppCode()+"/netinquiry/serviceconfig/saveConfigInfoListNew");
        log.info("调用急速开方服务设置服务配置返回:[{}]",JSON.toJSONString(baseResponse));
        // Any unsuccessful response becomes a RuntimeException, so a failed remote sync reaches
        // the caller instead of being ignored.
        if(!baseResponse.isSuccess()){
            throw new RuntimeException("同步业务服务失败");
        }
    }

    @Override
    public void synchroniseInsert(DocServiceSetParam serviceSetParam, List<Long> doctorWorkInfoIds) {
        // Operation type 1 is written onto the caller's parameter object and stays there after the
        // sync.
        serviceSetParam.setOperationType(1);
        executeSynchronise(serviceSetParam, doctorWorkInfoIds);
    }

    @Override
    public void synchroniseUpdate(DocServiceSetParam serviceSetParam, List<Long> doctorWorkInfoIds) {
        serviceSetParam.setOperationType(2);
        executeSynchronise(serviceSetParam, doctorWorkInfoIds);
    }


    @Override
    public String parseAndCheckServiceConfig(String serviceConfig) {
        JSKFServiceBo jskfServiceBo = JSON.parseObject(serviceConfig, JSKFServiceBo.class);
        if(Objects.isNull(jskfServiceBo)){
            return ServiceCodeEnum.JSKF.getServiceConfig();
        }
        return JSON.toJSONString(jskfServiceBo, SerializerFeature.WriteMapNullValue);
    }

    @Override
    public ValidateResult parseAndCheckServiceConfigRetValiadte(String serviceConfig) {
        JSKFServiceBo jskfServiceBo = JSON.parseObject(serviceConfig, JSKFServiceBo.class);
        if(Objects.isNull(jskfServiceBo)){
            return new ValidateResult("服务配置参数不能为空",false);
        }
        return ValidPropertyUtil.validate(jskfServiceBo);
    }
}
