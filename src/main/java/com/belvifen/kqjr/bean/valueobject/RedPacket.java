/*
 * Holds a list of user red-packet entries. Each entry carries an id, an overdue date and a
 * red-packet detail whose type is borrowed from a bean nested inside CouponList.
 */
package com.belvifen.kqjr.bean.valueobject;

import java.util.List;

public class RedPacket {
    /**
     * The list is returned as it was set, not copied, and it is null until set.
     */
    private List<UserRedPacketVOsBean> userRedPacketVOs;

    public List<UserRedPacketVOsBean> getUserRedPacketVOs() {
        return userRedPacketVOs;
    }

    public void setUserRedPacketVOs(List<UserRedPacketVOsBean> userRedPacketVOs) {
        this.userRedPacketVOs = userRedPacketVOs;
    }

    public static class UserRedPacketVOsBean {
        private String id;
        /**
         * overdueDate is text, not a parsed date.
         */
        private String overdueDate;
        /**
         * redPacketVO reuses the type nested in CouponList rather than one defined here, so a
         * change to that nested class changes what this field holds.
         */
        private CouponList.UserRedPacketVOsBean.ContentBean.RedPacketVOBean redPacketVO;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getOverdueDate() {
            return overdueDate;
        }

        public void setOverdueDate(String overdueDate) {
            this.overdueDate = overdueDate;
        }

        public CouponList.UserRedPacketVOsBean.ContentBean.RedPacketVOBean getRedPacketVO() {
            return redPacketVO;
        }

        public void setRedPacketVO(CouponList.UserRedPacketVOsBean.ContentBean.RedPacketVOBean redPacketVO) {
            this.redPacketVO = redPacketVO;
        }
    }
}
