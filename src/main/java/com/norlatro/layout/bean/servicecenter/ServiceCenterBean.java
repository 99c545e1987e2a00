/*
 * Empty type that ServiceCenterState keeps as the service center data.
 */
package com.norlatro.layout.bean.servicecenter;

public class ServiceCenterBean {
}
