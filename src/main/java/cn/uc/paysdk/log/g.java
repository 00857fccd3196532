/*
 * Holds an upload level, a log level and layout text, fixed at construction and read by b(), c()
 * and i() in that order.
 */
package cn.uc.paysdk.log;

public class g {

	private final int uploadLevel;
	private final int logLevel;
	private final String layoutInfo;

	public g(int uploadLevel, int logLevel, String layoutInfo) {
		this.uploadLevel = uploadLevel;
		this.logLevel = logLevel;
		this.layoutInfo = layoutInfo;
	}

	public int b() {
		return uploadLevel;
	}

	public int c() {
		return logLevel;
	}

	public String i() {
		return layoutInfo;
	}
}
