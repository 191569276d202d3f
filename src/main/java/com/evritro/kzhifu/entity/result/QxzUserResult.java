/*
 * Answer of the user call, read straight from the public fields under data. DescDetailFragment
 * copies the counts and texts into its views, turns the int counts into text and draws a QR code
 * from inviteUrl. Ints default to 0 and strings to null when the answer lacks them.
 */
package com.evritro.kzhifu.entity.result;

import java.util.List;

/**
 * The user of the token, with the counts and incomes of the Me and invite screens.
 */
public class QxzUserResult extends BaseResult {
    public Data data;

    /**
     * Static nested, so fastjson can build it without an outer instance.
     */
    public static class Data {
        public String nick;
        public String phone;
        public String avatar;
        public String shifuId;
        public String inviteCode;
        public String inviteUrl;
        public boolean hasInviter;
        public String todayEarn;
        public String balance;
        public int withdrawCount;
        public int validDesc;
        public int totalDesc;
        public int descDesc;
        public int todayDesc;
        public String descIncome;
        public String incomeFromDesc;
        public String incomeFromDescDesc;
        public String totalDescIncome;
        public String shareMoney;
        public String awardPerValid;
        public String level;
        public String shareLevel;
        public int registerDay;
        public String shareTips;
        public String inviteTips;
        public String ruleDetail;
        public List<String> docs;
    }
}
