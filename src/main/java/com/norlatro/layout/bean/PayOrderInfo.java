/*
 * Mutable order fields that the game fills in and the cashier shows and sends.
 */
package com.norlatro.layout.bean;

/**
 * 游戏的订单：游戏订单号、商品名、金额（元）
 */
public class PayOrderInfo {

	public String orderId;
	public String productName;
	public String amount;
}
