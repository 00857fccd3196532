/*
 * Abstract base that keeps the one target string its subclass constructor passes up.
 */
package cn.uc.paysdk.log.b;

public abstract class w {

	private final String target;

	protected w(String target) {
		this.target = target;
	}
}
