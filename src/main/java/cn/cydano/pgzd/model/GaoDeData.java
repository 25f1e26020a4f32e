/*
 * Holds a parsed geocoding response: status fields plus a list of Geocodes entries, each carrying
 * address parts, a location string and nested Neighborhood and Building name and type lists.
 */
package cn.cydano.pgzd.model;

import java.util.List;

import lombok.Data;

@Data
public class GaoDeData {

    private int status;
    private String info;
    private String infocode;
    private String count;
    private List<Geocodes> geocodes;

    /**
     * Non-static inner class, so each instance needs an enclosing GaoDeData instance; the same
     * holds for Building and Geocodes.
     */
    @Data
    public class Neighborhood {
        private List<String> name;
        private List<String> type;
    }

    @Data
    public class Building {
        private List<String> name;
        private List<String> type;
    }

    @Data
    public class Geocodes {

        private String formatted_address;
        private String country;
        private String province;
        private String citycode;
        private String city;
        /**
         * Typed as Object, so district accepts any value shape rather than a fixed String or list.
         */
        private Object district;
        private List<String> township;
        private Neighborhood neighborhood;
        private Building building;
        private String adcode;
        private List<String> street;
        private List<String> number;
        private String location;
        private String level;
    }

}
