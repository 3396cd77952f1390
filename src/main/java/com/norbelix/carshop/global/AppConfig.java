/*
 * Lazily created singleton that holds no state; the synchronized getInstance builds at most one
 * instance.
 */
package com.norbelix.carshop.global;

/**
 * 应用配置（单例）
 */
public class AppConfig {
	private static AppConfig instance;

	private AppConfig() {
	}

	public static synchronized AppConfig getInstance() {
		if (instance == null) {
			instance = new AppConfig();
		}
		return instance;
	}
}
