/*
 * Empty type that UserSession stores as the floating view info; it has no fields.
 */
package com.norlatro.layout.bean.response;

public class FloatInfoResponse {
}
