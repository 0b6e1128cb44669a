/*
 * Maps a paged answer of red-packet entries. userRedPacketVOs carries the page count and the
 * entries of one page. Each entry holds an overdue date and a RedPacketVOBean. That bean in turn
 * nests a RedPacketRuleVOBean with an order-amount minimum and product-deadline bounds. The beans
 * only hold values, so any paging or rule check lies with their callers.
 */
package com.belvifen.kqjr.bean.valueobject;

import java.util.List;

public class CouponList {
    /**
     * A single page object, not a list.
     */
    private UserRedPacketVOsBean userRedPacketVOs;

    public UserRedPacketVOsBean getUserRedPacketVOs() {
        return userRedPacketVOs;
    }

    public void setUserRedPacketVOs(UserRedPacketVOsBean userRedPacketVOs) {
        this.userRedPacketVOs = userRedPacketVOs;
    }

    public static class UserRedPacketVOsBean {
        /**
         * Page count of the whole result; content holds the entries of one page only.
         */
        private int totalPages;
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
             * A String, so comparing it with a date needs parsing by the caller.
             */
            private String overdueDate;
            private RedPacketVOBean redPacketVO;

            public String getOverdueDate() {
                return overdueDate;
            }

            public void setOverdueDate(String overdueDate) {
                this.overdueDate = overdueDate;
            }

            public RedPacketVOBean getRedPacketVO() {
                return redPacketVO;
            }

            public void setRedPacketVO(RedPacketVOBean redPacketVO) {
                this.redPacketVO = redPacketVO;
            }

            public static class RedPacketVOBean {
                /**
                 * An int code whose values are not defined in this class.
                 */
                private int type;
                private String name;
                private double rate;
                /**
                 * An int, so unlike rate it cannot hold a fraction.
                 */
                private int amount;
                /**
                 * An int bound; its unit is not defined in this class.
                 */
                private int dayLimit;
                private RedPacketRuleVOBean redPacketRuleVO;

                public int getType() {
                    return type;
                }

                public void setType(int type) {
                    this.type = type;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public double getRate() {
                    return rate;
                }

                public void setRate(double rate) {
                    this.rate = rate;
                }

                public int getAmount() {
                    return amount;
                }

                public void setAmount(int amount) {
                    this.amount = amount;
                }

                public int getDayLimit() {
                    return dayLimit;
                }

                public void setDayLimit(int dayLimit) {
                    this.dayLimit = dayLimit;
                }

                public RedPacketRuleVOBean getRedPacketRuleVO() {
                    return redPacketRuleVO;
                }

                public void setRedPacketRuleVO(RedPacketRuleVOBean redPacketRuleVO) {
                    this.redPacketRuleVO = redPacketRuleVO;
                }

                public static class RedPacketRuleVOBean {
                    /**
                     * A long, so it holds values beyond the int range of the two deadline bounds
                     * below.
                     */
                    private long orderFormAmountMin;
                    /**
                     * With productDeadlineMax it bounds a product deadline; whether either bound
                     * is inclusive is left to the code that checks it.
                     */
                    private int productDeadlineMin;
                    private int productDeadlineMax;

                    public long getOrderFormAmountMin() {
                        return orderFormAmountMin;
                    }

                    public void setOrderFormAmountMin(long orderFormAmountMin) {
                        this.orderFormAmountMin = orderFormAmountMin;
                    }

                    public int getProductDeadlineMin() {
                        return productDeadlineMin;
                    }

                    public void setProductDeadlineMin(int productDeadlineMin) {
                        this.productDeadlineMin = productDeadlineMin;
                    }

                    public int getProductDeadlineMax() {
                        return productDeadlineMax;
                    }

                    public void setProductDeadlineMax(int productDeadlineMax) {
                        this.productDeadlineMax = productDeadlineMax;
                    }
                }
            }
        }
    }
}
