// Stand-in for the logistics platform SDK's driver invoice, as listed by getInvoices: its code, the
// receiving enterprise and the amounts (yuan, two decimals; the rate as a fraction, e.g. 0.09).
package com.alct.mdp.model;

public class Invoice {
    private final String driverInvoiceCode;
    private final String invoiceReceiverName;
    private final double totalAmount;
    private final double taxRate;
    private final double taxAmount;
    private final double totalAmountIncludeTax;

    public Invoice(String driverInvoiceCode, String invoiceReceiverName, double totalAmount, double taxRate,
                   double taxAmount, double totalAmountIncludeTax) {
        this.driverInvoiceCode = driverInvoiceCode;
        this.invoiceReceiverName = invoiceReceiverName;
        this.totalAmount = totalAmount;
        this.taxRate = taxRate;
        this.taxAmount = taxAmount;
        this.totalAmountIncludeTax = totalAmountIncludeTax;
    }

    public String getDriverInvoiceCode() {
        return driverInvoiceCode;
    }

    public String getInvoiceReceiverName() {
        return invoiceReceiverName;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public double getTaxRate() {
        return taxRate;
    }

    public double getTaxAmount() {
        return taxAmount;
    }

    public double getTotalAmountIncludeTax() {
        return totalAmountIncludeTax;
    }
}
