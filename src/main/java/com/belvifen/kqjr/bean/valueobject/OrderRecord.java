/*
 * Models one page of orders. The outer object holds a page bean, which carries the page count and
 * a list of order entries that mirror OrderFormVO's fields. Values go in only through the setters
 * and come out unchanged through the getters, and no paging or range check happens here.
 */
package com.belvifen.kqjr.bean.valueobject;

import java.util.List;

public class OrderRecord {
    /**
     * orderFormVOs is null until set, so callers must check it before reading the page count or
     * the list.
     */
    private OrderFormVOsBean orderFormVOs;

    public OrderFormVOsBean getOrderFormVOs() {
        return orderFormVOs;
    }

    public void setOrderFormVOs(OrderFormVOsBean orderFormVOs) {
        this.orderFormVOs = orderFormVOs;
    }

    public static class OrderFormVOsBean {
        /**
         * totalPages is the page count exactly as given; it is 0 when unset.
         */
        private int totalPages;
        /**
         * getContent returns the very list that was set, not a copy, so changes made through it
         * show in this bean; it is null until set.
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
         * One order, in the OrderFormVO shape, so its JSON parses as OrderFormVO.
         */
        public static class ContentBean {
            /**
             * id is an int here, while OrderFormVO keeps its id as a String, so anything moving an
             * id between the two must convert it.
             */
            private int id;
            private ProductVO productVO;
            /**
             * orderAmount is a long, matching OrderFormVO, so amounts keep their full range when
             * carried across.
             */
            private long orderAmount;
            private String serialNum;
            private String bankName;
            private String updateTime;
            private String statusText;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public ProductVO getProductVO() {
                return productVO;
            }

            public void setProductVO(ProductVO productVO) {
                this.productVO = productVO;
            }

            public long getOrderAmount() {
                return orderAmount;
            }

            public void setOrderAmount(long orderAmount) {
                this.orderAmount = orderAmount;
            }

            public String getSerialNum() {
                return serialNum;
            }

            public void setSerialNum(String serialNum) {
                this.serialNum = serialNum;
            }

            public String getBankName() {
                return bankName;
            }

            public void setBankName(String bankName) {
                this.bankName = bankName;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            public String getStatusText() {
                return statusText;
            }

            public void setStatusText(String statusText) {
                this.statusText = statusText;
            }
        }
    }
}
