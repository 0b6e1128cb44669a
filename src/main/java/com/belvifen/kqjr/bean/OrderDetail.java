/*
 * Wraps the single OrderFormVO of an order-detail answer.
 */
package com.belvifen.kqjr.bean;

import com.belvifen.kqjr.bean.valueobject.OrderFormVO;

public class OrderDetail {
    private OrderFormVO orderFormVO;

    public OrderFormVO getOrderFormVO() {
        return orderFormVO;
    }

    public void setOrderFormVO(OrderFormVO orderFormVO) {
        this.orderFormVO = orderFormVO;
    }
}
