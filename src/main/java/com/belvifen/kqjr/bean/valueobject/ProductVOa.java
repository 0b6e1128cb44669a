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

        /**
         * One product. It carries the ProductVO fields too, so its JSON parses as ProductVO further on.
         */
        public static class ContentBean {
            private int id;
            private int type;
            private String name;
            private double rate;
            private double platformAddRate;
            private int deadline;
            private int minQuota;
            private long maxQuota;
            private int stepQuota;
            private long remainAmount;
            private long collectedAmount;
            private long targetAmount;
            private int status;
            private int pushAppHome;
            private int interestModeType;
            private String endDate;

            /** One product is one row: the lists skip a product they already hold (List.contains). */
            @Override
            public boolean equals(Object o) {
                return o instanceof ContentBean && ((ContentBean) o).id == id;
            }

            @Override
            public int hashCode() {
                return id;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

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

            public double getPlatformAddRate() {
                return platformAddRate;
            }

            public void setPlatformAddRate(double platformAddRate) {
                this.platformAddRate = platformAddRate;
            }

            public int getDeadline() {
                return deadline;
            }

            public void setDeadline(int deadline) {
                this.deadline = deadline;
            }

            public int getMinQuota() {
                return minQuota;
            }

            public void setMinQuota(int minQuota) {
                this.minQuota = minQuota;
            }

            public long getMaxQuota() {
                return maxQuota;
            }

            public void setMaxQuota(long maxQuota) {
                this.maxQuota = maxQuota;
            }

            public int getStepQuota() {
                return stepQuota;
            }

            public void setStepQuota(int stepQuota) {
                this.stepQuota = stepQuota;
            }

            public long getRemainAmount() {
                return remainAmount;
            }

            public void setRemainAmount(long remainAmount) {
                this.remainAmount = remainAmount;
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

            public int getInterestModeType() {
                return interestModeType;
            }

            public void setInterestModeType(int interestModeType) {
                this.interestModeType = interestModeType;
            }

            public String getEndDate() {
                return endDate;
            }

            public void setEndDate(String endDate) {
                this.endDate = endDate;
            }
        }
    }
}
