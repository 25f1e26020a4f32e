// Stand-in for the freight location SDK's shipping note: a plain JavaBean (public no-arg ctor, so
// fastjson can build it). The coordinate setters take any Number, so both the double and the
// BigDecimal values of the callers fit; they are kept as Double.
package com.hdgq.locationlib.entity;

import java.io.Serializable;

public class ShippingNoteInfo implements Serializable {
    private String shippingNoteNumber;
    private String serialNumber;
    private String startCountrySubdivisionCode;
    private String endCountrySubdivisionCode;
    private Double startLongitude;
    private Double startLatitude;
    private Double endLongitude;
    private Double endLatitude;
    private String startLocationText;
    private String endLocationText;
    private String vehicleNumber;
    private String driverName;
    private long interval;

    public ShippingNoteInfo() {
    }

    private static Double toDouble(Number value) {
        return value == null ? null : value.doubleValue();
    }

    public String getShippingNoteNumber() {
        return shippingNoteNumber;
    }

    public void setShippingNoteNumber(String shippingNoteNumber) {
        this.shippingNoteNumber = shippingNoteNumber;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public String getStartCountrySubdivisionCode() {
        return startCountrySubdivisionCode;
    }

    public void setStartCountrySubdivisionCode(String startCountrySubdivisionCode) {
        this.startCountrySubdivisionCode = startCountrySubdivisionCode;
    }

    public String getEndCountrySubdivisionCode() {
        return endCountrySubdivisionCode;
    }

    public void setEndCountrySubdivisionCode(String endCountrySubdivisionCode) {
        this.endCountrySubdivisionCode = endCountrySubdivisionCode;
    }

    public Double getStartLongitude() {
        return startLongitude;
    }

    public void setStartLongitude(Number startLongitude) {
        this.startLongitude = toDouble(startLongitude);
    }

    public Double getStartLatitude() {
        return startLatitude;
    }

    public void setStartLatitude(Number startLatitude) {
        this.startLatitude = toDouble(startLatitude);
    }

    public Double getEndLongitude() {
        return endLongitude;
    }

    public void setEndLongitude(Number endLongitude) {
        this.endLongitude = toDouble(endLongitude);
    }

    public Double getEndLatitude() {
        return endLatitude;
    }

    public void setEndLatitude(Number endLatitude) {
        this.endLatitude = toDouble(endLatitude);
    }

    public String getStartLocationText() {
        return startLocationText;
    }

    public void setStartLocationText(String startLocationText) {
        this.startLocationText = startLocationText;
    }

    public String getEndLocationText() {
        return endLocationText;
    }

    public void setEndLocationText(String endLocationText) {
        this.endLocationText = endLocationText;
    }

    public String getVehicleNumber() {
        return vehicleNumber;
    }

    public void setVehicleNumber(String vehicleNumber) {
        this.vehicleNumber = vehicleNumber;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public long getInterval() {
        return interval;
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }
}
