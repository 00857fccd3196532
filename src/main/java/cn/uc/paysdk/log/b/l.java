/*
 * A w whose constructor only hands its target string on to w.
 */
package cn.uc.paysdk.log.b;

public class l extends w {

	public l(String target) {
		super(target);
	}
}
