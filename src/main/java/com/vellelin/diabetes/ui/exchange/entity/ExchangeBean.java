/*
 * Read from the response JSON with getters only; a caller reaches a contact as
 * getList().getContent() and the price text as getMoneydata().getMoneydetail().
 */
package com.vellelin.diabetes.ui.exchange.entity;

import java.util.List;

/**
 * The service contacts (a page of them) and the price of the service.
 */
public class ExchangeBean {
    private ListBean list;
    private MoneydataBean moneydata;

    public ListBean getList() {
        return list;
    }

    public MoneydataBean getMoneydata() {
        return moneydata;
    }

    public static class ListBean {
        /**
         * Null when the response leaves the page out; an empty page gives an empty list.
         */
        private List<ContentBean> content;

        public List<ContentBean> getContent() {
            return content;
        }

        public static class ContentBean {
            private String phone;
            private String wechat;
            private String imageUrl;

            public String getPhone() {
                return phone;
            }

            public String getWechat() {
                return wechat;
            }

            /**
             * The WeChat QR code.
             */
            public String getImageUrl() {
                return imageUrl;
            }
        }
    }

    public static class MoneydataBean {
        /**
         * Kept as the text the server sends, not as a number.
         */
        private String moneydetail;

        public String getMoneydetail() {
            return moneydetail;
        }
    }
}
