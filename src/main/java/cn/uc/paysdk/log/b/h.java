/*
 * A b_2 whose five settings are each stored through an overload of a, chosen by the argument's
 * type.
 */
package cn.uc.paysdk.log.b;

import cn.uc.paysdk.log.b_2;

public class h implements b_2 {

	private int encoder;
	private f layout;
	private t flag;
	private String level;
	private r convertHandler;

	public void a(int encoder) {
		this.encoder = encoder;
	}

	public void a(f layout) {
		this.layout = layout;
	}

	public void a(t flag) {
		this.flag = flag;
	}

	/**
	 * A bare null argument to a does not compile without a cast, because four of the overloads
	 * take references.
	 */
	public void a(String level) {
		this.level = level;
	}

	public void a(r convertHandler) {
		this.convertHandler = convertHandler;
	}
}
