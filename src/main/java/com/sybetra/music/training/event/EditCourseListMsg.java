/*
 * Carries one Boolean flag passed to the constructor and read back through getEnableEdit; null is
 * allowed.
 */
package com.sybetra.music.training.event;

public class EditCourseListMsg
{
    Boolean enableEdit;

    public EditCourseListMsg(Boolean enableEdit)
    {
        this.enableEdit = enableEdit;
    }

    public Boolean getEnableEdit()
    {
        return enableEdit;
    }
}
