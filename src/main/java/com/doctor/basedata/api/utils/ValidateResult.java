/*
 * Lombok-generated equals lets tests compare results by message and pass flag.
 */
package com.doctor.basedata.api.utils;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class ValidateResult {

    private String message;

    private boolean result;
}
