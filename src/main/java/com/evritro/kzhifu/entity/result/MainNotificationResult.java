package com.evritro.kzhifu.entity.result;

import java.util.List;

/**
 * Notices and tips of the Me screen, with its banner image and the link that comes with it.
 */
public class MainNotificationResult extends BaseResult {
    public Data data;

    public static class Data {
        public List<String> notices;
        public List<String> marquees;
        public List<String> texts;
        public List<String> awardTips;
        public String bannerImage;
        public String bannerUrl;
    }
}
