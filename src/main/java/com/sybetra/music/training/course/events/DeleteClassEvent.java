package com.sybetra.music.training.course.events;

/**
 * Description: 班级已删除, 刷新课程班级列表
 */
public class DeleteClassEvent {
}
