/*
 * Runs Bean Validation with one shared validator, built once, and reduces the outcome to a
 * ValidateResult: passing with a null message, or failing with one violation's message.
 */
package com.doctor.basedata.api.utils;

import java.util.Set;

import javax.validation.ConstraintViolation;
import javax.validation.Validation;
import javax.validation.Validator;

public class ValidPropertyUtil {

    private static final Validator VALIDATOR = Validation.buildDefaultValidatorFactory().getValidator();

    public static ValidateResult validate(Object bean) {
        Set<ConstraintViolation<Object>> violations = VALIDATOR.validate(bean);
        if (violations.isEmpty()) {
            return new ValidateResult(null, true);
        }
        // Violations come in a Set, so when several constraints fail, which message is returned is
        // not fixed.
        return new ValidateResult(violations.iterator().next().getMessage(), false);
    }
}
