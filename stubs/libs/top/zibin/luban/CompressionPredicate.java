// Stand-in for Luban's CompressionPredicate (not served by Maven).
package top.zibin.luban;

public interface CompressionPredicate {
    /** Whether the image at this path is compressed; when false it is returned as it is. */
    boolean apply(String path);
}
