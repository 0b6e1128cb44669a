package com.belvifen.kqjr.bean;

import com.belvifen.kqjr.bean.valueobject.ProductVOa;

import java.util.List;

/**
 * A product list. Its rows are the product rows of ProductVOa, so both lists share one adapter.
 */
public class ProductListBean {
    private List<ProductVOa.InvestmentPageVOBean.ContentBean> productVOs;

    public List<ProductVOa.InvestmentPageVOBean.ContentBean> getProductVOs() {
        return productVOs;
    }

    public void setProductVOs(List<ProductVOa.InvestmentPageVOBean.ContentBean> productVOs) {
        this.productVOs = productVOs;
    }
}
