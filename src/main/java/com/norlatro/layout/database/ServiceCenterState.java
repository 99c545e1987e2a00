/*
 * Process-wide singleton that stores the service center data and an on/off state as callers set
 * them, with no synchronization.
 */
package com.norlatro.layout.database;

import com.norlatro.layout.bean.servicecenter.ServiceCenterBean;

/**
 * 客服中心状态
 */
public class ServiceCenterState {

	private static final ServiceCenterState INSTANCE = new ServiceCenterState();
	private ServiceCenterBean serviceCenterBean;
	private boolean state;

	public static ServiceCenterState getInstance() {
		return INSTANCE;
	}

	public void setServiceCenterBean(ServiceCenterBean bean) {
		serviceCenterBean = bean;
	}

	public void setState(boolean state) {
		this.state = state;
	}
}
