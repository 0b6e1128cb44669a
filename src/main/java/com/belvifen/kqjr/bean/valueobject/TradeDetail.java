/*
 * Models one page of account records. A wrapper holds the page bean, whose page count and list of
 * entries are plain state. Each entry pairs a deal type code and a deal name with an amount and a
 * creation time.
 */
package com.belvifen.kqjr.bean.valueobject;

import java.util.List;

public class TradeDetail {
    private UserAssetsRecordVOPageBean userAssetsRecordVOPage;

    public UserAssetsRecordVOPageBean getUserAssetsRecordVOPage() {
        return userAssetsRecordVOPage;
    }

    public void setUserAssetsRecordVOPage(UserAssetsRecordVOPageBean userAssetsRecordVOPage) {
        this.userAssetsRecordVOPage = userAssetsRecordVOPage;
    }

    public static class UserAssetsRecordVOPageBean {
        /**
         * totalPages is 0 until set.
         */
        private int totalPages;
        /**
         * getContent hands out the same list that was set, not a copy; it is null until set.
         */
        private List<ContentBean> content;

        public int getTotalPages() {
            return totalPages;
        }

        public void setTotalPages(int totalPages) {
            this.totalPages = totalPages;
        }

        public List<ContentBean> getContent() {
            return content;
        }

        public void setContent(List<ContentBean> content) {
            this.content = content;
        }

        public static class ContentBean {
            /**
             * dealType is an int code kept as given; this class attaches no meaning to its values.
             */
            private int dealType;
            private String dealName;
            /**
             * amount is a long, so values past the int range are held whole.
             */
            private long amount;
            /**
             * createTime stays text and is never parsed into a date.
             */
            private String createTime;

            public int getDealType() {
                return dealType;
            }

            public void setDealType(int dealType) {
                this.dealType = dealType;
            }

            public String getDealName() {
                return dealName;
            }

            public void setDealName(String dealName) {
                this.dealName = dealName;
            }

            public long getAmount() {
                return amount;
            }

            public void setAmount(long amount) {
                this.amount = amount;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }
        }
    }
}
