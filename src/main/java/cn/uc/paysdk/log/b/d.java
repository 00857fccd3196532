/*
 * Wraps one info string that is set at construction and never changed.
 */
package cn.uc.paysdk.log.b;

public class d {

	private final String info;

	public d(String info) {
		this.info = info;
	}
}
