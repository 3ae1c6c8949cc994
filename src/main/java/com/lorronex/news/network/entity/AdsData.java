package com.lorronex.news.network.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 广告位: the ads of one ad space.
 */
public class AdsData implements Serializable {
    private List<AdsItem> ads;

    public List<AdsItem> getAds() {
        return ads;
    }

    public static class AdsItem implements Serializable {
        private String id;
        private String adId;
        private String name;
        private String content;  // image url
        private String adLinkType;  // column, normal, article, activity, personalpage, detail
        private String linkUrl;
        private String weight;  // relative chance to be shown first, a whole number

        public String getId() {
            return id;
        }

        public String getAdId() {
            return adId;
        }

        public String getName() {
            return name;
        }

        public String getContent() {
            return content;
        }

        public String getAdLinkType() {
            return adLinkType;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public String getWeight() {
            return weight;
        }
    }
}
