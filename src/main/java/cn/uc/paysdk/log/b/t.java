/*
 * Holds a single boolean that is set at construction and never changed.
 */
package cn.uc.paysdk.log.b;

public class t {

	private final boolean enabled;

	public t(boolean enabled) {
		this.enabled = enabled;
	}
}
