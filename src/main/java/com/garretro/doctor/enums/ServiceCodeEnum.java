/*
 * Maps each doctor service to a lookup code, a display name and a default configuration string,
 * and finds entries by code. Default configurations are built once, when the enum class
 * initializes, by serializing a freshly zeroed service object to JSON with null fields written
 * out, so every key appears in the output. Entries without such an object carry an empty string.
 * The JSKF handler falls back to its entry's string when a submitted configuration parses to null.
 */
package com.garretro.doctor.enums;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.doctor.basedata.api.bo.doc_service.HLZDServiceBo;
import com.doctor.basedata.api.bo.doc_service.HLZHServiceBo;
import com.doctor.basedata.api.bo.doc_service.JKGLServiceBo;
import com.doctor.basedata.api.bo.doc_service.JSKFCFSHServiceBo;
import com.doctor.basedata.api.bo.doc_service.JSKFServiceBo;
import com.doctor.basedata.api.bo.doc_service.WLMZServiceBo;
import com.doctor.basedata.api.bo.doc_service.YCHZServiceBo;
import com.doctor.basedata.api.bo.doc_service.YLTHZServiceBo;
import com.doctor.basedata.api.bo.doc_service.ZXFZServiceBo;
import com.doctor.basedata.api.bo.doc_service.ZXWZServiceBo;

import org.apache.commons.lang3.StringUtils;

public enum ServiceCodeEnum {

    /**
     * WriteMapNullValue keeps null properties as explicit JSON nulls, so the default lists every
     * field of the service object, not only the non-null ones.
     */
    ZXMZ("zxmz","在线咨询",JSON.toJSONString(new ZXWZServiceBo().initZero(), SerializerFeature.WriteMapNullValue)),
    WLMZ("wlmz","网络门诊",JSON.toJSONString(new WLMZServiceBo().initZero(), SerializerFeature.WriteMapNullValue)),
    HLZD("hlzd","护理指导",JSON.toJSONString(new HLZDServiceBo().initZero(), SerializerFeature.WriteMapNullValue)),
    YLTTWHZ("51110","医联体图文会诊",JSON.toJSONString(new YLTHZServiceBo().initZero(), SerializerFeature.WriteMapNullValue)),
    YCSPHZ("52120","远程视频会诊",JSON.toJSONString(new YCHZServiceBo().initZero(), SerializerFeature.WriteMapNullValue)),
    YCTWHZ("52110","远程图文会诊",JSON.toJSONString(new YCHZServiceBo().initZero(), SerializerFeature.WriteMapNullValue)),
    YLTSPHZ("51120","医联体视频会诊",JSON.toJSONString(new YLTHZServiceBo().initZero(), SerializerFeature.WriteMapNullValue)),
    PTFZ("53111","普通复诊",JSON.toJSONString(new ZXFZServiceBo().initZero(), SerializerFeature.WriteMapNullValue)),
    TXFZ("53112","特需复诊",JSON.toJSONString(new ZXFZServiceBo().initZero(), SerializerFeature.WriteMapNullValue)),
    GLFZ("53113","普通复诊",JSON.toJSONString(new ZXFZServiceBo().initZero(), SerializerFeature.WriteMapNullValue)),
    ZXFZ("53110","在线复诊",JSON.toJSONString(new ZXFZServiceBo().initZero(), SerializerFeature.WriteMapNullValue)),
    /**
     * An empty string marks a service with no structured default configuration.
     */
    YCYX("ycyx","远程影像",""),
    HZGL("hzgl","患者管理",""),
    JKGL("jkgl","健康管理", JSON.toJSONString(new JKGLServiceBo().initZero(), SerializerFeature.WriteMapNullValue)),
    SXZZ("sxzz","双向转诊",""),
    CFGL("cfgl","审核西药/中成药处方",""),
    CFGLZY("cfglzy","审核中药饮片处方",""),
    YCJX("ycjx","远程教学",""),
    YPCF("ypcf","开具处方",""),
    ZHJY("51140","智慧就医",""),
    DXKHZ("dxkhz","多学科会诊",""),
    YCHZ("51100","远程会诊",""),
    HLZH("hlzh","护理照护", JSON.toJSONString(new HLZHServiceBo().initZero(), SerializerFeature.WriteMapNullValue)),
    JTYS("jtys","家庭医生",""),
    TJZX("tjzx","体检咨询",""),
    TXJH("txjh","胎心监护",""),
    JSKF("jskf","极速开方", JSON.toJSONString(new JSKFServiceBo().initZero(), SerializerFeature.WriteMapNullValue)),
    /**
     * Serialized through the static toJSONString that JSONArray inherits from JSON, so it behaves
     * like the other entries for the object returned by initZero.
     */
    JSKFCFSH("jskfcfsh","极速开方处方审核", JSONArray.toJSONString(new JSKFCFSHServiceBo().initZero(), SerializerFeature.WriteMapNullValue)),

    ;

    private String serviceCode;

    private String serviceName;

    private String serviceConfig;

    ServiceCodeEnum(String serviceCode, String serviceName, String serviceConfig) {
        this.serviceCode = serviceCode;
        this.serviceName = serviceName;
        this.serviceConfig = serviceConfig;
    }

    /**
     * Linear, case-sensitive scan over all constants that compares serviceCode with equals. A
     * blank or null argument, or a code with no match, yields null, so callers must check the
     * result. The codes here are distinct, so at most one constant matches: for example "53110"
     * returns ZXFZ and "JSKF" returns null.
     */
    public static ServiceCodeEnum getByServiceCode(String serviceCode){
        if(StringUtils.isBlank(serviceCode)){
            return null;
        }
        ServiceCodeEnum[] serviceCodeEnums = ServiceCodeEnum.values();
        for(ServiceCodeEnum serviceCodeEnum :serviceCodeEnums){
            if(serviceCodeEnum.getServiceCode().equals(serviceCode)){
                return serviceCodeEnum;
            }
        }
        return null;
    }

    public String getServiceCode() {
        return serviceCode;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getServiceConfig() {
        return serviceConfig;
    }
}
