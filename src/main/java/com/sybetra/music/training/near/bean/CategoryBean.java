/*
 * Serializable two-level category model: CategoryBean holds a list of modules, each module holds a
 * title and a list of entries, and each entry holds an icon URL and a title. Every member is a
 * getter or setter that stores the given value as is, so the lists stay null until set.
 */
package com.sybetra.music.training.near.bean;

import java.io.Serializable;
import java.util.List;

public class CategoryBean implements Serializable {
    private List<CategoryItemBean> categoryList;

    public List<CategoryItemBean> getCategoryList() {
        return categoryList;
    }

    public void setCategoryList(List<CategoryItemBean> categoryList) {
        this.categoryList = categoryList;
    }

    /**
     * One titled module; its dataList is the list of CategoryDetailmBean entries shown under
     * moduleTitle.
     */
    public static class CategoryItemBean implements Serializable {
        /**
         * 课程列表条目
         */
        private List<CategoryDetailmBean> dataList;
        /**
         * 标题
         */
        private String moduleTitle;

        public List<CategoryDetailmBean> getDataList() {
            return dataList;
        }

        public void setDataList(List<CategoryDetailmBean> dataList) {
            this.dataList = dataList;
        }

        public String getModuleTitle() {
            return moduleTitle;
        }

        public void setModuleTitle(String moduleTitle) {
            this.moduleTitle = moduleTitle;
        }
    }

    /**
     * Leaf entry of a module, with an icon link and a title.
     */
    public static class CategoryDetailmBean implements Serializable {
        /**
         * 图标链接
         */
        private String iconUrl;
        /**
         * 标题
         */
        private String title;

        public String getIconUrl() {
            return iconUrl;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
