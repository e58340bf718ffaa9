/*
 * Payment steps whose names become app event names in YolooEvents.
 */
package com.milefen.gaming.events;

public class PaymentEvents {

    public enum PaymentEventType {
        StartPay,
        CompletePay
    }
}
