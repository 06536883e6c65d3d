// Stand-in for Matisse's GlideEngine (not served by Maven): the system picker that the Matisse stand-in opens draws its own thumbnails, so nothing is loaded through it.
package com.zhihu.matisse.engine.impl;

public class GlideEngine {
}
