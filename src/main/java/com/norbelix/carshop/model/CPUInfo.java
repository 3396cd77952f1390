/*
 * Carries four CPU usage readings as raw strings, set one by one or all through the four-argument
 * constructor.
 */
package com.norbelix.carshop.model;

public class CPUInfo {
	public String User;// 用户空间占用CPU的百分比
	public String System;// 内核空间占用CPU的百分比
	public String IOW;// IO等待占用CPU的百分比
	public String IRQ;// 硬中断占用CPU的百分比

	public CPUInfo() {
		super();
	}

	public CPUInfo(String user, String system, String iOW, String iRQ) {
		super();
		this.User = user;
		this.System = system;
		this.IOW = iOW;
		this.IRQ = iRQ;
	}

}
