package com.sybetra.music.training.course.bean;

/**
 * 新建班级 (新建页面只声明, 提交用 PreviewClassCreateBean)
 */
public class CreateClassBean {
}
