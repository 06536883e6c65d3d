/*
 * Holds the response shape for the application screen: a list of modules, each with a title and a
 * list of entries. Each entry carries a display name, an icon URL, a type that picks native or web
 * handling, a native target id, a web url and a share state. Getters return the fields directly,
 * so lists come back null if absent.
 */
package com.sybetra.music.training.application.bean;

import java.util.List;

public class ApplicationData {

    private List<ApplicationModule> applicationModules;

    public List<ApplicationModule> getApplicationModules() {
        return applicationModules;
    }

    public static class ApplicationModule {
        public String title;
        public List<ApplicationBean> applicationBeans;


        public String getTitle() {
            return title;
        }


        public List<ApplicationBean> getApplicationBeans() {
            return applicationBeans;
        }

        public static class ApplicationBean {
            public String name;
            public String iconUrl;
            /**
             * Type 0 opens the native screen named by nativeId; any other value opens url in the
             * web view.
             */
            public int type;
            public int nativeId;
            public String url;
            /**
             * The share state is passed unchanged to WebViewActivity as webView_share_state.
             */
            public int shareState;

            public String getName() {
                return name;
            }


            public String getIconUrl() {
                return iconUrl;
            }



            public int getType() {
                return type;
            }

            public int getNativeId() {
                return nativeId;
            }

            public String getUrl() {
                return url;
            }

            public int getShareState() {
                return shareState;
            }
        }
    }
}
