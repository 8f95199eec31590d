/*
 * Starts the Spring Boot application and registers the MyBatis mapper interfaces found in the
 * mapper package, such as the workplaces query.
 */
package com.garretro.doctor;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

@SpringBootApplication
@MapperScan("com.garretro.doctor.mapper")
public class DoctorApplication {

    public static void main(String[] args) {
        SpringApplication.run(DoctorApplication.class, args);
    }
}
