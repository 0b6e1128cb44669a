/*
 * Models a page of products. An outer wrapper holds the page bean, which carries the page count
 * and a list of entries. Each entry extends ProductVO with fields of its own and defines equality
 * by product id alone, so lookups such as contains treat entries with one id as equal whatever
 * their other fields hold.
 */
package com.belvifen.kqjr.bean.valueobject;

import java.util.List;

public class ProductVOa {
    private InvestmentPageVOBean investmentPageVO;

    public InvestmentPageVOBean getInvestmentPageVO() {
        return investmentPageVO;
    }

    public void setInvestmentPageVO(InvestmentPageVOBean investmentPageVO) {
        this.investmentPageVO = investmentPageVO;
    }

    public static class InvestmentPageVOBean {
        /**
         * totalPages is 0 until set and is never checked against the list's size.
         */
        private int totalPages;
        /**
         * getContent hands out the list that was set, not a copy, and it is null until set.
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

        /**
         * One product: the ProductVO fields, so its JSON parses as ProductVO further on, and the list's own.
         */
        public static class ContentBean extends ProductVO {
            private int type;
            /**
             * collectedAmount and targetAmount are longs kept as given; no progress ratio is
             * computed here.
             */
            private long collectedAmount;
            private long targetAmount;
            private int status;
            private int pushAppHome;

            /** One product is one row: the lists skip a product they already hold (List.contains). */
            @Override
            public boolean equals(Object o) {
                // Gives true only when o is a ContentBean with the same id, so null, any other
                // type and a plain ProductVO with that id all give false; an entry with id 7 and
                // status 1 equals one with id 7 and status 2.
                return o instanceof ContentBean && ((ContentBean) o).getId() == getId();
            }

            @Override
            public int hashCode() {
                // The id itself is the hash, so equal entries share a hash as HashSet and HashMap
                // require; id 7 hashes to 7.
                return getId();
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public long getCollectedAmount() {
                return collectedAmount;
            }

            public void setCollectedAmount(long collectedAmount) {
                this.collectedAmount = collectedAmount;
            }

            public long getTargetAmount() {
                return targetAmount;
            }

            public void setTargetAmount(long targetAmount) {
                this.targetAmount = targetAmount;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public int getPushAppHome() {
                return pushAppHome;
            }

            public void setPushAppHome(int pushAppHome) {
                this.pushAppHome = pushAppHome;
            }
        }
    }
}
