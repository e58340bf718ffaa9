package com.milefen.gaming.toolbox;

import java.util.List;

/**
 * The data of a payment server answer: a product list, one product (productId, amount), or an
 * order.
 */
public class CommonResponseDataProduct extends PaymentOrder {
    private List<CommonResponseDataProduct> productList;
    private int amount;

    public List<CommonResponseDataProduct> getProductList() {
        return productList;
    }

    public int getAmount() {
        return amount;
    }
}
