/*
 * A b_2 that holds a list of other b_2 handlers, stored exactly as passed in.
 */
package cn.uc.paysdk.log.b;

import cn.uc.paysdk.log.b_2;

import java.util.List;

public class e implements b_2 {

	private final List<b_2> handlers;

	public e(List<b_2> handlers) {
		this.handlers = handlers;
	}
}
