package cn.uc.paysdk.log.b;

import cn.uc.paysdk.log.b_2;

public class r implements b_2 {

	private int encoder;

	public void a(int encoder) {
		this.encoder = encoder;
	}
}
