/*
 * Like l, a w subclass that passes its target to w unchanged.
 */
package cn.uc.paysdk.log.b;

public class u_2 extends w {

	public u_2(String target) {
		super(target);
	}
}
