package com.sybetra.music.training;

import com.sybetra.music.training.me.module.MeVersionInfoModule;

/**
 * 主页的数据: 启动时检查服务器版本, 与"版本信息"页用同一个请求.
 */
public class MainModule extends MeVersionInfoModule {
}
