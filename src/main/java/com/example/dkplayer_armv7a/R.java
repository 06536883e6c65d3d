package com.example.dkplayer_armv7a;

/**
 * 自动生成的帮助类，它包含R. Java文件中描述的所有资源的ID。
 * 此类不应该被修改
 */


public final class  R {
   public static final class  string{
	    public static final int app_name = 2131296371;
	}
}
