/*
 * Pairs a d source with a w output; its constructor is package-private, so code outside this
 * package gets one through s.
 */
package cn.uc.paysdk.log.b;

public class f {

	private final d source;
	private final w output;

	f(d source, w output) {
		this.source = source;
		this.output = output;
	}
}
