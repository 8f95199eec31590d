/*
 * Integration tests that run the Spring context against StubServer on port 18090. They cover the
 * service-code catalogue, config normalising and validation through the JSKF handler, the
 * database-driven sync and the error alarms. StubServer's static collections are shared by all
 * tests.
 */
package com.garretro.doctor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.fastjson.JSONObject;
import com.doctor.basedata.api.utils.ValidateResult;
import com.garretro.doctor.enums.ServiceCodeEnum;
import com.garretro.doctor.handler.DocServiceHandler;
import com.garretro.doctor.pojo.vo.DocServiceSetParam;

import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.context.ApplicationContext;
import org.springframework.jdbc.core.JdbcTemplate;
import stub.StubServer;

@SpringBootTest(properties = "stubUrl=http://127.0.0.1:18090/")
class DoctorApplicationTest {

    @Autowired
    private ApplicationContext context;

    @Autowired
    private JdbcTemplate jdbcTemplate;

    /**
     * JUnit 5 needs a static method here; nothing shown stops the server afterwards.
     */
    @BeforeAll
    static void startStubServer() throws Exception {
        StubServer.main(new String[] {"18090"});
    }

    /**
     * Handlers are beans named by their service code.
     */
    private DocServiceHandler jskf() {
        return context.getBean(ServiceCodeEnum.JSKF.getServiceCode(), DocServiceHandler.class);
    }

    @Test
    void catalogueFindsServicesByCode() {
        assertEquals(ServiceCodeEnum.JSKF, ServiceCodeEnum.getByServiceCode("jskf"));
        // The default config carries the values JSKFServiceBo.initZero sets.
        assertEquals("{\"effectiveTime\":0,\"serviceTimeUnit\":\"0\"}", ServiceCodeEnum.JSKF.getServiceConfig());
        assertEquals(ServiceCodeEnum.ZXFZ, ServiceCodeEnum.getByServiceCode("53110"));
        assertNull(ServiceCodeEnum.getByServiceCode(" "));
        assertNull(ServiceCodeEnum.getByServiceCode("nope"));
    }

    @Test
    void normalisesConfig() {
        // An empty config falls back to the default; a partial one is written back with absent
        // fields as null.
        assertEquals(ServiceCodeEnum.JSKF.getServiceConfig(), jskf().parseAndCheckServiceConfig(""));
        assertEquals("{\"effectiveTime\":30,\"serviceTimeUnit\":null}", jskf().parseAndCheckServiceConfig("{\"effectiveTime\":30}"));
    }

    @Test
    void validatesConfig() {
        assertEquals(new ValidateResult("服务配置参数不能为空", false), jskf().parseAndCheckServiceConfigRetValiadte(null));
        // A missing effectiveTime fails with the @NotNull message of JSKFServiceBo.
        assertEquals(new ValidateResult("有效时间不能为空", false), jskf().parseAndCheckServiceConfigRetValiadte("{\"serviceTimeUnit\":\"1\"}"));
        assertTrue(jskf().parseAndCheckServiceConfigRetValiadte("{\"effectiveTime\":30}").isResult());
    }

    @Test
    void synchronisesDoctorsOfStatusOne() {
        // Removing the fixed ids first lets the test run again on a database that kept them.
        jdbcTemplate.update("DELETE FROM doc_doctor_workplaces_info WHERE id IN (9001, 9002)");
        // Row 9001 (doctor 11, department 21) has status 1; row 9002 has status 0 and must not be
        // synced.
        jdbcTemplate.update("INSERT INTO doc_doctor_workplaces_info VALUES (9001, 11, 21, 1), (9002, 12, 22, 0)");
        DocServiceSetParam param = param("{\"effectiveTime\":30}");
        jskf().synchroniseInsert(param, List.of(9001L, 9002L));
        // Worked case: effectiveTime 30 becomes servTime 30, a missing serviceTimeUnit becomes
        // timeUnit 2, and insert sends operationType 1.
        assertKept(30, 2, 1);
        // Key order is hospital 7 (from organId), service, doctor 12, department 22.
        assertNull(StubServer.CONFIGS.get("7,jskf,12,22"));

        // The update overwrites row 9001's entry: serviceTimeUnit "1" gives timeUnit 1, and
        // operationType becomes 2.
        param.setServiceInfo("{\"effectiveTime\":15,\"serviceTimeUnit\":\"1\"}");
        jskf().synchroniseUpdate(param, List.of(9001L));
        assertKept(15, 1, 2);
    }

    /**
     * Comparing one list shows all three values on failure; fastjson's getIntValue gives 0 for an
     * absent field.
     */
    private static void assertKept(int servTime, int timeUnit, int operationType) {
        JSONObject kept = StubServer.CONFIGS.get("7,jskf,11,21");
        assertEquals(List.of(servTime, timeUnit, operationType),
                List.of(kept.getIntValue("servTime"), kept.getIntValue("timeUnit"), kept.getIntValue("operationType")));
    }

    @Test
    void syncFailsWhenNoDoctorMatches() {
        // No row has id -1, so no doctor matches, and the sync must throw its failure message.
        RuntimeException e = assertThrows(RuntimeException.class,
                () -> jskf().synchroniseInsert(param("{\"effectiveTime\":30}"), List.of(-1L)));
        assertEquals("同步业务服务失败", e.getMessage());
    }

    @Test
    void errorLogReachesBothBots() throws InterruptedException {
        LoggerFactory.getLogger(getClass()).warn("only a warning");
        LoggerFactory.getLogger(getClass()).error("sync broke", new IllegalStateException("boom"));
        // Waits up to 100 × 100 ms, about 10 seconds, until each bot holds a text, in case
        // delivery runs off this thread.
        for (int i = 0; i < 100 && (StubServer.FEISHU_TEXTS.isEmpty() || StubServer.WECHAT_TEXTS.isEmpty()); i++) {
            Thread.sleep(100);
        }
        for (List<String> texts : List.of(StubServer.FEISHU_TEXTS, StubServer.WECHAT_TEXTS)) {
            String text = String.join("\n", texts);
            // (?s) lets .* span the stack-trace lines between the labels.
            assertTrue(text.matches("(?s)服务名: doctor .*日志等级: ERROR .*异常描述: sync broke .*IllegalStateException: boom.*"), text);
            assertFalse(text.contains("only a warning"), text);
        }
    }

    private static DocServiceSetParam param(String serviceInfo) {
        DocServiceSetParam param = new DocServiceSetParam();
        param.setServiceInfo(serviceInfo);
        param.setAppCode("app");
        param.setOrganId(7L);
        param.setServiceCode(ServiceCodeEnum.JSKF.getServiceCode());
        param.setStatus(1);
        return param;
    }
}
