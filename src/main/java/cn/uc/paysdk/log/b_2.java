/*
 * An empty interface that e, h, n and r implement as handler types.
 */
package cn.uc.paysdk.log;

public interface b_2 {
}
