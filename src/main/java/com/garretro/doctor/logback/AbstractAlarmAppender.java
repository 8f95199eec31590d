/*
 * Turns ERROR-level logback events into a multi-line alarm text and hands it to a subclass through
 * monitor. append filters by level, reads serviceName and env from the logger context's property
 * map, and fills the template with level, timestamp, formatted message and stack trace. It then
 * cuts the text to a byte limit before calling monitor.
 */
package com.garretro.doctor.logback;

import ch.qos.logback.classic.Level;
import ch.qos.logback.classic.spi.IThrowableProxy;
import ch.qos.logback.classic.spi.LoggerContextVO;
import ch.qos.logback.classic.spi.LoggingEvent;
import ch.qos.logback.classic.spi.ThrowableProxyUtil;
import ch.qos.logback.core.AppenderBase;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class AbstractAlarmAppender  extends AppenderBase<LoggingEvent> {
    private static final Logger log = LoggerFactory.getLogger(AbstractAlarmAppender.class);

    /**
     * 系统宕机
     */
    private static final String template_offline = "服务名: %s \n当前环境: %s \n" +
            "日志等级: %s \n异常时间: %s \n异常描述: %s \n异常详细信息: %s";


    @Override
    protected void append(LoggingEvent eventObject) {
        Level level = eventObject.getLevel();
        // Every level other than ERROR returns here, so lower levels never reach monitor.
        if (Level.ERROR != level) {
            return;
        }
        /**
         * 获取所有的属性
         */
        LoggerContextVO loggerContextVO = eventObject.getLoggerContextVO();
        /**
         * 异常信息
         */
        IThrowableProxy throwableProxy = eventObject.getThrowableProxy();
        Map<String, String> propertyMap = loggerContextVO.getPropertyMap();
        log.info("propertyMap={}", propertyMap);
        // Missing serviceName or env keys format as the text null, and an event without a
        // throwable gets an empty detail field.
        String error = String.format(template_offline, propertyMap.get("serviceName"), propertyMap.get("env"), level,
                new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(eventObject.getTimeStamp())),
                eventObject.getFormattedMessage(), throwableProxy == null ? "" : ThrowableProxyUtil.asString(throwableProxy));
        // 企业微信机器人文本消息最长2048字节
        monitor(subStr4Byte(error, 2048));

    }

    /**
     * Null input, or input no longer than len bytes, comes back unchanged; longer input is cut by
     * bytes in the platform default encoding.
     */
    private static String subStr4Byte(String str, Integer len) {
        String strRet = str;
        if (str != null) {
            byte[] bt = str.getBytes();
            if (bt.length > len) {
                // A negative byte is non-ASCII, so the last kept byte is dropped: with len 2048,
                // only 2047 bytes are kept when the byte at index 2047 is negative.
                if (bt[len - 1] < 0) {
                    strRet = new String(bt, 0, len - 1);
                } else {
                    strRet = new String(bt, 0, len);
                }
            }
        }
        return strRet;
    }

    /**
     * 实现报警策略
     */
    protected abstract void monitor(String error);


}
