/*
 * Each ad space carries a code; getTypeCode gives the value ADHelper compares, ignoring case, with
 * an ad's space.
 */
package com.lorronex.ad;

/**
 * Ad constants.
 */
public class ADConstant {

    /**
     * 广告位
     */
    public enum AdSpaceType {
        /**
         * 启动页广告
         */
        GPA("GPA"),
        /**
         * 详情页广告
         */
        DPA("DPA");

        private final String typeCode;

        AdSpaceType(String typeCode) {
            this.typeCode = typeCode;
        }

        public String getTypeCode() {
            return typeCode;
        }
    }
}
