// Stand-in for Stamper's StampType (not served by Maven).
package cn.walkpast.stamperlib;

public enum StampType {
    /** The watermark is a bitmap. */
    IMAGE
}
