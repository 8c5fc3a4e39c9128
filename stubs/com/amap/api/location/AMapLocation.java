// Stand-in for the AMap location SDK (not served): one position fix with the place it lies in.
package com.amap.api.location;

import android.location.Location;

/**
 * This keeps only country, province, city and error code beyond Location's own fields, where the
 * real class carries many more address details.
 */
public class AMapLocation extends Location {

    public static final int LOCATION_SUCCESS = 0;

    private String country = "";
    private String province = "";
    private String city = "";
    private int errorCode = LOCATION_SUCCESS;

    public AMapLocation(String provider) {
        super(provider);
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }
}
