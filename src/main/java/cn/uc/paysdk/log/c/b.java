/*
 * Levels 2 to 6 get names; any other number gives "level" followed by the number, so 7 gives
 * "level7".
 */
package cn.uc.paysdk.log.c;

/**
 * Log level names, numbered as android.util.Log numbers them.
 */
public class b {

	public static String a(int level) {
		switch (level) {
		case 2: return "verbose";
		case 3: return "debug";
		case 4: return "info";
		case 5: return "warn";
		case 6: return "error";
		default: return "level" + level;
		}
	}
}
