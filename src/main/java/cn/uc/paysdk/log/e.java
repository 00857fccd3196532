/*
 * Stores the three values as given, and d(), e() and g() read them back; a netType outside 0 to 4
 * is kept, not rejected.
 */
package cn.uc.paysdk.log;

/**
 * The log config: the network type (0 to 4) and where the two outputs write.
 */
public class e {

	private final int netType;
	private final String firstOutput;
	private final String secondOutput;

	public e(int netType, String firstOutput, String secondOutput) {
		this.netType = netType;
		this.firstOutput = firstOutput;
		this.secondOutput = secondOutput;
	}

	public int d() {
		return netType;
	}

	public String e() {
		return firstOutput;
	}

	public String g() {
		return secondOutput;
	}
}
