/*
 * Mirror of the site configuration answer: gobal.urls carries the agreement and about-us links,
 * and theme.theme picks the look. Every level can only be read and is null if its key is absent,
 * so callers must null-check gobal and urls before reading a link.
 */
package com.lorronex.news.network.entity;

import java.io.Serializable;

/**
 * 频道配置: the site's agreement and page links (gobal.urls) and its look (theme.theme: 3
 * festival, 4 gray).
 */
public class AppChannelEntity implements Serializable {
    private Gobal gobal;
    private Theme theme;

    public Gobal getGobal() {
        return gobal;
    }

    public Theme getTheme() {
        return theme;
    }

    public static class Gobal implements Serializable {
        private Urls urls;

        public Urls getUrls() {
            return urls;
        }
    }

    public static class Urls implements Serializable {
        private String privacyAgreement;
        private String serviceAgreement;
        private String userAgreement;
        private String showCancellation;  // account cancellation terms
        private String aboutUs;

        public String getPrivacyAgreement() {
            return privacyAgreement;
        }

        public String getServiceAgreement() {
            return serviceAgreement;
        }

        public String getUserAgreement() {
            return userAgreement;
        }

        public String getShowCancellation() {
            return showCancellation;
        }

        public String getAboutUs() {
            return aboutUs;
        }
    }

    public static class Theme implements Serializable {
        /**
         * An absent key leaves 0 here, so a theme that was never sent reads the same as a sent 0.
         */
        private int theme;

        public int getTheme() {
            return theme;
        }
    }
}
