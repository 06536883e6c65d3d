// Stand-in for Stamper's StampPadding (not served by Maven): where the watermark's top-left corner goes on the master bitmap.
package cn.walkpast.stamperlib;

public class StampPadding {
    final int left, top;

    public StampPadding(int left, int top) {
        this.left = left;
        this.top = top;
    }
}
