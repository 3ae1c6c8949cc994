package com.lorronex.push;

/**
 * 推送常量
 */
public class PushConstant {

    /**
     * The phone maker whose push service delivered the token: the stored token starts with
     * startStr, and key names the maker to the server.
     */
    public enum PushBrand {
        HW("HW", "HW_"),
        XM("XM", "XM_"),
        OPPO("OP", "OP_"),
        VIVO("VV", "VV_"),
        HO("HO", "HO_");

        private final String key;
        private final String startStr;

        PushBrand(String key, String startStr) {
            this.key = key;
            this.startStr = startStr;
        }

        public String getKey() {
            return key;
        }

        public String getStartStr() {
            return startStr;
        }
    }
}
