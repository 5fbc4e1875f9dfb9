package cn.renneno.sbaselib.widget.address.entity;

import java.util.List;

/**
 * A region of the address picker, as get_area_region sends it.
 */
public class City {
    public String name;
    public String code;
    /**
     * May be null; the picker then shows no counties.
     */
    public List<County> counties;
}
