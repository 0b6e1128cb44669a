/*
 * Nests a page object whose content list holds entries, each with a phone string, an order amount
 * and a creation time. All values are plain state, and nothing here parses or checks them.
 */
package com.belvifen.kqjr.bean.valueobject;

import java.util.List;

public class InvestmentInfoVO {
    private InvestmentPageVOBean investmentPageVO;

    public InvestmentPageVOBean getInvestmentPageVO() {
        return investmentPageVO;
    }

    public void setInvestmentPageVO(InvestmentPageVOBean investmentPageVO) {
        this.investmentPageVO = investmentPageVO;
    }

    public static class InvestmentPageVOBean {
        /**
         * Content is a public field with no getter or setter, unlike every other field here, so
         * code reads and writes it directly; it stays null until assigned.
         */
        public List<ContentBean> content;

        public static class ContentBean {
            private String phone;
            /**
             * orderAmount is a long, so an amount past the int range is held whole; createTime
             * stays text and is never parsed.
             */
            private long orderAmount;
            private String createTime;

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public long getOrderAmount() {
                return orderAmount;
            }

            public void setOrderAmount(long orderAmount) {
                this.orderAmount = orderAmount;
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
