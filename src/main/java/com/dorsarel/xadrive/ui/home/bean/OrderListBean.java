package com.dorsarel.xadrive.ui.home.bean;

/**
 * Same endpoint and shape as OrderCenterBean; OrderListBean.ListBean is OrderCenterBean.ListBean.
 */
public class OrderListBean extends OrderCenterBean {
}
