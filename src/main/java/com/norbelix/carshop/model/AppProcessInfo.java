/*
 * Describes one running process and sorts by processName, then by memory with the larger value
 * first.
 */
package com.norbelix.carshop.model;

import android.graphics.drawable.Drawable;

public class AppProcessInfo implements Comparable<AppProcessInfo> {
	public int uid;
	public int pid;
	public String threadsCount;
	public String processName;
	public String appName;
	public String status;

	public long memory;// kb占内存
	public String cpu;// % 占cpu的百分比
	public Drawable icon;

	public AppProcessInfo() {
	}
	public AppProcessInfo(String processName, int pid, int uid) {
		this.processName = processName;
		this.pid = pid;
		this.uid = uid;
	}

	@Override
	public int compareTo(AppProcessInfo another) {
		// 先按名称排序，名称相同时按内存降序
		if (processName.compareTo(another.processName) == 0) {
			// For equal names, memory 2048 against 1024 returns -1, so 2048 sorts first. A null
			// processName throws here.
			if (memory < another.memory) {
				return 1;
			} else if (memory == another.memory) {
				return 0;
			} else {
				return -1;
			}
		} else {
			return processName.compareTo(another.processName);
		}

	}

}
