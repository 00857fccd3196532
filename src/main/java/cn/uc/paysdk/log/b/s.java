/*
 * Builds an f: a(d) stores the source and returns this for chaining, then a(w) pairs it with the
 * output.
 */
package cn.uc.paysdk.log.b;

public class s {

	private d source;

	public s a(d source) {
		this.source = source;
		return this;
	}

	public f a(w output) {
		return new f(source, output);
	}
}
