/*
 * Holds the e config it is built with and hands that same object back from getConfig.
 */
package cn.uc.paysdk.log;

public class LogContext {

	public static final int M9_LOG_ENCODER = 1;

	private final e config;

	public LogContext(e config) {
		this.config = config;
	}

	public e getConfig() {
		return config;
	}
}
