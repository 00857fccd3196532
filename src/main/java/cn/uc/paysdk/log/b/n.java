/*
 * A b_2 with no members; the factory test expects it as the first handler.
 */
package cn.uc.paysdk.log.b;

import cn.uc.paysdk.log.b_2;

public class n implements b_2 {
}
