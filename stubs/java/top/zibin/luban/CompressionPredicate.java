/*
 * Stand-in for Luban 1.1 (not served here): which paths are compressed at all.
 */
package top.zibin.luban;

public interface CompressionPredicate {
    boolean apply(String path);
}
