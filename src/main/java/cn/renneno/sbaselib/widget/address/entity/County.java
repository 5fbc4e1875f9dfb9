package cn.renneno.sbaselib.widget.address.entity;

/**
 * A region of the address picker, as get_area_region sends it.
 */
public class County {
    /**
     * The name is what the county wheel shows.
     */
    public String name;
    public String code;
}
