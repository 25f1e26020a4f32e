package cn.cydano.pgzd.model;

import lombok.Data;

/**
 * One driver invoice as listed for confirmation, with its tick in the list.
 */
@Data
public class InvoiceRoot {
    private boolean check;
    private String driverInvoiceCode;
    private String invoiceReceiverName;
    private double taxAmount;
    private double taxRate;
    private double totalAmount;
    private double totalAmountIncludeTax;
}
